/*
 * An unchecked exception whose single message is passed to RuntimeException and also kept for
 * getMessageSource.
 */
package br.com.velvanix.bootstrap.user.exception;

public class BusinessException extends RuntimeException{
	
	private static final long serialVersionUID = 8233154685562833694L;
	
	private String messageSource;
	
	public BusinessException(String messageSource) {
		super(messageSource);
		this.messageSource = messageSource;
	}
	public String getMessageSource() {
		return messageSource;
	}

}
