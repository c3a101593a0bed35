/*
 * Turns controller exceptions into responses: a BootstrapUserException becomes 400 with a
 * localized message, and an EmptyResultDataAccessException becomes 404 with no body.
 */
package br.com.velvanix.bootstrap.user.exception;

import java.util.Collections;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * A refused user answers 400 with the text of its message key; a missing one answers 404.
 */
@ControllerAdvice
public class BootstrapUserExceptionHandler {

  @Autowired
  private MessageSource messageSource;

  @ExceptionHandler(BootstrapUserException.class)
  public ResponseEntity<Map<String, String>> handleBootstrapUserException(BootstrapUserException ex) {
    // The exception's getMessageSource() value is used as a message key in the request's locale; a
    // key with no message makes getMessage throw NoSuchMessageException.
    String message = this.messageSource.getMessage(ex.getMessageSource(), null, LocaleContextHolder.getLocale());
    // The body is a one-entry JSON object, which the tests read as $.message.
    return ResponseEntity.badRequest().body(Collections.singletonMap("message", message));
  }

  @ExceptionHandler(EmptyResultDataAccessException.class)
  public ResponseEntity<Void> handleEmptyResultDataAccessException() {
    return ResponseEntity.notFound().build();
  }
}
