/*
 * Reset-password flow: send a code to a user, then change the password when the user presents that
 * code.
 */
package br.com.velvanix.bootstrap.user.service;

import br.com.velvanix.bootstrap.user.model.resetPassword.ResetPassword;

import java.util.Optional;

public interface ResetPasswordService {
  boolean sendCodeToEmail(final String email);
  boolean resetPassword(String username, String code, String password);
  boolean isValidCode(Optional<ResetPassword> resetPassword, String code);
}
