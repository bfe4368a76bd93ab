/*
 * Registers a serializer or deserializer for a class and finds the one for a class.
 */
package com.garvanix.ejson;

public interface IEJsonIOManager {

	void register(Class cls, IEJsonSerializer serializer);

	void register(Class cls, IEJsonDeserializer deserializer);

	IEJsonSerializer getSerializer(Class cls);

	IEJsonDeserializer getDeserializer(Class cls);
}
