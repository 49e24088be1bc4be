/*
 * Maps one-letter gender codes to constants through a map filled once at class load; NO_DATA holds
 * the empty code, and get returns null for any code not listed.
 */
package com.ixvelia.utils.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Gender
{
	MALE("M"), FEMALE("F"), NO_DATA(""); 
	
    private static final Map<String, Gender> lookup = new HashMap<String, Gender>();

    static 
    {
        for (Gender type : EnumSet.allOf(Gender.class))
        {
            lookup.put(type.getValue(), type);
        }
    }

	private final String value;
	
	private Gender(String val) { value = val; }
	
	public String getValue(){ return value; }
	
	public static Gender get(String type) { return lookup.get(type); }
}
