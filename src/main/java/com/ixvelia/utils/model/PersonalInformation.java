/*
 * JPA embeddable person record, mapped to columns through its getters and to JSON through Jackson
 * annotations. Gender and civil status are stored and exchanged as one-letter codes in private
 * string fields, and the public enum getters derive their result from those codes, so the codes
 * are the source of truth. Full name and age are computed on demand and kept out of both JSON and
 * persistence. The same goes for the minimum and maximum birth dates, which JSON can only set.
 */
package com.ixvelia.utils.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixvelia.utils.DateUtils;
import com.ixvelia.utils.StringUtils;
import com.ixvelia.utils.json.DateDeserializer;
import com.ixvelia.utils.json.DateSerializer;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@Embeddable
public class PersonalInformation implements Serializable
{
	private static final long serialVersionUID = -7324315529775060513L;

	private String  fname;
	private String  mname;
	private String  lname;
	private String  suffix;
	private String  nname;
	private Date    dob;
	private Gender  gender 		= Gender.NO_DATA;
	private CivilStatus civilStatus = CivilStatus.NO_DATA;
	private String _gender;
	private String _civilStatus;
	
	private Date minDob;
	private Date maxDob;
	
	@Column(name = "fname")
	public String getFname(){ return fname; }
	public void setFname(String fname){ this.fname = fname; }
	
	@Column(name = "mname")
	public String getMname(){ return mname; }
	public void setMname(String mname){ this.mname = mname; }

	@Column(name = "lname")
	public String getLname(){ return lname; }
	public void setLname(String lname){ this.lname = lname; }

	/**
	 * Each non-blank part is trimmed and prefixed by a space, so the result starts with a space:
	 * fname " First " with no middle name and lname "Last" gives " First Last". The nickname is
	 * not included.
	 */
	@JsonIgnore
	@Transient
	public String getFullName()
	{
		StringBuffer strVal = new StringBuffer();
		
		strVal.append(StringUtils.isEmpty(fname) ? "" : " " + getFname().trim())
		   	  .append(StringUtils.isEmpty(mname) ? "" : " " + getMname().trim())
		   	  .append(StringUtils.isEmpty(lname) ? "" : " " + getLname().trim())
		   	  .append(StringUtils.isEmpty(suffix)? "" : " " + suffix.trim());
		
		return strVal.toString();
	}

	@Column(name = "suffix")
	public String getSuffix(){ return suffix; }
	public void setSuffix(String suffix){ this.suffix = suffix; }
	
	@Column(name = "nname")
	public String getNname(){ return nname; }
	public void setNname(String nname){ this.nname = nname; }
	
	/**
	 * Read by DateDeserializer as MM/dd/yyyy text; written by DateSerializer.
	 */
	@JsonSerialize(using = DateSerializer.class)
	@Column(name = "dob")
	public Date getDob(){ return dob; }
	
	@JsonDeserialize(using = DateDeserializer.class)
	public void setDob(Date dob){ this.dob = dob; }

	/**
	 * Delegates to DateUtils.getAge, so a missing or future dob gives 0.
	 */
	@JsonIgnore
	@Transient
	public int getAge(){ return DateUtils.getAge(getDob()); }

	@JsonIgnore
	@Transient
	public Gender getGender()
	{
		// Looks up the stored code, so a code outside Gender gives null.
		return Gender.get(get_Gender());
	}
	/**
	 * gender must not be null, since its code is read at once; pass NO_DATA when unknown.
	 */
	public void setGender(Gender gender)
	{
		this.gender = gender;
		this._gender = gender.getValue();
	}
	@JsonProperty("gender")
	@Column(name = "gender", columnDefinition="char")
	private String get_Gender()
	{
		return _gender == null ? Gender.NO_DATA.getValue() : _gender;
	}
	/**
	 * A null code becomes NO_DATA's empty code.
	 */
	@JsonProperty("gender")
	private void set_Gender(String gender_){ _gender = gender_ == null ? Gender.NO_DATA.getValue() : gender_; }

	@JsonIgnore
	@Transient
	public CivilStatus getCivilStatus()
	{
		return CivilStatus.get(get_CivilStatus());
	}
	
	public void setCivilStatus(CivilStatus civilStatus)
	{
		this.civilStatus = civilStatus;
		_civilStatus = civilStatus.getValue();
	}
	@JsonProperty("civilStatus")
	@Column(name = "civil_status", columnDefinition="char")
	private String get_CivilStatus()
	{
		return _civilStatus == null ? CivilStatus.NO_DATA.getValue() : _civilStatus;
	}
	@JsonProperty("civilStatus")
	private void set_CivilStatus(String civilStatus_)
	{
		_civilStatus = civilStatus_ == null ? "" : civilStatus_; 
	}
	
	@JsonIgnore
	@Transient
	public Date getMinDob(){ return minDob; }
	@JsonProperty("minDob")
	public void setMinDob(Date minDob) { this.minDob = minDob; }

	@JsonIgnore
	@Transient
	public Date getMaxDob(){ return maxDob; }
	@JsonProperty("maxDob")
	public void setMaxDob(Date maxDob) { this.maxDob = maxDob; }

	/**
	 * Expects the gender code to resolve, since getGender's result is dereferenced.
	 */
	@Override public String toString(){ return "Personal Info[" + getFullName() + " " + getGender().getValue() +"/" + getAge() + "]"; }
	
}
