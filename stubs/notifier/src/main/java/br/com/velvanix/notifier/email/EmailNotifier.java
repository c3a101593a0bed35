// Stand-in for the maker's notifier library (stubs/notifier): only the members that the code calls.
package br.com.velvanix.notifier.email;

import br.com.velvanix.notifier.abstraction.Notification;
import br.com.velvanix.notifier.abstraction.Notifier;
import br.com.velvanix.notifier.annotation.NotifierType;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.mail.MailException;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Component;

/**
 * Mails the notification as HTML through the SMTP server of spring.mail.host and spring.mail.port.
 */
@Component
@Qualifier("EMAIL")
@NotifierType(NotifierType.QualifierType.EMAIL)
public class EmailNotifier implements Notifier {

	@Autowired
	private JavaMailSender mailSender;

	@Override
	public boolean notify(Notification notification) {
		try {
			MimeMessage message = mailSender.createMimeMessage();
			MimeMessageHelper helper = new MimeMessageHelper(message, "UTF-8");
			helper.setTo(notification.getAddressee());
			helper.setSubject(notification.getSubject());
			helper.setText(notification.getMessage(), true);
			mailSender.send(message);
			return true;
		} catch (MessagingException | MailException e) {
			return false;
		}
	}

}
