/*
 * Base for deserializers: the one- and two-argument forms pass on to the abstract three-argument
 * one with no class and no item types, and two helpers build instances by reflection.
 */
package com.garvanix.ejson;

public abstract class AbstractDeserializer<T> implements IEJsonDeserializer {

	public T deserialize(EJsonReader reader) {
		return deserialize(reader, null);
	}

	public T deserialize(EJsonReader reader, Class clazz) {
		return deserialize(reader, clazz, new Class[0]);
	}

	public abstract T deserialize(EJsonReader reader, Class containerType, Class... itemTypes);

	protected static Object newInstance(Class cls) {
		try {
			// Needs a no-argument constructor; any reflective failure is rethrown unchecked.
			return cls.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Reads an object form that holds one value, such as {_t_:"java.util.Date",time:N}, and builds it from that value. */
	protected static Object construct(EJsonReader reader, Class valueType) {
		Class cls = reader.readHead();
		reader.nextKey();
		Object value = reader.read(valueType);
		// Reads the closing '}', leaving the reader just past the object.
		reader.nextKey();
		try {
			return reader.register(cls.getConstructor(valueType).newInstance(value));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
