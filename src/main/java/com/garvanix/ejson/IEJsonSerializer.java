package com.garvanix.ejson;

import java.util.IdentityHashMap;

public interface IEJsonSerializer<T> {

	String serialize(T t);

	/** refMap holds the instances written so far in this document, by their _i_. */
	String serialize(T t, IdentityHashMap<Object, Integer> refMap);
}
