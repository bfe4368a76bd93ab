package com.garvanix.ejson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;

/**
 * Reads EJson text by position. It holds the instances of the document read so far by their
 * _i_, so that {_r_:N} gives that very instance.
 */
public class EJsonReader {

	/** The characters written after a backslash, and the characters they stand for. */
	static final String ESCAPES = "\"\\bfnrt";
	static final String CONTROLS = "\"\\\b\f\n\r\t";

	private final String text;
	private int pos;
	private final Map<Integer, Object> refs = new HashMap<Integer, Object>();
	private Integer id;

	public EJsonReader(String text) {
		this.text = text;
	}

	private static boolean isSpace(int c) {
		return c == ' ' || c == '\t' || c == '\r' || c == '\n';
	}

	private void skipSpace() {
		while (pos < text.length() && isSpace(text.charAt(pos)))
			pos++;
	}

	/** The n-th character ahead, counting only non-space ones when skipSpace is set; -1 past the end. */
	public int LA(int n, boolean skipSpace) {
		for (int i = pos; i < text.length(); i++) {
			if (!(skipSpace && isSpace(text.charAt(i))) && --n == 0)
				return text.charAt(i);
		}
		return -1;
	}

	public void match(char c, boolean skipSpace) {
		if (skipSpace)
			skipSpace();
		if (readNext() != c)
			throw new RuntimeException("'" + c + "' expected at " + (pos - 1));
	}

	public int readNext() {
		return pos < text.length() ? text.charAt(pos++) : -1;
	}

	/** Reads up to end, which is consumed and not returned; -1 reads to the end. */
	public String readNextString(int end, boolean skipSpace) {
		if (skipSpace)
			skipSpace();
		int i = text.indexOf(end, pos);
		if (i < 0)
			i = text.length();
		String s = text.substring(pos, i);
		pos = Math.min(i + 1, text.length());
		return s;
	}

	private String readWhile(boolean skipSpace, IntPredicate accept) {
		if (skipSpace)
			skipSpace();
		int start = pos;
		while (pos < text.length() && accept.test(text.charAt(pos)))
			pos++;
		return text.substring(start, pos);
	}

	public String readNextStringEndBySpace(boolean skipSpace) {
		return readWhile(skipSpace, c -> !isSpace(c));
	}

	public String readNextNumber() {
		return readWhile(true, c -> Character.isDigit(c) || "+-.eE".indexOf(c) >= 0);
	}

	/** A bare value: a number, true, false or null. */
	String readToken() {
		return readWhile(true, c -> Character.isLetterOrDigit(c) || "+-.".indexOf(c) >= 0);
	}

	public String readNextQuoteString() {
		match('"', true);
		StringBuilder sb = new StringBuilder();
		for (int c = readNext(); c != '"'; c = readNext()) {
			if (c < 0)
				throw new RuntimeException("Unterminated string at " + pos);
			if (c == '\\') {
				c = readNext();
				if (c == 'u') {
					c = Integer.parseInt(text.substring(pos, pos + 4), 16);
					pos += 4;
				} else if (ESCAPES.indexOf(c) >= 0) {
					c = CONTROLS.charAt(ESCAPES.indexOf(c));
				}
			}
			sb.append((char) c);
		}
		return sb.toString();
	}

	public Object readString() {
		return readNextQuoteString();
	}

	public Object readNumber() {
		return NumberDeserializer.convert(readNextNumber(), null);
	}

	public Object[] readArray() {
		return readList(null).toArray();
	}

	public Object read() {
		return read((Class) null);
	}

	/** Reads any value; the class in _t_ wins over the type given. */
	Object read(Class type, Class... itemTypes) {
		int c = LA(1, true);
		if (c == '"')
			return readString();
		if (c == '[' && (type == null || !type.isArray()))
			type = Object[].class;
		if (c == '{') {
			int start = pos;
			match('{', true);
			if ("_r_".equals(nextKey())) {
				Object ref = refs.get(Integer.valueOf(readNextNumber()));
				nextKey();
				return ref;
			}
			type = classForName(readNextQuoteString());
			pos = start;
		} else if (c != '[') {
			return NumberDeserializer.convert(readToken(), type);
		}
		return EJsonManager.getDefaultManager().getDeserializer(type).deserialize(this, type, itemTypes);
	}

	/** Reads '{', the class in _t_ and, if there, the id in _i_, which register() then takes. */
	Class readHead() {
		match('{', true);
		nextKey();
		String name = readNextQuoteString();
		int start = pos;
		id = "_i_".equals(nextKey()) ? Integer.valueOf(readNextNumber()) : null;
		if (id == null)
			pos = start;
		return classForName(name);
	}

	private static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Registers the instance under the _i_ of the last head read. */
	Object register(Object instance) {
		if (id != null)
			refs.put(id, instance);
		return instance;
	}

	/** Consumes the ',' before the next element, or the closing character; true when an element follows. */
	boolean next(char close) {
		int c = LA(1, true);
		if (c == close) {
			match(close, true);
			return false;
		}
		if (c == ',')
			match(',', true);
		return true;
	}

	/** The next key of an object, or null when its closing '}' has been read. */
	String nextKey() {
		return next('}') ? readNextString(':', true).trim() : null;
	}

	List<Object> readList(Class type, Class... itemTypes) {
		List<Object> list = new ArrayList<Object>();
		match('[', true);
		while (next(']'))
			list.add(read(type, itemTypes));
		return list;
	}
}
