package com.garvanix.ejson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of a class: the non-static, non-transient, non-synthetic fields of it and its
 * superclasses, superclass fields first, each class's in declaration order. A field that can't be
 * made accessible, such as those of JDK classes, is left out.
 */
public class ClassInfo {

	private final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	ClassInfo(Class<?> cls) {
		if (cls.getSuperclass() != null)
			properties.putAll(new ClassInfo(cls.getSuperclass()).properties);
		for (Field field : cls.getDeclaredFields()) {
			if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic() && field.trySetAccessible())
				properties.put(field.getName(), new Property(field));
		}
	}

	public Property getProperty(String name) {
		return properties.get(name);
	}

	public Collection<Property> getProperties() {
		return properties.values();
	}

	public static class Property {

		private final Field field;
		private final Class[] itemTypes;

		Property(Field field) {
			this.field = field;
			Type type = field.getGenericType();
			Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
			itemTypes = new Class[args.length];
			for (int i = 0; i < args.length; i++) {
				Type arg = args[i] instanceof ParameterizedType ? ((ParameterizedType) args[i]).getRawType() : args[i];
				itemTypes[i] = arg instanceof Class ? (Class) arg : Object.class;
			}
		}

		public String getName() {
			return field.getName();
		}

		public Class getType() {
			return field.getType();
		}

		/** The classes of the field's generic type arguments: {B} for ArrayList<B>, {K, V} for Map<K, V>. */
		public Class[] getItemTypes() {
			return itemTypes;
		}

		public Object get(Object instance) {
			try {
				return field.get(instance);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}

		public void set(Object instance, Object value) {
			try {
				field.set(instance, value);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
