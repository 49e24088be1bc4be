/*
 * A Jackson ObjectMapper that registers Hibernate4Module on construction, so it can handle
 * Hibernate lazy-loading proxies.
 */
package com.ixvelia.utils.hibernate;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.hibernate4.Hibernate4Module;

public class HibernateAwareObjectMapper extends ObjectMapper
{
	public HibernateAwareObjectMapper()
	{
		registerModule(new Hibernate4Module());
	}

}
