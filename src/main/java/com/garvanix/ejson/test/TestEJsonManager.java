/*
 * JUnit tests that check which serializer and deserializer class the default manager returns for
 * each type: primitives and wrappers, lists, maps, arrays, plain objects, and the inner test types
 * A to D. Before each test, setup registers the stub handlers DSerializer and Ddserializer for D.
 * The assertions then expect C, which extends D and also implements Collection, to get those same
 * handlers. B, a plain ArrayList subclass, is expected to get the collection handlers. The stubs
 * return null, since only the handler classes are compared.
 */
package com.garvanix.ejson.test;

import com.garvanix.ejson.AbstractDeserializer;
import com.garvanix.ejson.AbstractSerializer;
import com.garvanix.ejson.ArrayDeserializer;
import com.garvanix.ejson.ArraySerializer;
import com.garvanix.ejson.CollcetionDeserializer;
import com.garvanix.ejson.CollectionSerializer;
import com.garvanix.ejson.EJsonManager;
import com.garvanix.ejson.EJsonReader;
import com.garvanix.ejson.IEJsonIOManager;
import com.garvanix.ejson.MapDeserializer;
import com.garvanix.ejson.MapSerializer;
import com.garvanix.ejson.NumberDeserializer;
import com.garvanix.ejson.NumberSerializer;
import com.garvanix.ejson.ObjectDeserializer;
import com.garvanix.ejson.ObjectSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestEJsonManager {

	IEJsonIOManager manager;
	
	@Before 
	public void setup(){
		manager = EJsonManager.getDefaultManager();

		//register test class serializers and deserializers
		manager.register(D.class, new DSerializer());
		// Same key D with a deserializer this time. The register overload is chosen by the
		// handler's type, so both registrations stand side by side.
		manager.register(D.class, new Ddserializer());
	}
	
	
	@Test
	public void testGetSerializer(){
		
		
		// Prints the item types the class pool records for D's listFields property, which is
		// declared as ArrayList<B>. The output is only printed, not asserted.
		for(Class cls : EJsonManager.getClassPool().getClassInfo(D.class).getProperty("listFields").getItemTypes()){
			System.out.println(cls);
		}
		System.out.println(Integer.MAX_VALUE);
		System.out.println(Integer.valueOf("2147483647"));
		
		// A primitive class and its wrapper, such as int and Integer, are expected to map to the
		// same NumberSerializer.
		Assert.assertEquals(manager.getSerializer(int.class).getClass(), NumberSerializer.class);
		Assert.assertEquals(manager.getSerializer(double.class).getClass(), NumberSerializer.class);

		Assert.assertEquals(manager.getSerializer(Integer.class).getClass(), NumberSerializer.class);
		Assert.assertEquals(manager.getSerializer(Double.class).getClass(), NumberSerializer.class);
		
		Assert.assertEquals(manager.getSerializer(ArrayList.class).getClass(), CollectionSerializer.class);
		// The interface List resolves just like its concrete implementations.
		Assert.assertEquals(manager.getSerializer(List.class).getClass(), CollectionSerializer.class);
		Assert.assertEquals(manager.getSerializer(LinkedList.class).getClass(), CollectionSerializer.class);
		
		Assert.assertEquals(manager.getSerializer(LinkedHashMap.class).getClass(), MapSerializer.class);
		
		Assert.assertEquals(manager.getSerializer(int[].class).getClass(), ArraySerializer.class);
		Assert.assertEquals(manager.getSerializer(Object[].class).getClass(), ArraySerializer.class);

		Assert.assertEquals(manager.getSerializer(A.class).getClass(), ObjectSerializer.class);
		// B extends ArrayList, so it is expected to get the collection handler even though it
		// declares its own field.
		Assert.assertEquals(manager.getSerializer(B.class).getClass(), CollectionSerializer.class);
		
		// C implements Collection but extends D. The expected DSerializer shows that the
		// registration for D takes precedence.
		Assert.assertEquals(manager.getSerializer(C.class).getClass(), DSerializer.class);
		Assert.assertEquals(manager.getSerializer(D.class).getClass(), DSerializer.class);


	}
	
	@Test
	public void testGetDeserializer(){
		Assert.assertEquals(manager.getDeserializer(int.class).getClass(), NumberDeserializer.class);
		Assert.assertEquals(manager.getDeserializer(double.class).getClass(), NumberDeserializer.class);

		Assert.assertEquals(manager.getDeserializer(Integer.class).getClass(), NumberDeserializer.class);
		Assert.assertEquals(manager.getDeserializer(Double.class).getClass(), NumberDeserializer.class);
		
		Assert.assertEquals(manager.getDeserializer(ArrayList.class).getClass(), CollcetionDeserializer.class);
		Assert.assertEquals(manager.getDeserializer(List.class).getClass(), CollcetionDeserializer.class);
		Assert.assertEquals(manager.getDeserializer(LinkedList.class).getClass(), CollcetionDeserializer.class);
		
		Assert.assertEquals(manager.getDeserializer(LinkedHashMap.class).getClass(), MapDeserializer.class);
		
		Assert.assertEquals(manager.getDeserializer(int[].class).getClass(), ArrayDeserializer.class);
		Assert.assertEquals(manager.getDeserializer(Object[].class).getClass(), ArrayDeserializer.class);

		Assert.assertEquals(manager.getDeserializer(A.class).getClass(), ObjectDeserializer.class);
		Assert.assertEquals(manager.getDeserializer(B.class).getClass(), CollcetionDeserializer.class);
		
		
		Assert.assertEquals(manager.getDeserializer(C.class).getClass(), Ddserializer.class);
		Assert.assertEquals(manager.getDeserializer(D.class).getClass(), Ddserializer.class);
	}

	/**
	 * Plain class with one field and no accessors, used as the ordinary-object case. Like the
	 * others it is a non-static inner class, so each instance is tied to a test instance.
	 */
	class A{
		int field;
	}
	
	/**
	 * B extends the raw ArrayList type, which is why unchecked warnings are suppressed.
	 */
	@SuppressWarnings("unchecked")
	class B extends ArrayList{
		int field;
	}
	
	/**
	 * The getter and setter pair exposes listFields as a property, and its generic type gives B as
	 * the item type.
	 */
	class D{

		ArrayList<B> listFields;

		public ArrayList<B> getListFields() {
			return listFields;
		}

		public void setListFields(ArrayList<B> listFields) {
			this.listFields = listFields;
		}
		
	}
	
	/**
	 * Every Collection method is a stub returning false, zero or null. C exists only so that its
	 * type is both a D and a Collection.
	 */
	class C extends D implements Collection {

		@Override
		public boolean add(Object o) {
			return false;
		}

		@Override
		public boolean addAll(Collection c) {
			return false;
		}

		@Override
		public void clear() {
			
		}

		@Override
		public boolean contains(Object o) {
			return false;
		}

		@Override
		public boolean containsAll(Collection c) {
			return false;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public Iterator iterator() {
			return null;
		}

		@Override
		public boolean remove(Object o) {
			return false;
		}

		@Override
		public boolean removeAll(Collection c) {
			return false;
		}

		@Override
		public boolean retainAll(Collection c) {
			return false;
		}

		@Override
		public int size() {
			return 0;
		}

		@Override
		public Object[] toArray() {
			return null;
		}

		@Override
		public Object[] toArray(Object[] a) {
			return null;
		}
		
	}
	
	/**
	 * Stub registered for D. Only the two-argument serialize is overridden, and it always returns
	 * null.
	 */
	class DSerializer extends AbstractSerializer<Object> {

		public String serialize(Object t, IdentityHashMap<Object, Integer> refMap) {
			return null;
		}

		
	}
	
	public String serialize(Object t) {
		return null;
	}
	
	/**
	 * Stub deserializer registered for D. All three deserialize overloads return null.
	 */
	class Ddserializer extends AbstractDeserializer<Object>{

		@Override
		public Object deserialize(EJsonReader tokener) {
			return null;
		}

		@Override
		public Object deserialize(EJsonReader tokener, Class clazz) {
			return null;
		}

		@Override
		public Object deserialize(EJsonReader tokener, Class containerType, Class... itemTypes) {
			return null;
		}
		
	}
	
}
