// Stand-in for the maker's common library, which no registry serves: only what ejson's files call.
package com.garvanix.common.remote;

public class Response {

	public enum ExceptionType {
		ET_CE_CONNECTION_ERROR
	}
}
