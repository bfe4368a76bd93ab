package com.garvanix.ejson;

public interface IEJsonDeserializer {

	Object deserialize(EJsonReader reader);

	Object deserialize(EJsonReader reader, Class clazz);

	/** itemTypes are the container's type arguments: the element type, or a map's key and value types. */
	Object deserialize(EJsonReader reader, Class containerType, Class... itemTypes);
}
