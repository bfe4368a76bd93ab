package com.garvanix.ejson.test;

import com.garvanix.ejson.EJsonManager;
import com.garvanix.ejson.EJsonReader;
import com.garvanix.ejson.EJsonWriter;
import com.garvanix.ejson.demo.Department;
import com.garvanix.ejson.demo.Empolyee;
import com.garvanix.ejson.demo.Manager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class TestEJsonWriter {

	@Test
	public void testSharedAndCyclicReferences() {
		Department department = new Department();
		Manager manager = new Manager();
		manager.setDepartment(department);
		List<Empolyee> employees = new ArrayList<Empolyee>();
		employees.add(manager);
		employees.add(manager);
		department.setEmployees(employees);
		EJsonWriter writer = new EJsonWriter();
		String text = writer.write(department);
		Assert.assertTrue(writer.write(manager).startsWith("{_t_:\"com.garvanix.ejson.demo.Manager\",_i_:0,"));

		// The list is read with Empolyee as its item type, and _t_ must still give a Manager.
		Department read = (Department) new EJsonReader(text).read();
		Manager readManager = (Manager) read.getEmployees().get(0);
		Assert.assertSame(readManager, read.getEmployees().get(1));
		Assert.assertSame(read, readManager.getDepartment());
	}

	@Test
	public void testItemTypes() {
		Class[] itemTypes = EJsonManager.getClassPool().getClassInfo(Department.class).getProperty("employees").getItemTypes();
		Assert.assertEquals(1, itemTypes.length);
		Assert.assertEquals(Empolyee.class, itemTypes[0]);
	}

	@Test
	public void testNumbers() {
		Assert.assertEquals(Long.valueOf(2147483648L), new EJsonReader("2147483648").read());
		Assert.assertEquals(Double.valueOf(1e4), new EJsonReader("1e4").read());
		Long[] longs = (Long[]) EJsonManager.getDefaultManager().getDeserializer(Long[].class).deserialize(new EJsonReader("[1, 2]"), Long[].class);
		Assert.assertEquals(Long.valueOf(2), longs[1]);
	}

	@Test
	public void testEscapes() {
		String s = "a\"\\\b\u0001";
		String text = new EJsonWriter().write(s);
		Assert.assertEquals("\"a\\\"\\\\\\b\\u0001\"", text);
		Assert.assertEquals(s, new EJsonReader(text).read());
	}
}
