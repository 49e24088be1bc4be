/*
 * Checks StringUtils emptiness tests on strings, buffers and arrays, the two case conversions and
 * wildcard translation.
 */
package com.ixvelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest
{
	@Test
	public void textChecksAndCasing()
	{
		// Whitespace-only strings count as empty, but a StringBuffer holding a space does not.
		assertTrue(StringUtils.isEmpty("   "));
		assertTrue(StringUtils.hasText(" a "));
		assertTrue(StringUtils.isEmpty(new StringBuffer()));
		assertFalse(StringUtils.isEmpty(new StringBuffer(" ")));
		assertTrue(StringUtils.isEmpty(new Object[0]));
		assertFalse(StringUtils.isEmpty(new Object[] { "x" }));

		assertEquals("Juan Dela Cruz", StringUtils.toTitleCase("jUAN dela cRUZ"));
		assertEquals("", StringUtils.toTitleCase(" "));
		// Only the first character is upper-cased; the rest keep their case.
		assertEquals("JUAN dela cruz", StringUtils.toSentenceCase("jUAN dela cruz"));
		assertEquals("", StringUtils.toSentenceCase(null));
	}

	@Test
	public void wildcardsBecomeSqlLike()
	{
		// * becomes % and ? becomes _, the SQL LIKE wildcards.
		assertEquals("%dela_cruz%", StringUtils.replaceWildcardChar("*dela?cruz*"));
	}
}
