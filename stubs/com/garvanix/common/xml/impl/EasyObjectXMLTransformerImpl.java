// Stand-in for the maker's common library, which no registry serves: exports a bean as XML through java.beans.XMLEncoder.
package com.garvanix.common.xml.impl;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class EasyObjectXMLTransformerImpl {

	public String export(Object obj) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (XMLEncoder encoder = new XMLEncoder(out)) {
			encoder.writeObject(obj);
		}
		return out.toString(StandardCharsets.UTF_8);
	}
}
