package com.garvanix.ejson;

import java.lang.reflect.Array;
import java.util.IdentityHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Arrays of any component type, primitive ones too; an array has no tag and no id. */
public class ArraySerializer extends AbstractSerializer<Object> {

	public String serialize(Object t, IdentityHashMap<Object, Integer> refMap) {
		return IntStream.range(0, Array.getLength(t))
				.mapToObj(i -> value(Array.get(t, i), refMap))
				.collect(Collectors.joining(",", "[", "]"));
	}
}
