/*
 * Serializable holder for an error message, an error log text and a log marker. Each getter
 * returns an empty string instead of null, while the setters store whatever they are given.
 */
package com.ixvelia.utils.model;

import java.io.Serializable;

public class ApplicationError implements Serializable
{
	private static final long serialVersionUID = -5904176217101953969L;
	
	private String errorMsg;
	private String errorLog;
	private String logMarker;
	
	public String getErrorMsg(){ return errorMsg == null ? "" : errorMsg;  }
	public void setErrorMsg(String errorMsg){ this.errorMsg = errorMsg; }

	public String getErrorLog(){ return errorLog == null ? "" : errorLog; }
	public void setErrorLog(String errorLog){ this.errorLog = errorLog; }

	public String getLogMarker(){ return logMarker == null ? "" : logMarker; }
	public void setLogMarker(String logMarker){ this.logMarker = logMarker; }
}
