/*
 * Writes a collection as its tagged object with values, an array of its elements in iteration
 * order.
 */
package com.garvanix.ejson;

import java.util.Collection;
import java.util.IdentityHashMap;

public class CollectionSerializer extends AbstractSerializer<Collection<?>> {

	public String serialize(Collection<?> t, IdentityHashMap<Object, Integer> refMap) {
		return object(t, refMap, () -> ",values:" + value(t.toArray(), refMap));
	}
}
