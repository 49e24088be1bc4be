/*
 * Builds one Hibernate SessionFactory per class on an in-memory H2 database whose schema is
 * generated from Customer, and shares it across tests through a static field. The first test saves
 * a Customer, checks the raw column values with SQL, then reloads it through Hibernate. The second
 * saves a referral pair and serializes a reloaded customer whose referrer was never fetched.
 */
package com.ixvelia.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvelia.utils.hibernate.HibernateAwareObjectMapper;
import com.ixvelia.utils.model.Address;
import com.ixvelia.utils.model.CivilStatus;
import com.ixvelia.utils.model.Gender;
import com.ixvelia.utils.model.PersonalInformation;
import com.ixvelia.utils.model.TelephoneNo;
import com.ixvelia.utils.model.TelephoneNo.CountryCode;

public class PersistenceTest
{
	private static SessionFactory sessionFactory;

	@BeforeClass
	public static void openDatabase()
	{
		Configuration cfg = new Configuration().addAnnotatedClass(Customer.class)
				.setProperty("hibernate.connection.driver_class", "org.h2.Driver")
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:utils;DB_CLOSE_DELAY=-1")
				.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
				.setProperty("hibernate.hbm2ddl.auto", "create");
		sessionFactory = cfg.buildSessionFactory(new StandardServiceRegistryBuilder().applySettings(cfg.getProperties()).build());
	}

	@AfterClass
	public static void closeDatabase(){ sessionFactory.close(); }

	/**
	 * Saves in its own session and commits, so later sessions read the row from the database
	 * rather than a cached instance; returns the generated key.
	 */
	private static Long save(Customer customer)
	{
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		Long id = (Long) session.save(customer);
		session.getTransaction().commit();
		session.close();
		return id;
	}

	@Test
	public void valueObjectsAreStoredInTheirColumns()
	{
		Date dob = new GregorianCalendar(1985, Calendar.JANUARY, 31).getTime();
		Customer customer = new Customer();
		customer.setPerson(new PersonalInformation());
		customer.getPerson().setFname("Maria");
		customer.getPerson().setDob(dob);
		customer.getPerson().setGender(Gender.FEMALE);
		customer.getPerson().setCivilStatus(CivilStatus.SINGLE);
		customer.setAddress(new Address());
		customer.getAddress().setAddrCity("Cebu");
		customer.setPhone(new TelephoneNo());
		customer.getPhone().setCountryCode(CountryCode.MY);
		customer.getPhone().setAreaCode("2");
		customer.getPhone().setLineNo("1234567");
		Long id = save(customer);

		Session session = sessionFactory.openSession();
		// Native SQL reads the stored columns directly, which checks the column names and
		// encodings the embedded types define.
		Object[] row = (Object[]) session.createSQLQuery("select fname, dob, gender, civil_status, addr_city, country_code, line_no from Customer where id = ?")
				.setParameter(0, id).uniqueResult();
		// Gender and civil status are stored as the single characters F and S, and MY as its
		// dialing number 60. The date is compared as milliseconds so the SQL date type returned by
		// the driver need not equal a java.util.Date.
		assertArrayEquals(new Object[] { "Maria", dob.getTime(), 'F', 'S', "Cebu", "60", "1234567" },
				new Object[] { row[0], ((Date) row[1]).getTime(), row[2], row[3], row[4], row[5], row[6] });

		Customer loaded = (Customer) session.get(Customer.class, id);
		assertEquals("Maria", loaded.getPerson().getFname());
		assertEquals(dob.getTime(), loaded.getPerson().getDob().getTime());
		assertEquals(Gender.FEMALE, loaded.getPerson().getGender());
		assertEquals(CivilStatus.SINGLE, loaded.getPerson().getCivilStatus());
		assertEquals("Cebu", loaded.getAddress().getAddrCity());
		assertEquals(CountryCode.MY, loaded.getPhone().getCountryCode());
		// Reloaded, the number prints +60, a space, area code 2 and the line number.
		assertEquals("+60 21234567", loaded.getPhone().toString());
		session.close();
	}

	@Test
	public void unloadedLazyReferenceIsWrittenAsNull() throws Exception
	{
		Customer referrer = new Customer();
		// The referrer is saved first so the customer's foreign key points to an existing row.
		save(referrer);
		Customer customer = new Customer();
		customer.setReferrer(referrer);
		Long id = save(customer);

		Session session = sessionFactory.openSession();
		Customer loaded = (Customer) session.get(Customer.class, id);
		// Closing the session before serializing leaves the referrer an uninitialized proxy that
		// can no longer be fetched.
		session.close();

		// HibernateAwareObjectMapper writes the unfetched proxy as null instead of forcing a load.
		String json = new HibernateAwareObjectMapper().writeValueAsString(loaded);
		assertTrue(json, json.contains("\"referrer\":null"));
		try
		{
			// A plain ObjectMapper tries to serialize the proxy and throws, which the catch
			// expects.
			new ObjectMapper().writeValueAsString(loaded);
			fail("a plain ObjectMapper wrote the unloaded proxy");
		}
		catch (Exception expected)
		{
		}
	}
}
