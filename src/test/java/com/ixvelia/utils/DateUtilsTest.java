/*
 * Checks DateUtils against dates computed from the current clock or from fixed calendar days:
 * whole-year ages, elapsed-time text, inclusive range checks, day arithmetic and formatting.
 */
package com.ixvelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.ixvelia.utils.model.PersonalInformation;

public class DateUtilsTest
{
	/**
	 * Moves today back by the given years, then forward by the given days, so a positive day count
	 * gives a birthday not yet reached this year; yearsAgo(30, 1) is tomorrow thirty years ago, so
	 * the age is 29.
	 */
	private static Date yearsAgo(int years, int days)
	{
		Calendar cal = new GregorianCalendar();
		cal.add(Calendar.YEAR, -years);
		cal.add(Calendar.DATE, days);
		return cal.getTime();
	}

	@Test
	public void ageCountsWholeYears()
	{
		assertEquals(30, DateUtils.getAge(yearsAgo(30, 0)));
		assertEquals(29, DateUtils.getAge(yearsAgo(30, 1)));
		assertEquals(29, DateUtils.getAge(yearsAgo(30, 40)));
		// A null birth date counts as age 0, and so does a date two days in the future, rather
		// than a negative age.
		assertEquals(0, DateUtils.getAge(null));
		assertEquals(0, DateUtils.getAge(yearsAgo(0, 2)));

		PersonalInformation person = new PersonalInformation();
		// Three days past the 42nd birthday gives 42, so the person's own age agrees with the
		// whole-year count.
		person.setDob(yearsAgo(42, -3));
		assertEquals(42, person.getAge());
	}

	@Test
	public void intervalIsPaddedAndUncapped()
	{
		Date start = new Date(1700000000000L);
		// 26 h 5 m 3 s is (1565 * 60 + 3) * 1000 = 93,903,000 ms; the hours go past 24 without
		// wrapping into days.
		long millis = ((26 * 60 + 5) * 60 + 3) * 1000L;
		assertEquals("26:05:03", DateUtils.getInterval(start, new Date(start.getTime() + millis)));
		// 7.5 s shows as 07, so the partial second is dropped and each field is padded to two
		// digits.
		assertEquals("00:00:07", DateUtils.getInterval(start, new Date(start.getTime() + 7500)));
	}

	@Test
	public void dateChecksAndArithmetic()
	{
		Date start = new GregorianCalendar(2024, Calendar.MARCH, 1).getTime();
		Date end = new GregorianCalendar(2024, Calendar.MARCH, 31).getTime();

		assertTrue(DateUtils.isWithinDateRange(start, start, end));
		assertTrue(DateUtils.isWithinDateRange(end, start, end));
		assertFalse(DateUtils.isWithinDateRange(DateUtils.addDays(start, -1), start, end));
		assertFalse(DateUtils.isWithinDateRange(null, start, end));

		assertTrue(DateUtils.onOrBefore(start, start) && DateUtils.onOrBefore(start, end));
		assertFalse(DateUtils.onOrAfter(start, end));

		// A blank pattern still yields year-month-day text; two days back from 1 March in this
		// leap year is 28 February.
		assertEquals("2024-02-28", DateUtils.format(DateUtils.addDays(start, -2), " "));
		assertEquals("03/31/2024", DateUtils.format(DateUtils.addDays(start, 30), "MM/dd/yyyy"));
		// Compares the clock against the fixed end date, so it holds only when the test runs after
		// that day.
		assertFalse(DateUtils.getSystemDate().before(end));
	}
}
