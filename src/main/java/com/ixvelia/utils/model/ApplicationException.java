/*
 * A checked exception whose message gets a trailing semicolon: "Not found" becomes "Not found;".
 */
package com.ixvelia.utils.model;

public class ApplicationException extends Exception
{
	private static final long serialVersionUID = -8860329379056662861L;

	public ApplicationException(){ }

	public ApplicationException(String errorMsg){ super(errorMsg+";"); }
}
