/*
 * Jackson deserializer that turns "MM/dd/yyyy" text into a Date in the default time zone. Blank
 * text, or the word null in any case, yields null; unparseable text is rethrown as a
 * RuntimeException wrapping the ParseException.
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

public class DateDeserializer extends JsonDeserializer<Date>
{

	@Override
	public Date deserialize(JsonParser jsonParser, DeserializationContext ctxt) throws IOException, JsonProcessingException 
	{
		// Built per call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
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
