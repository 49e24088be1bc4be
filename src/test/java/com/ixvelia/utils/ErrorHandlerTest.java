/*
 * Checks that ErrorHandler.logError writes three error entries (a start marker, the trace and an
 * end marker) and returns the start marker. A dynamic Proxy of the commons-logging Log records
 * each error argument.
 */
package com.ixvelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.junit.Test;

import com.ixvelia.utils.model.ApplicationError;
import com.ixvelia.utils.model.ApplicationException;

public class ErrorHandlerTest
{
	@Test
	public void logsMarkersAroundTheTrace()
	{
		final List<Object> logged = new ArrayList<Object>();
		// Only the first argument of error calls is recorded; every other Log method returns null,
		// so a boolean check such as isErrorEnabled would throw on unboxing, and a passing test
		// shows logError calls only error.
		Log log = (Log) Proxy.newProxyInstance(Log.class.getClassLoader(), new Class<?>[] { Log.class },
				(proxy, method, args) -> method.getName().equals("error") ? logged.add(args[0]) : null);

		ApplicationException ex = new ApplicationException("Disk full");
		ApplicationError error = new ApplicationError();
		error.setLogMarker(ErrorHandler.logError(log, ex));
		error.setErrorLog(ErrorHandler.getStackTrace(ex));

		assertEquals(3, logged.size());
		assertEquals(error.getLogMarker(), logged.get(0));
		assertTrue(error.getLogMarker().startsWith(" @ Start Error Log: "));
		assertEquals(error.getErrorLog(), logged.get(1));
		// The trace text starts with the message and a semicolon, followed by tab-indented frames
		// beginning in this test class.
		assertTrue(error.getErrorLog().startsWith("Disk full;\n\tat " + getClass().getName()));
		assertTrue(((String) logged.get(2)).startsWith(" @ End Error Log: "));

		// A null exception logs nothing and returns an empty marker, so the count stays at three.
		assertEquals("", ErrorHandler.logError(log, null));
		assertEquals(3, logged.size());
	}
}
