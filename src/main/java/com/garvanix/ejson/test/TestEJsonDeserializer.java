/*
 * JUnit tests that parse EJson text with EJsonReader and deserializers, and check the rebuilt
 * values. Some deserializers come from the default manager and some are built directly. The inputs
 * show the format: objects carry a _t_ class name, often an _i_ id, and then values or named
 * fields. Several tests first serialize with MapSerializer or ObjectSerializer and read the text
 * back, so they check a round trip, including self-references and object cycles. Each parse gets
 * its own reader, even when the text is identical.
 */
package com.garvanix.ejson.test;

import com.garvanix.ejson.EJsonManager;
import com.garvanix.ejson.EJsonReader;
import com.garvanix.ejson.IEJsonDeserializer;
import com.garvanix.ejson.IEJsonIOManager;
import com.garvanix.ejson.IEJsonSerializer;
import com.garvanix.ejson.MapDeserializer;
import com.garvanix.ejson.MapSerializer;
import com.garvanix.ejson.ObjectDeserializer;
import com.garvanix.ejson.ObjectSerializer;
import com.garvanix.ejson.demo.Adress;
import com.garvanix.ejson.demo.Card;
import com.garvanix.ejson.demo.Department;
import com.garvanix.ejson.demo.Empolyee;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * JSON deserializer test case  
 *
 */
public class TestEJsonDeserializer {

	
	IEJsonIOManager manager;
	SimpleDateFormat SDF;
	/**
	 * Runs before each test, so every test starts with the default manager and a fresh formatter
	 * for building expected dates.
	 */
	@Before
	public void setup(){
		manager = EJsonManager.getDefaultManager();
		SDF = new SimpleDateFormat("yyyy-MM-dd");
	}
	
	
	@Test
	public void testSimpleDataType(){
		EJsonReader tokener = new EJsonReader("100");
		// The cast expects readNumber to return an Integer for a small integer literal; any other
		// Number type would fail here with ClassCastException.
		Integer i = (Integer)tokener.readNumber();
		Assert.assertEquals(100,i);
		
		tokener = new EJsonReader("null");
		Assert.assertEquals(null,tokener.read());
		
		tokener = new EJsonReader("[null]");
		// A null inside an array is kept as a null element rather than dropped, so the array still
		// has length 1.
		Assert.assertEquals(null,tokener.readArray()[0]);
		
	}
	
	
	@Test
	public void testArrayDeserializer(){
		EJsonReader tokener = new EJsonReader("[1,2,3]");
		
		// The deserializer found for int[] is reused below for int[][] and for an untyped read.
		// The target class passed to deserialize, not the lookup key, decides the result's shape.
		IEJsonDeserializer intArrayDeserializer = manager.getDeserializer(int[].class);
		
		int[] result = (int[])intArrayDeserializer.deserialize(tokener, int[].class);
		
		Assert.assertEquals(result.length,3);
		Assert.assertEquals(result[0],1);
		Assert.assertEquals(result[1],2);
		Assert.assertEquals(result[2],3);
		
		// two dimension array
		
		EJsonReader tokener2 = new EJsonReader("[[1,2],[3,4],[5],[6]]");
		// Ragged input: rows [5] and [6] become inner arrays of length 1, so inner lengths follow
		// the text, not a fixed width.
		int[][] result2 = (int[][])intArrayDeserializer.deserialize(tokener2, int[][].class);
		
		Assert.assertEquals(result2.length,4);
		Assert.assertEquals(result2[0].length,2);
		Assert.assertEquals(result2[1].length,2);
		Assert.assertEquals(result2[1][0],3);
		Assert.assertEquals(result2[2].length,1);
		
		
		EJsonReader tokener3 = new EJsonReader("[[1,2],[3,4],[5],[6]]");
		// With no target class, nested arrays come back as Object[] holding boxed Integers. That
		// is why element [1][0] equals the boxed 3.
		Object[] result3 = (Object[])intArrayDeserializer.deserialize(tokener3);
		Assert.assertEquals(result3.length,4);
		Assert.assertEquals(((Object[]) result3[0]).length,2);
		Assert.assertEquals(((Object[]) result3[1]).length,2);
		Assert.assertEquals(((Object[]) result3[1])[0],3);
		Assert.assertEquals(((Object[]) result3[2]).length,1);
		
	}
	
	@Test
	@SuppressWarnings("unchecked")
	public void testCollectionDeserializer(){
		// The tab and newline between _t_ and the colon check that whitespace is allowed around
		// keys.
		EJsonReader tokener = new EJsonReader("{ _t_\t\n  : \"java.util.ArrayList\" , _i_ : 1, values : [1, 2, 3] }");
		
		IEJsonDeserializer deserializer = manager.getDeserializer(ArrayList.class);
		// The varargs item type Integer is the element class for the values array.
		ArrayList<Integer> result = (ArrayList<Integer> )deserializer.deserialize(tokener, ArrayList.class,Integer.class);
		Assert.assertEquals(result.size(),3);
		Assert.assertEquals(result.get(0),1);
		Assert.assertEquals(result.get(1),2);
		Assert.assertEquals(result.get(2),3);
		
		// no item types given
		
		EJsonReader tokener2 = new EJsonReader("{ _t_\t\n  : \"java.util.ArrayList\" , _i_ : 1, values : [1, 2, 3] }");
		// Without an item type the elements still compare equal to 1, 2 and 3, so plain numbers
		// default to Integer.
		ArrayList<Integer> result2 = (ArrayList<Integer> )deserializer.deserialize(tokener2, ArrayList.class);
		Assert.assertEquals(result2.size(),3);
		Assert.assertEquals(result2.get(0),1);
		Assert.assertEquals(result2.get(1),2);
		Assert.assertEquals(result2.get(2),3);
		
		
		// no container type given
				
		EJsonReader tokener3 = new EJsonReader("{ _t_\t\n  : \"java.util.ArrayList\" , _i_ : 1, values : [[1], \"haha\", 3] }");
		ArrayList result3 = (ArrayList)deserializer.deserialize(tokener3);
		Assert.assertEquals(result3.size(),3);
		Assert.assertEquals(((Object[])result3.get(0))[0],1);
		Assert.assertEquals((String)result3.get(1),"haha");
		Assert.assertEquals(result3.get(2),3);
	}
	
	@Test
	public void testDateDeserializer(){
		Date cur = new Date();
		// A Date is encoded as an object whose time field holds epoch milliseconds. Date.equals
		// compares those milliseconds, so the round trip must keep them exactly.
		EJsonReader tokener = new EJsonReader("{_t_ : \"java.util.Date\" , time : "+cur.getTime()+"}");
		
		IEJsonDeserializer dateDeserializer = manager.getDeserializer(Date.class);
		Date deDate = (Date)dateDeserializer.deserialize(tokener);
		
		Assert.assertEquals(cur, deDate);
		
	}
	
	/**
     * test for {@link java.math.BigDecimal} deserializer
     */
    @Test
    public void testBigDecimal() {
        final BigDecimal v = new BigDecimal("12.01");
        // The value is a quoted string, which keeps its scale. BigDecimal.equals compares scale
        // too, so 12.01 and 12.010 would not match.
        String exp = "{_t_:\"java.math.BigDecimal\",_i_:0,value:\"12.01\"}";
        
        EJsonReader tokener = new EJsonReader(exp);
        IEJsonDeserializer d = manager.getDeserializer(BigDecimal.class);
        Assert.assertEquals(v, d.deserialize(tokener));
        
        final IEJsonSerializer s = manager.getSerializer(BigDecimal.class);
        // An exact string comparison: the serializer must emit the same key order, the _i_ of 0
        // and no spaces.
        Assert.assertEquals(exp, s.serialize(v));
        
    }
	
	
	@Test
	public void testBooleanDeserializer(){
		EJsonReader tokener = new EJsonReader("true");
		
		IEJsonDeserializer booleanDeserializer = manager.getDeserializer(Boolean.class);
		Boolean boolVar = (Boolean)booleanDeserializer.deserialize(tokener);
		
		Assert.assertEquals(true, boolVar);
		
		tokener = new EJsonReader("false");
		
		booleanDeserializer = manager.getDeserializer(Boolean.class);
		boolVar = (Boolean)booleanDeserializer.deserialize(tokener);
		
		Assert.assertEquals(false, boolVar);
		
		
	}
	
	
	@Test
	@SuppressWarnings("unchecked")
	public void testMapDeserializer(){
		// HashMap iteration order is not fixed, so the checks below look values up by key instead
		// of comparing the serialized text.
		MapSerializer mapSerializer = new MapSerializer();
		HashMap<String,String> mapA = new HashMap<String,String>();
		mapA.put("k1", "v1");
		mapA.put("k2", "v2");
		String result = mapSerializer.serialize(mapA);
		MapDeserializer mapDeserializer = new MapDeserializer();
		
		System.out.println("testMapDeserializer "+result);
		Map<String,String> deMap = (Map<String, String>) mapDeserializer.deserialize(
				new EJsonReader(result),HashMap.class,String.class,String.class);
		Assert.assertEquals(deMap.size(),2);
		Assert.assertEquals(deMap.get("k1"),"v1");
		Assert.assertEquals(deMap.get("k2"),"v2");
		
	}
	
	@Test
	@SuppressWarnings("unchecked")
	public void testRefMapDeserializer(){
		MapSerializer mapSerializer = new MapSerializer();
		HashMap<String,Object> mapA = new HashMap<String,Object>();
		mapA.put("k1", "v1");
		mapA.put("k2", "v2");
		// The map holds itself under k3, so serializing it must write a reference instead of
		// recursing forever.
		mapA.put("k3", mapA);
		String result = mapSerializer.serialize(mapA);
		MapDeserializer mapDeserializer = new MapDeserializer();
		
		System.out.println("testMapDeserializer "+result);
		Map<String,Object> deMap = (Map<String,Object>) mapDeserializer.deserialize(
				new EJsonReader(result),HashMap.class,String.class,Object.class);
		Assert.assertEquals(deMap.size(),3);
		Assert.assertEquals(deMap.get("k1"),"v1");
		Assert.assertEquals(deMap.get("k2"),"v2");
		// Identity comparison: k3 must resolve to the very map being built, not to an equal copy.
		Assert.assertTrue(deMap.get("k3") == deMap);
		
	}
	
	@Test
	public void testSimpleObjectDeserializer(){
		Card card = new Card();
		card.setId("card001");
		card.setType("library");
		card.setStatus(1);
		// serialize
		ObjectSerializer objSerializer = new ObjectSerializer();
		String result = objSerializer.serialize(card);
		
		// deserialize
		IEJsonDeserializer des = new ObjectDeserializer();
		// No target class is passed, so the Card type must come from the _t_ name in the
		// serialized text.
		Card deCard = (Card)des.deserialize(new EJsonReader(result));
		Assert.assertEquals(deCard.getId(),"card001");
		Assert.assertEquals(deCard.getType(),"library");
	}
	
	@Test
	public void testComplexObjectDeserializer() throws ParseException{
		Card cardA = new Card();
		cardA.setId("CA1");
		cardA.setCode("X007");
		cardA.setStatus(1);
		cardA.setType("security");
		
		// This value is checked after the round trip below, so it must survive serialization.
		cardA.setValueOf("JS EXCLUDE");
		
		Department department = new Department();
		department.setName("Science");
		List<Empolyee> employees = new ArrayList<Empolyee>();
		department.setEmployees(employees);
		Adress address1 = new Adress();
		address1.setCity("Beijing");
		address1.setStreet("PKU STREET");
		Adress address2 = new Adress();
		address2.setCity("ShangHai");
		address2.setStreet("NANJING STREET");
		
		Empolyee empolyeeA = new Empolyee();
		empolyeeA.setName("E1");
		empolyeeA.setBirthday(SDF.parse("1981-02-27"));
		empolyeeA.setCard(cardA);
		empolyeeA.setDepartment(department);
		empolyeeA.setAdresses(new Adress[]{address1,address2});
		employees.add(empolyeeA);
		ObjectSerializer objSerializer = new ObjectSerializer();

		// A fresh identity map tracks objects already written. The employee reaches itself again
		// through department and employees, and the map lets that be written as a reference.
		String result = objSerializer.serialize(empolyeeA,new IdentityHashMap());
		System.out.println(result);
		IEJsonDeserializer des = new ObjectDeserializer();
		Empolyee deEmpolyeeA = (Empolyee)des.deserialize(new EJsonReader(result));
		Assert.assertEquals(deEmpolyeeA.getAdresses().length,2);
		Assert.assertEquals(deEmpolyeeA.getCard().getStatus(),1);
		Assert.assertEquals(deEmpolyeeA.getCard().getValueOf(),"JS EXCLUDE");
		
		Assert.assertEquals(deEmpolyeeA.getDepartment().getName(),"Science");
		Assert.assertEquals(deEmpolyeeA.getDepartment().getEmployees().size(),1);
		// The deserialized department's list must hold the deserialized employee, closing the E1,
		// department, employees, E1 cycle.
		Assert.assertEquals(deEmpolyeeA.getDepartment().getEmployees().get(0),deEmpolyeeA);
		// Both dates come from the same formatter in the default time zone, so they compare equal
		// only if the serialized instant is kept exactly.
		Assert.assertEquals(deEmpolyeeA.getBirthday(),SDF.parse("1981-02-27"));
		Assert.assertEquals(deEmpolyeeA.getName(),"E1");
		
	}
	
	public static void main(String[] args) {
		// Prints the JVM name of a three-dimensional String array class. There are no assertions.
		System.out.println(String[][][].class);
	}

}
