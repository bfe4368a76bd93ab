/*
 * Rebuilds a map from {_t_,_i_,table:[{key:...,value:...},...]}, registering it before its entries
 * so they may refer back to it.
 */
package com.garvanix.ejson;

import java.util.Map;

public class MapDeserializer extends AbstractDeserializer<Map> {

	@SuppressWarnings("unchecked")
	public Map deserialize(EJsonReader reader, Class containerType, Class... itemTypes) {
		Map map = (Map) reader.register(newInstance(reader.readHead()));
		Class keyType = itemTypes.length > 0 ? itemTypes[0] : null;
		Class valueType = itemTypes.length > 1 ? itemTypes[1] : null;
		// Skips the table key.
		reader.nextKey();
		reader.match('[', true);
		while (reader.next(']')) {
			reader.match('{', true);
			reader.nextKey();
			Object key = reader.read(keyType);
			reader.nextKey();
			map.put(key, reader.read(valueType));
			// Reads the entry's closing '}'.
			reader.nextKey();
		}
		// Reads the map's closing '}'.
		reader.nextKey();
		return map;
	}
}
