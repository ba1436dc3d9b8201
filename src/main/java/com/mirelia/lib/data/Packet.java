package com.mirelia.lib.data;

import java.util.HashMap;

/**
 * Untuk mengirim objek antar activity/fragment
 */
public class Packet {
	/**
	 * Static and shared by all screens. Each entry is meant to be read once.
	 */
	private static HashMap<String, Object> objs = new HashMap<>();
	
	/**
	 * Insert objek baru ke packet
	 * @param key
	 * @param obj
	 */
	public static void put(String key, Object obj) {
		if (objs.containsKey(key))
			objs.remove(key);
		objs.put(key, obj);
	}
	
	/**
	 * Mengambil objek dari packet, tanpa cast.
	 * @param key
	 * @return
	 */
	public static Object get(String key) {
		// A successful read removes the entry, so a second get returns null. Stored nulls are
		// never removed.
		Object o = objs.get(key);
		if (o != null)
			objs.remove(key);
		return o;
	}
	
	/**
	 * Mengambil objek dari packet, beserta cast.
	 * @param key
	 * @param castClass
	 * @return
	 */
	public static <T> T get(String key, Class<T> castClass) {
		// A value of the wrong type throws ClassCastException and stays in the map.
		T o = castClass.cast(objs.get(key));
		if (o != null)
			objs.remove(key);
		return o;
	}
}
