/*
 * Maps one-letter account codes to enum constants and back; NO_DATA holds the empty code, and get
 * returns null for any code not listed.
 */
package com.ixvelia.utils.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AccountType
{
	INDIVIDUAL("I"), COMPANY("C"), FLEET("F"), NO_DATA(""); 
	
    private static final Map<String, AccountType> lookup = new HashMap<String, AccountType>();

    /**
     * Runs after every constant is built, so each value is available here.
     */
    static 
    {
        for (AccountType type : EnumSet.allOf(AccountType.class))
        {
            lookup.put(type.getValue(), type);
        }
    }

	private final String value;
	
	private AccountType(String val) { value = val; }
	
	public String getValue(){ return value; }
	
	public static AccountType get(String type) { return lookup.get(type); }
}
