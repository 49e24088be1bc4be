/*
 * Serves as the entity PersistenceTest maps: because @Id sits on a getter, Hibernate reads and
 * writes every property through the getters and setters. Each @Embedded value object adds its own
 * columns to the Customer table, which is why that test can query fname or country_code directly.
 */
package com.ixvelia.utils;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import com.ixvelia.utils.model.Address;
import com.ixvelia.utils.model.PersonalInformation;
import com.ixvelia.utils.model.TelephoneNo;

/**
 * Test entity: embeds the library's value objects as an application's entity would, with property
 * access, and holds a lazy reference.
 */
@Entity
public class Customer
{
	private Long id;
	private PersonalInformation person;
	private Address address;
	private TelephoneNo phone;
	private Customer referrer;

	/**
	 * GeneratedValue leaves id null until the entity is saved, and the helper in PersistenceTest
	 * takes the assigned key from Session.save.
	 */
	@Id
	@GeneratedValue
	public Long getId(){ return id; }
	public void setId(Long id){ this.id = id; }

	@Embedded
	public PersonalInformation getPerson(){ return person; }
	public void setPerson(PersonalInformation person){ this.person = person; }

	@Embedded
	public Address getAddress(){ return address; }
	public void setAddress(Address address){ this.address = address; }

	@Embedded
	public TelephoneNo getPhone(){ return phone; }
	public void setPhone(TelephoneNo phone){ this.phone = phone; }

	/**
	 * On a loaded Customer the referrer stays an uninitialized proxy until a session reads it,
	 * which is the case the JSON test serializes after closing its session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	public Customer getReferrer(){ return referrer; }
	public void setReferrer(Customer referrer){ this.referrer = referrer; }
}
