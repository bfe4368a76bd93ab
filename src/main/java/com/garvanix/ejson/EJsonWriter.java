package com.garvanix.ejson;

import java.util.IdentityHashMap;

public class EJsonWriter {

	/** Each call is a document of its own, its ids starting at 0. */
	public String write(Object obj) {
		return AbstractSerializer.value(obj, new IdentityHashMap<Object, Integer>());
	}
}
