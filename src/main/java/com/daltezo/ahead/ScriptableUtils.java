/*
 * Static shortcuts that read a key from a JsScope, passing null as the second argument to getStr
 * and getObj.
 */
package com.daltezo.ahead;

/**
 * Helper class for {@link JsScope}
 */
public final class ScriptableUtils {

	public static String getString(JsScope scriptable, Object key) {
		return scriptable.getStr(key, null);
	}

	public static Object getObject(JsScope scriptable, Object key) {
		return scriptable.getObj(key, null);
	}
}
