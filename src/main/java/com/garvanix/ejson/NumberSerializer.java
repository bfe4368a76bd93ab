package com.garvanix.ejson;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

/** Numbers and booleans; a Number other than the boxed primitives, such as BigDecimal, in its object form. */
public class NumberSerializer extends AbstractSerializer<Object> {

	private static final List<Class> BARE = Arrays.<Class>asList(Integer.class, Long.class, Short.class, Byte.class, Double.class, Float.class, Boolean.class);

	public String serialize(Object t, IdentityHashMap<Object, Integer> refMap) {
		return BARE.contains(t.getClass()) ? t.toString() : object(t, refMap, () -> ",value:" + value(t.toString(), refMap));
	}
}
