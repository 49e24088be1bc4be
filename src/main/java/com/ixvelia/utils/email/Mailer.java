/*
 * Sends a plain-text mail through a Spring MailSender injected by setter; setMailSender must be
 * called before sendMail. Only recipient, subject and body are set on the message.
 */
package com.ixvelia.utils.email;

import org.springframework.mail.MailSender;
import org.springframework.mail.SimpleMailMessage;

public class Mailer
{
   private MailSender mailSender;

   public void setMailSender(MailSender mailSender){ this.mailSender = mailSender; }

   public void sendMail(String to, String subject, String body)
   {
      SimpleMailMessage message = new SimpleMailMessage();

      message.setTo(to);
      message.setSubject(subject);
      message.setText(body);
      mailSender.send(message);
   }
}
