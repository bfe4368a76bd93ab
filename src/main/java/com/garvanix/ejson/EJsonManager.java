package com.garvanix.ejson;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds what is registered for a class or its nearest registered superclass; else an array, a
 * Collection or a Map goes to the Array, Collection or Map one, and anything else to the Object one.
 */
public class EJsonManager implements IEJsonIOManager {

	private static final ClassPool CLASS_POOL = new ClassPool();
	private static final EJsonManager DEFAULT_MANAGER = new EJsonManager();

	private final Map<Class, IEJsonSerializer> serializers = new HashMap<Class, IEJsonSerializer>();
	private final Map<Class, IEJsonDeserializer> deserializers = new HashMap<Class, IEJsonDeserializer>();
	private final IEJsonSerializer[] defaultSerializers = {new ArraySerializer(), new CollectionSerializer(), new MapSerializer(), new ObjectSerializer()};
	private final IEJsonDeserializer[] defaultDeserializers = {new ArrayDeserializer(), new CollcetionDeserializer(), new MapDeserializer(), new ObjectDeserializer()};

	private EJsonManager() {
		NumberSerializer numberSerializer = new NumberSerializer();
		NumberDeserializer numberDeserializer = new NumberDeserializer();
		for (Class cls : new Class[]{Number.class, Boolean.class, int.class, long.class, short.class, byte.class, double.class, float.class, boolean.class}) {
			register(cls, numberSerializer);
			register(cls, numberDeserializer);
		}
		register(Date.class, new DateSerializer());
		register(Date.class, new DateDeserializer());
	}

	public static EJsonManager getDefaultManager() {
		return DEFAULT_MANAGER;
	}

	public static ClassPool getClassPool() {
		return CLASS_POOL;
	}

	public void register(Class cls, IEJsonSerializer serializer) {
		serializers.put(cls, serializer);
	}

	public void register(Class cls, IEJsonDeserializer deserializer) {
		deserializers.put(cls, deserializer);
	}

	public IEJsonSerializer getSerializer(Class cls) {
		return find(serializers, defaultSerializers, cls);
	}

	public IEJsonDeserializer getDeserializer(Class cls) {
		return find(deserializers, defaultDeserializers, cls);
	}

	/** defaults holds the Array, Collection, Map and Object ones, in that order. */
	private static <T> T find(Map<Class, T> registered, T[] defaults, Class cls) {
		for (Class c = cls; c != null; c = c.getSuperclass()) {
			T found = registered.get(c);
			if (found != null)
				return found;
		}
		if (cls.isArray())
			return defaults[0];
		if (Collection.class.isAssignableFrom(cls))
			return defaults[1];
		return Map.class.isAssignableFrom(cls) ? defaults[2] : defaults[3];
	}
}
