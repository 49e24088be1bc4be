/*
 * Maps one-letter civil status codes to constants; get gives null for unknown codes.
 */
package com.ixvelia.utils.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum CivilStatus
{
	/**
	 * Codes must stay unique, because a repeated code would make the later constant replace the
	 * earlier one in lookup.
	 */
	SINGLE("S"), MARRIED("M"), SEPARATED("P"), NO_DATA(""); 
	
    private static final Map<String, CivilStatus> lookup = new HashMap<String, CivilStatus>();

    static 
    {
        for (CivilStatus sts : EnumSet.allOf(CivilStatus.class))
        {
            lookup.put(sts.getValue(), sts);
        }
    }

	private final String value;
	
	private CivilStatus(String val) { value = val; }
	
	public String getValue(){ return value; }
	
	public static CivilStatus get(String type) { return lookup.get(type); }
}
