/*
 * Writes a Date as its tagged object, with time holding its epoch milliseconds.
 */
package com.garvanix.ejson;

import java.util.Date;
import java.util.IdentityHashMap;

public class DateSerializer extends AbstractSerializer<Date> {

	public String serialize(Date t, IdentityHashMap<Object, Integer> refMap) {
		return object(t, refMap, () -> ",time:" + t.getTime());
	}
}
