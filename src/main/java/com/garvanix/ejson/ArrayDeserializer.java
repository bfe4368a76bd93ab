package com.garvanix.ejson;

import java.lang.reflect.Array;
import java.util.List;

/** Builds an array of the class passed, or an Object[] when none is. */
public class ArrayDeserializer extends AbstractDeserializer<Object> {

	public Object deserialize(EJsonReader reader, Class containerType, Class... itemTypes) {
		Class componentType = containerType == null ? Object.class : containerType.getComponentType();
		List<Object> items = reader.readList(componentType);
		Object array = Array.newInstance(componentType, items.size());
		for (int i = 0; i < items.size(); i++)
			Array.set(array, i, items.get(i));
		return array;
	}
}
