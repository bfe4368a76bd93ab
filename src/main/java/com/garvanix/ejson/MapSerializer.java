/*
 * Writes a map as its tagged object with table, an array of {key:...,value:...} objects in the
 * map's iteration order.
 */
package com.garvanix.ejson;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class MapSerializer extends AbstractSerializer<Map<?, ?>> {

	public String serialize(Map<?, ?> t, IdentityHashMap<Object, Integer> refMap) {
		return object(t, refMap, () -> ",table:" + t.entrySet().stream()
				.map(e -> "{key:" + value(e.getKey(), refMap) + ",value:" + value(e.getValue(), refMap) + "}")
				.collect(Collectors.joining(",", "[", "]")));
	}
}
