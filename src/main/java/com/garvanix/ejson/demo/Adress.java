/*
 * A demo bean with a city and a street, both strings.
 */
package com.garvanix.ejson.demo;

public class Adress {

	private String city;
	private String street;

	public void setCity(String city) {
		this.city = city;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
