/*
 * Null-tolerant string checks and small text transforms: blank tests, title and sentence case, and
 * mapping '*' and '?' wildcards to SQL LIKE's '%' and '_'.
 */
package com.ixvelia.utils;

public class StringUtils
{
	public static boolean hasText(String val){ return val != null && val.trim().length() > 0; }

	/**
	 * Unlike the String form there is no trim, so a buffer holding only spaces counts as text.
	 */
	public static boolean hasText(StringBuffer val){ return val != null && val.length() > 0; }
	
	public static boolean isEmpty(String val){ return !hasText(val); }

	public static boolean isEmpty(StringBuffer val){ return !hasText(val); }
	
	public static boolean isEmpty(Object[] val){ return val == null || val.length < 1; }
	

	public static String toTitleCase(String value)
	{
		String delim = " ";
		String nextDelim = "";
		
		StringBuffer strVal = new StringBuffer();
		if (StringUtils.hasText(value))
		{
			// Lowercases, then splits on single spaces; the empty pieces from doubled spaces are
			// rejoined with spaces, so "hELLO  wORLD" becomes "Hello  World".
			String[] sVal = value.toLowerCase().split(delim);
			
			for (int i = 0; i < sVal.length; i++)
			{
				strVal.append(nextDelim)
					  .append(sVal[i].length() > 0 ? sVal[i].substring(0, 1).toUpperCase() : "")
					  .append(sVal[i].length() > 1 ? sVal[i].substring(1, sVal[i].length()) : "");
				
				nextDelim = delim;
			}
		}
		
		return strVal.toString();
	}
	
	public static String toSentenceCase(String value)
	{
		String strVal = "";
		if (StringUtils.hasText(value))
		{
			// Only the first character is raised; the rest keeps its case.
			strVal = value.substring(0, 1).toUpperCase();
			
			if (value.length() > 1) strVal += value.substring(1, value.length());
				 
		}
				
		return strVal;
	}
	
	
	/**
	 * Null or blank input is returned unchanged; "jo*n?" becomes "jo%n_".
	 */
	public static String replaceWildcardChar(String value)
	{
		if (StringUtils.hasText(value))
		{
			char[] charVal = value.toCharArray();
			for (int i = 0; i < charVal.length; i++)
			{
				if (charVal[i] == '*') charVal[i] = '%';
				if (charVal[i] == '?') charVal[i] = '_';
			}
			value = new String(charVal);
		}
				
		return value;
	}
}
