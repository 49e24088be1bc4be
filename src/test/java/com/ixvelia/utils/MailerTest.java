/*
 * Starts an in-memory GreenMail SMTP server on a free local port and points a JavaMailSenderImpl
 * at it. It then checks that Mailer.sendMail delivers one message with the given recipient,
 * subject and body through the sender injected with setMailSender.
 */
package com.ixvelia.utils;

import static org.junit.Assert.assertEquals;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.ixvelia.utils.email.Mailer;

public class MailerTest
{
	@Test
	public void sendsThroughTheCallersMailSender() throws Exception
	{
		// dynamicPort lets the server pick an unused port, which is read back through getSmtp for
		// the sender.
		GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
		smtp.start();
		try
		{
			JavaMailSenderImpl sender = new JavaMailSenderImpl();
			sender.setHost("127.0.0.1");
			sender.setPort(smtp.getSmtp().getPort());

			Mailer mailer = new Mailer();
			mailer.setMailSender(sender);
			mailer.sendMail("juan@example.com", "Welcome", "Hello Juan");

			MimeMessage[] received = smtp.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("juan@example.com", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
			assertEquals("Welcome", received[0].getSubject());
			// The body is trimmed because the received text may end with a line break.
			assertEquals("Hello Juan", GreenMailUtil.getBody(received[0]).trim());
		}
		finally
		{
			// Stopping in finally frees the port even when an assertion fails.
			smtp.stop();
		}
	}
}
