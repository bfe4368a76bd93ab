package com.garvanix.ejson;

import java.lang.invoke.MethodType;

/** Numbers and booleans, converted to the type asked for; a BigDecimal or the like from its object form. */
public class NumberDeserializer extends AbstractDeserializer<Object> {

	public Object deserialize(EJsonReader reader, Class containerType, Class... itemTypes) {
		if (reader.LA(1, true) == '{')
			return construct(reader, String.class);
		return convert(reader.readToken(), containerType);
	}

	/** With no type that takes it, a number is an Integer, else a Long, else a Double. */
	static Object convert(String token, Class type) {
		if (token.equals("null"))
			return null;
		if (token.equals("true") || token.equals("false"))
			return Boolean.valueOf(token);
		if (type != null) {
			try {
				return MethodType.methodType(type).wrap().returnType().getMethod("valueOf", String.class).invoke(null, token);
			} catch (ReflectiveOperationException e) {
			}
		}
		try {
			return Integer.valueOf(token);
		} catch (NumberFormatException e) {
		}
		try {
			return Long.valueOf(token);
		} catch (NumberFormatException e) {
		}
		return Double.valueOf(token);
	}
}
