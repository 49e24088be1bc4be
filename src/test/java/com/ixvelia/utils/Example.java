/*
 * Runs as a main program that builds a PersonalInformation and a TelephoneNo and writes both with
 * HibernateAwareObjectMapper. It then reads the person back from its JSON and prints the
 * title-cased full name, the age and both toString forms.
 */
package com.ixvelia.utils;

import java.util.GregorianCalendar;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvelia.utils.hibernate.HibernateAwareObjectMapper;
import com.ixvelia.utils.model.CivilStatus;
import com.ixvelia.utils.model.Gender;
import com.ixvelia.utils.model.PersonalInformation;
import com.ixvelia.utils.model.TelephoneNo;

/**
 * Example, not a test: a person and a phone number written as JSON and the person read back.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		PersonalInformation person = new PersonalInformation();
		person.setFname("juan");
		person.setLname("dela cruz");
		// Month index 7 is August, because GregorianCalendar counts months from zero.
		person.setDob(new GregorianCalendar(1990, 7, 15).getTime());
		person.setGender(Gender.MALE);
		person.setCivilStatus(CivilStatus.MARRIED);
		TelephoneNo phone = new TelephoneNo();
		phone.setCountryCode(TelephoneNo.CountryCode.SG);
		phone.setAreaCode("6");
		phone.setLineNo("5551234");

		ObjectMapper mapper = new HibernateAwareObjectMapper();
		String json = mapper.writeValueAsString(person);
		// The printed name and age come from the parsed copy, so they show what survives the date
		// and enum mappings.
		PersonalInformation read = mapper.readValue(json, PersonalInformation.class);

		System.out.println(json);
		System.out.println(mapper.writeValueAsString(phone));
		System.out.println(StringUtils.toTitleCase(read.getFullName().trim()) + ", age " + read.getAge());
		System.out.println(read + " " + phone);
	}
}
