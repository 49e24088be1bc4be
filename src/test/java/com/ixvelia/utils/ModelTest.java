/*
 * Checks the code lookups of the model enums and the text forms of TelephoneNo and Address.
 */
package com.ixvelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.ixvelia.utils.hibernate.HibernateAwareObjectMapper;
import com.ixvelia.utils.model.AccountType;
import com.ixvelia.utils.model.Address;
import com.ixvelia.utils.model.CivilStatus;
import com.ixvelia.utils.model.Gender;
import com.ixvelia.utils.model.TelephoneNo;
import com.ixvelia.utils.model.TelephoneNo.CountryCode;

public class ModelTest
{
	@Test
	public void codesLookUpTheirConstants()
	{
		// Each enum's get maps a stored code to its constant, for example P to SEPARATED and 1 to
		// US.
		assertEquals(AccountType.FLEET, AccountType.get("F"));
		assertEquals(CivilStatus.SEPARATED, CivilStatus.get("P"));
		assertEquals(Gender.FEMALE, Gender.get("F"));
		assertEquals(CountryCode.US, CountryCode.get("1"));

		// The empty code maps to each enum's NO_DATA constant, while an unknown code such as X
		// gives null, so callers must handle both.
		assertEquals(AccountType.NO_DATA, AccountType.get(""));
		assertEquals(CivilStatus.NO_DATA, CivilStatus.get(""));
		assertEquals(Gender.NO_DATA, Gender.get(""));
		assertEquals(CountryCode.NO_DATA, CountryCode.get(""));

		assertNull(AccountType.get("X"));
		assertNull(CivilStatus.get("X"));
		assertNull(Gender.get("X"));
		assertNull(CountryCode.get("X"));
	}

	@Test
	public void valueObjectsAsText() throws Exception
	{
		// Read from JSON, country code 65 becomes SG, and toString prints +65, a space, then the
		// area code joined to the line number.
		TelephoneNo read = new HibernateAwareObjectMapper().readValue("{\"countryCode\":\"65\",\"areaCode\":\"6\",\"lineNo\":\"5551234\"}", TelephoneNo.class);
		assertEquals(CountryCode.SG, read.getCountryCode());
		assertEquals("+65 65551234", read.toString());

		TelephoneNo built = new TelephoneNo();
		built.setCountryCode(CountryCode.SG);
		built.setAreaCode("6");
		built.setLineNo("5551234");
		// A number built with setters gives the same text as one read from JSON.
		assertEquals("+65 65551234", built.toString());

		Address address = new Address();
		address.setAddrCity("Makati");
		// An unset address line reads back as empty rather than null, and toString lists the city
		// followed by a second, empty part.
		assertEquals("", address.getAddrLine1());
		assertEquals("Address[Makati, ]", address.toString());
	}
}
