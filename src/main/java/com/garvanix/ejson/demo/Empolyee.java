/*
 * Demo bean holding a Date, a Card, an Adress array and a Department, so one instance goes through
 * the date, object, array and back-reference paths.
 */
package com.garvanix.ejson.demo;

import java.util.Date;

public class Empolyee {

	private String name;
	private Date birthday;
	private Card card;
	private Department department;
	/**
	 * Arrays carry no _t_, so the reader builds this one from the field's type, Adress[].
	 */
	private Adress[] adresses;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Card getCard() {
		return card;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public Department getDepartment() {
		return department;
	}

	public void setDepartment(Department department) {
		this.department = department;
	}

	public Adress[] getAdresses() {
		return adresses;
	}

	public void setAdresses(Adress[] adresses) {
		this.adresses = adresses;
	}
}
