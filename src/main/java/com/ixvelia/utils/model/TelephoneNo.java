/*
 * JPA embeddable phone number made of a country calling code, an area code and a line number. The
 * country is kept as its calling-code string, which is what JSON and the database exchange. The
 * enum getter looks the constant up from that string, and an unset or null code falls back to PH's
 * calling code, 63.
 */
package com.ixvelia.utils.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@Embeddable
public class TelephoneNo implements Serializable
{
	/**
	 * Pairs country codes with their calling codes; get returns null for a calling code not
	 * listed, such as 44.
	 */
	public enum CountryCode
	{
	       PH("63"), ID("62"), MY("60"), SG("65"), TH("66"), US("1"), NO_DATA("");
    	
	       private static final Map<String, CountryCode> lookup = new HashMap<String, CountryCode>();

	        static 
	        {
	            for (CountryCode code : EnumSet.allOf(CountryCode.class))
	            {
	                lookup.put(code.getValue(), code);
	            }
	        }

	    	private final String value;
	    	
	    	private CountryCode(String val) { value = val; }
	    	
	    	public String getValue(){ return value; }
	    	
	    	public static CountryCode get(String type) { return lookup.get(type); }
	}

	
	private static final long serialVersionUID = 6681424862019801716L;
	
	private CountryCode countryCode = CountryCode.PH;
	private String areaCode;
	private String lineNo;
	
	private String _countryCode;
	
	@JsonIgnore
	@Transient
	public CountryCode getCountryCode(){ return CountryCode.get(get_CountryCode()); }
	/**
	 * countryCode must not be null, as its value is read at once.
	 */
	public void setCountryCode(CountryCode countryCode)
	{
		 this.countryCode = countryCode;
		 _countryCode = countryCode.getValue();
	}
	@JsonProperty("countryCode")
	@Column(name = "country_code")
	private String get_CountryCode(){ return _countryCode == null ? CountryCode.PH.getValue() : _countryCode; }
	@JsonProperty("countryCode")
	private void set_CountryCode(String countryCode_){ _countryCode = countryCode_ == null ? CountryCode.PH.getValue() : countryCode_; }
	
	/**
	 * Area code and line number have no default; when unset, they print as null in toString.
	 */
	@Column(name = "area_code")
	public String getAreaCode(){ return areaCode; }
	public void setAreaCode(String areaCode){ this.areaCode = areaCode; }
	
	@Column(name = "line_no")
	public String getLineNo(){ return lineNo; }
	public void setLineNo(String lineNo){ this.lineNo = lineNo; }

	/**
	 * Reads the stored code, as getCountryCode does. Area code and line number are joined with
	 * no separator.
	 */
	@Override public String toString(){ return "+" + get_CountryCode() + " " + getAreaCode() + getLineNo(); }
}
