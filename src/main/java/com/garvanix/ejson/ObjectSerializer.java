/*
 * Takes any object no other serializer claims; its quoting is what EJsonReader.readNextQuoteString
 * undoes.
 */
package com.garvanix.ejson;

import java.util.IdentityHashMap;

/** Strings and enums, quoted; any other object as its properties, null ones left out. */
public class ObjectSerializer extends AbstractSerializer<Object> {

	public String serialize(Object t, IdentityHashMap<Object, Integer> refMap) {
		if (t instanceof String)
			return quote((String) t);
		if (t instanceof Enum)
			return quote(((Enum<?>) t).name());
		return object(t, refMap, () -> {
			StringBuilder sb = new StringBuilder();
			for (ClassInfo.Property p : EJsonManager.getClassPool().getClassInfo(t.getClass()).getProperties()) {
				Object v = p.get(t);
				// A null property is left out, so reading leaves that field at its constructor's
				// value.
				if (v != null)
					sb.append(',').append(p.getName()).append(':').append(value(v, refMap));
			}
			return sb.toString();
		});
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			int i = EJsonReader.CONTROLS.indexOf(c);
			if (i >= 0)
				sb.append('\\').append(EJsonReader.ESCAPES.charAt(i));
			else if (c < ' ')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.append('"').toString();
	}
}
