package com.ixvelia.utils.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSerializer extends JsonSerializer<Date>
{

	/**
	 * Writes the same MM/dd/yyyy pattern DateDeserializer reads. Null becomes "", which that
	 * deserializer reads back as null.
	 */
	@Override
	public void serialize(Date date, JsonGenerator jsonGen, SerializerProvider sp) throws IOException, JsonProcessingException 
	{
		// SimpleDateFormat is not thread-safe, so a new one is made per call. That lets one
		// serializer instance be shared across threads. The date is formatted in the JVM's default
		// time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		
		if (date == null) jsonGen.writeString("");
		else jsonGen.writeString(sdf.format(date));
	}

}
