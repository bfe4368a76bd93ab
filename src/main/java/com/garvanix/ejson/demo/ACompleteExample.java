/*
 * Builds a small object graph (a department, two employees and a manager, with cards and
 * addresses) and prints it twice through one EJsonWriter: first the whole employee list, then the
 * manager alone. The graph has a cycle. E1 points to the department, and the department's employee
 * list holds E1 and the manager, so the output shows how the writer handles repeated and circular
 * references. Any exception, such as a date that fails to parse, is caught and its stack trace
 * printed.
 */
package com.garvanix.ejson.demo;

import com.garvanix.ejson.EJsonWriter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ACompleteExample {

	/**
	 * Static formatter shared by every parse call below. SimpleDateFormat keeps mutable state, so
	 * it is only usable like this from the single main thread.
	 */
	public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");
	public static void main(String[] args) {
		try{
			Department department = new Department();
			
			List<Empolyee> employees = new ArrayList<Empolyee>();
			Card cardA = new Card();
			cardA.setId("CA1");
			cardA.setCode("X007");
			cardA.setStatus(1);
			cardA.setType("security");
			Card cardB = new Card();
			cardB.setId("CB1");
			cardB.setCode("X006");
			cardB.setStatus(2);
			cardB.setType("security");
			Card cardC = new Card();
			cardC.setId("CC1");
			cardC.setCode("X005");
			cardC.setStatus(3);
			cardC.setType("security");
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
			// Only E1 gets a back reference to the department; E2 and the manager do not. That
			// makes E1 the object that closes the cycle through the department's employee list.
			empolyeeA.setDepartment(department);
			
			Empolyee empolyeeB = new Empolyee();
			empolyeeB.setName("E2");
			empolyeeB.setBirthday(SDF.parse("1981-02-27"));
			empolyeeB.setCard(cardB);
			
			Manager manager = new Manager();
			manager.setName("M1");
			manager.setBirthday(SDF.parse("1980-01-01"));
			manager.setLevel(2);
			manager.setTitle("advance");
			manager.setCard(cardC);
			// The manager alone carries an address array, so its output includes a nested array of
			// objects.
			manager.setAdresses(new Adress[]{address1,address2});
			
			department.setName("Science");
			
			
			// Manager must be assignable to Empolyee for this add to compile. The list therefore
			// mixes the subtype with plain employees, and the manager comes first.
			employees.add(manager);
			employees.add(empolyeeA);
			employees.add(empolyeeB);
			
			department.setEmployees(employees);
			department.setManager(manager);
			
			
			System.out.println("Employees List EJson format:\n");
			EJsonWriter eJsonWriter = new EJsonWriter();
			String empSerialized = eJsonWriter.write(employees);
			System.out.println(empSerialized);
			System.out.println("\n");
			
			System.out.println("Manage EJson format:\n");
			// Reuses the same writer. The manager was already written once inside the list above,
			// so this shows it serialized on its own.
			String managerSerialized = eJsonWriter.write(manager);
			System.out.println(managerSerialized);
			System.out.println("\n");
			
		}catch(Exception e){
			e.printStackTrace();
		}

	}


}
