/*
 * Demo bean of four strings and an int; status, never null once boxed, is always written as a bare
 * number, and code is written despite having only a setter.
 */
package com.garvanix.ejson.demo;

public class Card {

	private int status;
	private String id;
	private String code;
	private String type;
	private String valueOf;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValueOf() {
		return valueOf;
	}

	public void setValueOf(String valueOf) {
		this.valueOf = valueOf;
	}
}
