/*
 * Static date helpers on GregorianCalendar and SimpleDateFormat in the default time zone: age in
 * whole years, an elapsed "HH:MM:SS" string, inclusive range and ordering checks, day arithmetic
 * and formatting. Each call builds its own Calendar or formatter, so no mutable state is shared
 * between calls; the only common values are the millisecond divisors.
 */
package com.ixvelia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils
{
	//Constant
	public static final String DFLT_DB_DATE_FORMAT = "yyyy-MM-dd";
	
	//Millisecond variables
	static int millisecsDAY = 1000 * 60 * 60 * 24;
	static int millisecsHOUR = 1000 * 60 * 60;
	static int millisecsMINUTE = 1000 * 60;
	static int millisecsSECOND = 1000;
	
	/**
	 * Whole years since dob; 0 when dob is null or later than now.
	 */
	public static int getAge(Date dob)
	{
		if (dob == null) return 0;
		
		Date currDate = new Date();
		
		if (dob.after(currDate)) return 0;
		
    	Calendar dob_cal = new GregorianCalendar();
    	dob_cal.setTime(dob);
    	
    	Calendar currDate_cal = new GregorianCalendar();
    	currDate_cal.setTime(currDate);

    	// Calendar-year difference, less one if this year's birthday hasn't come: born month 6 day
    	// 15 and checked month 6 day 14 thirty years on gives 30, then 29.
    	int age = currDate_cal.get(Calendar.YEAR) - dob_cal.get(Calendar.YEAR);
    	
    	// The empty first branch keeps the full difference when the current month is later.
    	if (currDate_cal.get(Calendar.MONTH) > dob_cal.get(Calendar.MONTH));
    	else if (currDate_cal.get(Calendar.MONTH) < dob_cal.get(Calendar.MONTH)) age--;
    	else if (currDate_cal.get(Calendar.DATE) < dob_cal.get(Calendar.DATE)) age--;
		
		return age;
	}
	
	public static String getInterval(Date toDate, Date fromDate){ return calculateInterval(toDate, fromDate); }

	/**
	 * Measures fromDate minus toDate. Hours are not wrapped at 24, and leftover milliseconds are
	 * dropped: 3,907,000 ms gives 1 hour, then 307,000 gives 5 minutes, then 7,000 gives 7
	 * seconds, so "01:05:07".
	 */
	private static String calculateInterval(Date toDate, Date fromDate)
	{
		long sec_ = 0;
		String hr = ""; 
		String min = "";
		String sec = "";
		
		Calendar startTime = new GregorianCalendar();
		startTime.setTime(toDate);
		
		long endTime = fromDate.getTime();
		long startTime_ = startTime.getTime().getTime();
		long diff_ = endTime - startTime_;
		
		long hr_ = getInterval(diff_, millisecsHOUR);
		startTime.add(Calendar.HOUR, (int) hr_);
		
		// Re-measures from the advanced calendar, so each unit counts only what the larger unit
		// left.
		startTime_ = startTime.getTime().getTime();
		diff_ = endTime - startTime_;
		long min_ = getInterval(diff_, millisecsMINUTE);
		startTime.add(Calendar.MINUTE, (int) min_);
		startTime_ = startTime.getTime().getTime();
		diff_ = endTime - startTime_;

		sec_ = getInterval(diff_, millisecsSECOND);
		
		StringBuffer time = new StringBuffer();
		
		hr = String.valueOf(hr_);
		min = String.valueOf(min_);
		sec = String.valueOf(sec_);
		
		// Pad single-digit values to two digits
		if (hr_ == 0) hr = "00";
		else if (hr_ < 10) hr = "0" + hr_;
		
		if (min_ == 0) min = "00";
		else if (min_ < 10) min = "0" + min_;
		
		if (sec_ == 0) sec = "00";
		else if (sec_ < 10) sec = "0" + sec_;
		
		time.append(hr);
		time.append(":");
		time.append(min);
		time.append(":");
		time.append(sec);
		
		return time.toString();
	}
	
	
	/**
	 * Subtracting the remainder first leaves an exact multiple, so this is truncating division:
	 * 7,500 with val 1,000 gives 7.
	 */
	private static long getInterval(long diffMillisecs, int val)
	{
		long diff_ = diffMillisecs % val;
		diff_ = (diffMillisecs - diff_) / val;
        
		return diff_;
	}
	
	
	/**
	 * Inclusive at both ends; any null argument gives false.
	 */
	public static boolean isWithinDateRange(Date targetDate, Date startDate, Date endDate)
	{
		if (targetDate == null || startDate == null || endDate == null) return false;
		
		return !targetDate.before(startDate) && !targetDate.after(endDate);
	}
	
	/**
	 * Rolls across month and year ends; a negative days moves backwards.
	 */
	public static Date addDays(Date targetDate, int days)
	{
		if (targetDate == null) return null;
		
		GregorianCalendar calendar = new GregorianCalendar();

		calendar.setTime(targetDate);
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}
	
	public static String format(Date targetDate, String dateFormat)
	{
		if (targetDate == null) return null;
		
		SimpleDateFormat sdf = new SimpleDateFormat(DFLT_DB_DATE_FORMAT);

		if (StringUtils.hasText(dateFormat)) sdf.applyPattern(dateFormat);
		
		return sdf.format(targetDate);
	}
	
	
	/**
	 * There is no null check here, so a null targetDate throws NullPointerException.
	 */
	public static boolean onOrBefore(Date targetDate, Date compareDate){ return targetDate.compareTo(compareDate) <= 0; }
	
	public static boolean onOrAfter(Date targetDate, Date compareDate){ return targetDate.compareTo(compareDate) >= 0; }

	
	public static Date getSystemDate(){ return new Date(); }
	
}
