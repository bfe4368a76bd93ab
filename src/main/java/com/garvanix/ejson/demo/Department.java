/*
 * Demo bean whose employees and manager can point back to their department, the cycle that _i_ and
 * _r_ references carry.
 */
package com.garvanix.ejson.demo;

import java.util.List;

public class Department {

	private String name;
	private List<Empolyee> employees;
	private Manager manager;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Empolyee> getEmployees() {
		return employees;
	}

	public void setEmployees(List<Empolyee> employees) {
		this.employees = employees;
	}

	public void setManager(Manager manager) {
		this.manager = manager;
	}
}
