/*
 * Writes an exception to a commons-logging Log as three error entries: a timestamped start marker,
 * then the message and stack frames, then an end marker. Both methods lock on the class, so two
 * logError calls never interleave their entries.
 */
package com.ixvelia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;

public class ErrorHandler
{
	public static synchronized String logError(Log applicationLog, Exception ex)
	{
		String logMarker = "";
		
	    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
		if (ex != null)
		{
		    logMarker = " @ Start Error Log: " + sdf.format(new Date());
			applicationLog.error(logMarker);
			
			applicationLog.error(getStackTrace(ex));
			
			applicationLog.error(" @ End Error Log: " + sdf.format(new Date()));
		}
	    
		// Empty when ex is null, and in that case nothing is logged.
		return logMarker;
	}
	
	public static synchronized String getStackTrace(Exception ex)
	{
		if (ex == null) return "";
	    StringBuffer msg = new StringBuffer();
	    
	    if (ex.getMessage() != null && ex.getMessage().trim().length() >= 1) msg.append(ex.getMessage() + "\n");

		StackTraceElement[] stackTrace = ex.getStackTrace();
		if (stackTrace != null && stackTrace.length > 0) for (StackTraceElement traceElm : stackTrace) msg.append("\tat " + traceElm + "\n");
	    
	    return msg.toString();
	}

}
