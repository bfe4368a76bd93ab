/*
 * Demo subclass; its fields follow the inherited Empolyee ones in property order.
 */
package com.garvanix.ejson.demo;

public class Manager extends Empolyee {

	private int level;
	private String title;

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
