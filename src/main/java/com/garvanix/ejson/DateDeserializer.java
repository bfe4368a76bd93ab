/*
 * Rebuilds a Date by passing the time field's long to its constructor.
 */
package com.garvanix.ejson;

import java.util.Date;

public class DateDeserializer extends AbstractDeserializer<Date> {

	public Date deserialize(EJsonReader reader, Class containerType, Class... itemTypes) {
		return (Date) construct(reader, long.class);
	}
}
