package com.garvanix.ejson;

import java.util.IdentityHashMap;
import java.util.function.Supplier;

public abstract class AbstractSerializer<T> implements IEJsonSerializer<T> {

	public String serialize(T t) {
		return serialize(t, new IdentityHashMap<Object, Integer>());
	}

	public abstract String serialize(T t, IdentityHashMap<Object, Integer> refMap);

	/** Writes a nested value with the default manager's serializer for its runtime class. */
	@SuppressWarnings("unchecked")
	protected static String value(Object v, IdentityHashMap<Object, Integer> refMap) {
		return v == null ? "null" : EJsonManager.getDefaultManager().getSerializer(v.getClass()).serialize(v, refMap);
	}

	/**
	 * Writes t as {_t_:...,_i_:N followed by its body, or as {_r_:N} when it was written before.
	 * The body is asked for after t is registered, so that it may refer back to t.
	 */
	protected static String object(Object t, IdentityHashMap<Object, Integer> refMap, Supplier<String> body) {
		Integer id = refMap.get(t);
		if (id != null)
			return "{_r_:" + id + "}";
		id = refMap.size();
		refMap.put(t, id);
		return "{_t_:\"" + t.getClass().getName() + "\",_i_:" + id + body.get() + "}";
	}
}
