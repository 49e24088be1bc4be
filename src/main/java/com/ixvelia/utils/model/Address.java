/*
 * JPA embeddable postal address whose column mappings sit on the getters. Every getter returns an
 * empty string in place of null, so callers never see null, and toString shows only city and
 * province.
 */
package com.ixvelia.utils.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Address implements Serializable
{
	private static final long serialVersionUID = 9174347705055346897L;

	private String addrLine1;
	private String addrLine2;
	private String addrCity;
	private String addrProvince; 
	private String addrZipCode;
	private String addrCountry; 
	
	
	/**
	 * The null-to-empty substitution happens on read only; the setters store null as given.
	 */
	@Column(name = "addr_line_1")
	public String getAddrLine1(){ return addrLine1 == null ? "" : addrLine1; }
	public void setAddrLine1(String addrLine1){ this.addrLine1 = addrLine1; }

	@Column(name = "addr_line_2")
	public String getAddrLine2(){ return addrLine2 == null ? "" : addrLine2; }
	public void setAddrLine2(String addrLine2){ this.addrLine2 = addrLine2; }

	@Column(name = "addr_city")
	public String getAddrCity(){ return addrCity == null ? "" : addrCity; }
	public void setAddrCity(String addrCity){ this.addrCity = addrCity; }

	@Column(name = "addr_province")
	public String getAddrProvince(){ return addrProvince == null ? "" : addrProvince; }
	public void setAddrProvince(String addrProvince){ this.addrProvince = addrProvince; }

	@Column(name = "addr_zip_code")
	public String getAddrZipCode(){ return addrZipCode == null ? "" : addrZipCode; }
	public void setAddrZipCode(String addrZipCode){ this.addrZipCode = addrZipCode; }
	
	/**
	 * City "X" and province "Y" print as Address[X, Y]; unset parts print as empty.
	 */
	@Override public String toString(){ return "Address[" + getAddrCity() + ", " + getAddrProvince() + "]"; }
}
