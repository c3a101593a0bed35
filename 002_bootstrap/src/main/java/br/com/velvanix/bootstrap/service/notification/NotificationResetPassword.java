/*
 * Email notification carrying a password reset code, with a fixed Portuguese subject and an HTML
 * message that shows the code in bold.
 */
package br.com.velvanix.bootstrap.service.notification;

import br.com.velvanix.notifier.abstraction.Notification;

import org.springframework.util.StringUtils;

public class NotificationResetPassword implements Notification {

	private static final long serialVersionUID = 7747621268268216592L;
	private String email;
	private String code;

	/**
	 * hasText rejects null, empty and whitespace-only values, so both fields always hold visible
	 * text.
	 */
	public NotificationResetPassword(String email, String code) {
		if (!StringUtils.hasText(email))
			throw new IllegalArgumentException("The email can not be null or empty.");

		if (!StringUtils.hasText(code))
			throw new IllegalArgumentException("The token can not be null or empty.");

		this.email = email;
		this.code = code;
	}

	@Override
	public String getAddressee() {
		// Trims surrounding whitespace, which hasText still allows around the address.
		return email.trim();
	}

	@Override
	public String getSubject() {
		return "Informações para redefinir sua senha";
	}

	@Override
	public String getMessage() {
		return "Código para redefinir sua senha: <strong>" + code + "</strong>";
	}

}
