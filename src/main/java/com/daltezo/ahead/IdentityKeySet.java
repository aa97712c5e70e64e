/*
 * Live set view of an IdentityHashMap's keys. Every query, removal and iteration goes straight to
 * the map, so changes show in both.
 */
package com.daltezo.ahead;

import freemarker.ext.util.IdentityHashMap;

import java.util.AbstractSet;
import java.util.Iterator;

public class IdentityKeySet extends AbstractSet {
	public final IdentityHashMap map;

	public boolean contains(Object key) {
		return this.map.containsKey(key);
	}

	public boolean remove(Object o) {
		// Removal is detected by the change in size, which stays correct even for a key mapped to
		// null.
		int oldSize = this.map.size();
		this.map.remove(o);
		return this.map.size() != oldSize;
	}

	public void clear() {
		this.map.clear();
	}

	public Iterator iterator() {
		return this.map.keySet().iterator();
	}

	public IdentityKeySet(IdentityHashMap map) {
		this.map = map;
	}

	public int size() {
		return this.map.size();
	}
}
