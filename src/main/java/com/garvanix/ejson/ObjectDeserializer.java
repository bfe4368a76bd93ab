package com.garvanix.ejson;

/** Sets each property by name, its value read with the property's type and item types. */
public class ObjectDeserializer extends AbstractDeserializer<Object> {

	public Object deserialize(EJsonReader reader, Class containerType, Class... itemTypes) {
		Class cls = reader.readHead();
		Object instance = reader.register(newInstance(cls));
		ClassInfo info = EJsonManager.getClassPool().getClassInfo(cls);
		for (String key = reader.nextKey(); key != null; key = reader.nextKey()) {
			ClassInfo.Property property = info.getProperty(key);
			property.set(instance, reader.read(property.getType(), property.getItemTypes()));
		}
		return instance;
	}
}
