/*
 * Rebuilds a collection from {_t_,_i_,values:[...]}: an instance of the _t_ class, registered
 * before its items are read so they may refer back to it.
 */
package com.garvanix.ejson;

import java.util.Collection;

public class CollcetionDeserializer extends AbstractDeserializer<Collection> {

	@SuppressWarnings("unchecked")
	public Collection deserialize(EJsonReader reader, Class containerType, Class... itemTypes) {
		Collection collection = (Collection) reader.register(newInstance(reader.readHead()));
		reader.nextKey();
		collection.addAll(reader.readList(itemTypes.length > 0 ? itemTypes[0] : null));
		reader.nextKey();
		return collection;
	}
}
