/*
 * Verifies the JSON form of the model through HibernateAwareObjectMapper, and of java.util.Date
 * through the paired date and timestamp serializers registered on plain ObjectMappers. The first
 * test writes a person, checks the date and code forms, then reads it back. The second round-trips
 * each format and checks blank, NULL and unparsable text.
 */
package com.ixvelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.ixvelia.utils.hibernate.HibernateAwareObjectMapper;
import com.ixvelia.utils.json.DateDeserializer;
import com.ixvelia.utils.json.DateSerializer;
import com.ixvelia.utils.json.TimeStampDeserializer;
import com.ixvelia.utils.json.TimeStampSerializer;
import com.ixvelia.utils.model.CivilStatus;
import com.ixvelia.utils.model.Gender;
import com.ixvelia.utils.model.PersonalInformation;
import com.ixvelia.utils.model.TelephoneNo;
import com.ixvelia.utils.model.TelephoneNo.CountryCode;

public class JsonTest
{
	private final ObjectMapper mapper = new HibernateAwareObjectMapper();

	@Test
	public void personRoundTrips() throws Exception
	{
		Date dob = new GregorianCalendar(1990, Calendar.AUGUST, 15).getTime();
		PersonalInformation person = new PersonalInformation();
		person.setFname("Juan");
		person.setLname("Dela Cruz");
		person.setDob(dob);
		person.setGender(Gender.MALE);
		person.setCivilStatus(CivilStatus.MARRIED);
		person.setMinDob(dob);

		String json = mapper.writeValueAsString(person);
		// dob is written as MM/dd/yyyy, and both enums appear as one-letter codes rather than
		// constant names.
		assertTrue(json, json.contains("\"dob\":\"08/15/1990\""));
		assertTrue(json, json.contains("\"gender\":\"M\""));
		assertTrue(json, json.contains("\"civilStatus\":\"M\""));
		// minDob is left out when writing, yet the read below accepts it, so the property is
		// ignored only on output.
		assertFalse(json, json.contains("minDob"));

		// replace changes every closing brace, so this relies on the person JSON having just the
		// outer one; 86400000 ms is one day after the epoch.
		PersonalInformation read = mapper.readValue(json.replace("}", ",\"minDob\":86400000}"), PersonalInformation.class);
		assertEquals(dob, read.getDob());
		assertEquals(Gender.MALE, read.getGender());
		assertEquals(CivilStatus.MARRIED, read.getCivilStatus());
		assertEquals(86400000L, read.getMinDob().getTime());

		// With mutator inference off and only public setters visible, Jackson can't write through
		// a hidden field or setter just because a getter is visible, so these reads pass only if
		// civilStatus and countryCode have their own public or annotated way in.
		ObjectMapper annotatedOnly = new HibernateAwareObjectMapper().disable(MapperFeature.INFER_PROPERTY_MUTATORS)
				.setVisibility(PropertyAccessor.SETTER, Visibility.PUBLIC_ONLY);
		assertEquals(CivilStatus.MARRIED, annotatedOnly.readValue(json, PersonalInformation.class).getCivilStatus());
		// The country code is read from its dialing number: 65 gives SG.
		assertEquals(CountryCode.SG, annotatedOnly.readValue("{\"countryCode\":\"65\"}", TelephoneNo.class).getCountryCode());
	}

	private ObjectMapper mapperOf(JsonSerializer<Date> serializer, JsonDeserializer<Date> deserializer)
	{
		// A bare ObjectMapper carrying only the given Date pair, so nothing from
		// HibernateAwareObjectMapper affects the result.
		return new ObjectMapper().registerModule(new SimpleModule().addSerializer(Date.class, serializer).addDeserializer(Date.class, deserializer));
	}

	@Test
	public void datesAndTimestampsRoundTrip() throws Exception
	{
		ObjectMapper dates = mapperOf(new DateSerializer(), new DateDeserializer());
		ObjectMapper stamps = mapperOf(new TimeStampSerializer(), new TimeStampDeserializer());
		Date day = new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime();
		Date stamp = new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 23, 5, 9).getTime();

		assertEquals("\"02/29/2024\"", dates.writeValueAsString(day));
		// Equality holds after the round trip because the day is at local midnight, which
		// MM/dd/yyyy keeps.
		assertEquals(day, dates.readValue(dates.writeValueAsString(day), Date.class));
		assertEquals("\"02/29/2024 23:05:09\"", stamps.writeValueAsString(stamp));
		// The stamp has whole seconds only, which the timestamp pattern keeps, so the parsed value
		// is equal.
		assertEquals(stamp, stamps.readValue(stamps.writeValueAsString(stamp), Date.class));

		for (ObjectMapper each : new ObjectMapper[] { dates, stamps })
		{
			// Both deserializers turn blank text and the word NULL into null.
			assertNull(each.readValue("\" \"", Date.class));
			assertNull(each.readValue("\"NULL\"", Date.class));
			try
			{
				// Unparsable text must raise a RuntimeException; a checked exception would escape
				// the catch and fail the test as well.
				each.readValue("\"15th of May\"", Date.class);
				fail("unparsable text was read");
			}
			catch (RuntimeException expected)
			{
			}
		}
	}
}
