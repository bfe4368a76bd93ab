// Stand-in for the maker's common library, which no registry serves: only what ejson's files call.
package com.garvanix.common.remote;

public class RemoteExceptionWrapper extends Exception {

	private Response.ExceptionType type;

	public RemoteExceptionWrapper(Throwable cause, Response.ExceptionType type) {
		super(cause);
		this.type = type;
	}
}
