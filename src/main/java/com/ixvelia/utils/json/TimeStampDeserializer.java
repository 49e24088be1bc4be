/*
 * Jackson deserializer for "MM/dd/yyyy HH:mm:ss" text on a 24-hour clock, giving a Date in the
 * default time zone. Blank text or null in any case gives null, which matches the empty string
 * TimeStampSerializer writes for a null date; a ParseException is rethrown wrapped in a
 * RuntimeException.
 */
package com.ixvelia.utils.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.ixvelia.utils.StringUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeStampDeserializer extends JsonDeserializer<Date>
{

	@Override
	public Date deserialize(JsonParser jsonParser, DeserializationContext ctxt) throws IOException, JsonProcessingException 
	{
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		String dateTxt = jsonParser.getText();
		
		if (StringUtils.isEmpty(dateTxt) || dateTxt.toLowerCase().equalsIgnoreCase("null")) return null;
		
		try
		{
			return sdf.parse(dateTxt);
		}
		catch (ParseException e)
		{
			throw new RuntimeException(e);
		}
	}

}
