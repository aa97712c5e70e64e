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
		int oldSize = IdentityHashMap.gG(this.map);
		this.map.remove(o);
		return IdentityHashMap.gG(this.map) != oldSize;
	}

	public void clear() {
		this.map.clear();
	}

	public Iterator iterator() {
		return IdentityHashMap.gG(this.map, 0);
	}

	public IdentityKeySet(IdentityHashMap map) {
		this.map = map;
	}

	public int size() {
		return IdentityHashMap.gG(this.map);
	}
}
