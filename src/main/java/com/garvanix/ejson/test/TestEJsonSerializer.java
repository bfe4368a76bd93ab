/*
 * JUnit tests that run each ejson serializer on small sample values and compare the text it
 * produces with an expected string. Each test builds its own serializer, so no state is shared
 * between tests. Most comparisons strip spaces first, so only content and order are checked.
 * Collections, maps and plain objects are expected to carry their runtime class name in _t_ and an
 * _i_ of 0, while numbers and arrays appear as bare JSON values. One test decodes an escaped
 * string with EJsonReader, and the last test only prints Java reflection and parsing results
 * without asserting anything.
 */
package com.garvanix.ejson.test;

import com.garvanix.common.remote.RemoteExceptionWrapper;
import com.garvanix.common.remote.Response;
import com.garvanix.ejson.ArraySerializer;
import com.garvanix.ejson.CollectionSerializer;
import com.garvanix.ejson.EJsonReader;
import com.garvanix.ejson.MapSerializer;
import com.garvanix.ejson.NumberSerializer;
import com.garvanix.ejson.ObjectSerializer;
import com.garvanix.ejson.demo.Card;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class TestEJsonSerializer {
	@Test
	public void testIntegerSerializer()
	{
		// NumberSerializer also handles booleans: both the autoboxed primitive and Boolean.TRUE
		// must come out as the bare literal true.
		NumberSerializer is = new NumberSerializer();
		Assert.assertEquals("10", is.serialize(10));
		Assert.assertEquals("true", is.serialize(true));
		Assert.assertEquals("true", is.serialize(Boolean.TRUE));
	}	
	
	@Test
	public void testCollection()
	{
		CollectionSerializer als = new CollectionSerializer();
		ArrayList<String> a = new ArrayList<String>();
		a.add("s1");
		a.add("s2");
		String result = als.serialize(a);
		System.out.println("ArrayList: "+result);
		// The collection is wrapped in an object with its runtime class in _t_, _i_ set to 0, and
		// the elements under values, with strings quoted.
		String expect = "{_t_:\"java.util.ArrayList\", _i_ : 0 ,values :[\"s1\", \"s2\"]}";
		Assert.assertEquals(result.replace(" ", ""), expect.replace(" ", ""));
		
		Set<String> set = new HashSet<String>();
		set.add("s1");
		set.add("s2");
		result = als.serialize(set);
		System.out.println("HashSet: "+result);
		// HashSet iteration order is not fixed, so either element order is accepted.
		String expect1 = "{_t_:\"java.util.HashSet\" , _i_ : 0,values :[\"s1\", \"s2\"]}";
		String expect2 = "{_t_:\"java.util.HashSet\" , _i_ : 0,values :[\"s2\", \"s1\"]}";
		Assert.assertTrue(result.replace(" ", "").equals(expect1.replace(" ", "")) || result.replace(" ", "").equals(expect2.replace(" ", "")));
	}
	
	public void testSimpleMap()
	{
		MapSerializer mapSerializer = new MapSerializer();
		HashMap<String,String> mapA = new HashMap<String,String>();
		mapA.put("k1", "v1");
		mapA.put("k2", "v2");
		String result = mapSerializer.serialize(mapA);
		System.out.println("SimpleHashMap: "+result);
		// Here the keys are expected to be written directly as members after _t_, not in the table
		// form that testMap asserts.
		String expect = "{_t_:\"java.util.HashMap\" ,\"k1\" : \"v1\", \"k2\" : \"v2\"}";
		Assert.assertEquals(result.replace(" ", ""), expect.replace(" ", ""));
	}
	
	@Test
	public void testMap()
	{
		MapSerializer mapSerializer = new MapSerializer();
		// The variable is declared as HashMap, but _t_ must name LinkedHashMap, so the serializer
		// has to record the runtime class; LinkedHashMap also keeps k1, k2, k3 in insertion order
		// for the exact comparison.
		HashMap<String,String> mapA = new LinkedHashMap<String,String>();
		mapA.put("k1", "v1");
		mapA.put("k2", "v2");
		mapA.put("k3", null);
		String result = mapSerializer.serialize(mapA);
		System.out.println("HashMap: "+result);
		// Each entry becomes a key/value object inside table, and the null value for k3 is written
		// as bare null.
		String expect = "{_t_:\"java.util.LinkedHashMap\" ,_i_:0, table :  [ {key:\"k1\" , value:\"v1\"}, {key:\"k2\" , value:\"v2\"}, {key:\"k3\" , value:null}]}";
		Assert.assertEquals(result.replace(" ", ""), expect.replace(" ", ""));
	}
	
	@Test
	public void testArray()
	{
		ArraySerializer arraysr = new ArraySerializer();
		int a1[] = new int[]{1,2,3};
		String result = arraysr.serialize(a1);
		System.out.println("testArray: "+result);
		// Arrays get no _t_ wrapper: int elements appear as plain numbers and String elements in
		// quotes.
		String expect = "[1,2,3]";
		Assert.assertEquals(escapeSpace(result), escapeSpace(expect));
		
		String a2[] = new String[]{"s1","s2"};
		result = arraysr.serialize(a2);
		expect = "[\"s1\",\"s2\"]";
		Assert.assertEquals(escapeSpace(result), escapeSpace(expect));
	}
	
	@Test 
	public void testSimpleObject()
	{
		Card card = new Card();
		card.setId("card001");
		card.setType("library");
		card.setStatus(1);
		ObjectSerializer objSerializer = new ObjectSerializer();
		String result = objSerializer.serialize(card);
		// Apart from spaces the comparison is exact, so it also pins the field order status, id,
		// type as the serializer emits it.
		String expect = "{ _t_:\"com.garvanix.ejson.demo.Card\" ,_i_:0,status: 1 ,id: \"card001\",type : \"library\"}";
		System.out.println(result);
		Assert.assertEquals(escapeSpace(expect), escapeSpace(result));
	}

	@Test 
	public void testEscapeString()
	{
		// The literal holds escape sequences as two characters each, such as backslash followed by
		// t; readString must turn these into a tab, a newline, a backslash and a quote, and copy
		// every other character unchanged.
		String s = "\"\\t\\n:\ufffd\u0439\ufffd\\\\t\\\"\"";
		System.out.println(s);
		EJsonReader r = new EJsonReader(s);
		String rs = (String)r.readString();
		Assert.assertEquals("\t\n:\ufffd\u0439\ufffd\\t\"", rs);
	}
	
	@Test 
	public void testComplexObject()
	{
		
	}

	
	@Test
	public void testException()
	{
		RemoteExceptionWrapper e = new RemoteExceptionWrapper(new IOException("can not connect server"), Response.ExceptionType.ET_CE_CONNECTION_ERROR);
		// Emptying the stack trace keeps the printed output short; there is no assertion, so the
		// test fails only if serializing throws.
		e.setStackTrace(new StackTraceElement[]{});
		ObjectSerializer se = new ObjectSerializer();
		System.out.println(se.serialize(e));
	}
	
	private String escapeSpace(String s)
	{
		// Only the ASCII space is removed, so tabs and newlines still count in comparisons.
		return s.replace(" ", "");
	}
	
	@Test
	public void test(){
		// Casting Integer[] to Object[] works because arrays of reference types are covariant; an
		// int[] could not be cast this way.
		Object s = new Integer[]{1,2};
		Object b[] = (Object[])s;
		for(Object o : b)
			System.out.println(o);
		Class cls = boolean.class;
		System.out.println(cls.getName());
		int a[] = new int[2];
		a[1] = 0;
		Object a2 = 0;
		System.out.println(a2.getClass());
		ArrayList oList = new ArrayList();
		oList.add("haha");
		ArrayList<String> nList = oList;
		System.out.println(nList.toString());
		Object[] oo = new Object[1];
		oo[0] = 1;
		// Array.newInstance with int.class creates a primitive int[], so this cast is valid.
		int[] intArray = (int[])Array.newInstance(int.class, 2);
		intArray[0]=100;
		intArray[1]=58;
		for(int i : intArray)
		{
			System.out.println(i);
		}
		
		System.out.println(Object[][][].class.getName());
		System.out.println(int[][][].class.getName());
		System.out.println(byte[][][].class.getName());
		System.out.println(char[][][].class.getName());
		System.out.println(long[][][].class.getName());
		System.out.println(short[][][].class.getName());
		System.out.println(float[][][].class.getName());
		System.out.println(double[][][].class.getName());
		System.out.println(Integer[][][].class.getName());
		
		System.out.println(int.class.equals(int.class));
		
		String intString = "1e-2";
		// Float.valueOf accepts exponent notation, so 1e-2 prints as 0.01.
		System.out.println("intString "+ Float.valueOf(intString));
		
		String hexString = "5e";
		// Read in base 16, 5e is 5*16+14 = 94.
		int hexInt = Integer.parseInt(hexString, 16);
		System.out.println(hexInt);
		

	}
}
