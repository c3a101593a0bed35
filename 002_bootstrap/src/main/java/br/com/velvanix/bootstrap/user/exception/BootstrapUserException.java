/*
 * Unchecked exception whose text is a message key, such as message.invalid-username, kept both as
 * the exception message and in messageSource.
 */
package br.com.velvanix.bootstrap.user.exception;

public class BootstrapUserException extends RuntimeException {
  private static final long serialVersionUID = 8233154685562833694L;
  private String messageSource;

  public BootstrapUserException(String messageSource) {
    super(messageSource);
    this.messageSource = messageSource;
  }

  public String getMessageSource() {
    return this.messageSource;
  }
}
