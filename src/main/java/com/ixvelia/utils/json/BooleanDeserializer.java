/*
 * Declares a class in the json package with no members.
 */
package com.ixvelia.utils.json;

public class BooleanDeserializer
{
}
