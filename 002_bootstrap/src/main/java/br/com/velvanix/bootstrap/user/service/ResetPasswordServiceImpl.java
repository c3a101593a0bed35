/*
 * Sends a reset code to a user and later changes that user's password when the code is given back.
 * The address passed to sendCodeToEmail is used as the login name. A ResetPassword is reused or
 * created, saved, and its code sent by the e-mail notifier. resetPassword checks the code and the
 * password, updates the user through UserService and deletes the record.
 */
package br.com.velvanix.bootstrap.user.service;

import br.com.velvanix.bootstrap.user.model.FinalUser;
import br.com.velvanix.bootstrap.user.model.resetPassword.ResetPassword;
import br.com.velvanix.bootstrap.user.repository.ResetPasswordRepository;
import br.com.velvanix.bootstrap.user.service.notification.NotificationResetPassword;
import br.com.velvanix.notifier.abstraction.Notification;
import br.com.velvanix.notifier.abstraction.Notifier;
import br.com.velvanix.notifier.annotation.NotifierType;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ResetPasswordServiceImpl implements ResetPasswordService {

  @Autowired
  private ResetPasswordRepository repository;

  @Autowired
  private UserService service;

  @Autowired
  @NotifierType(NotifierType.QualifierType.EMAIL)
  private Notifier notifier;

  @Override
  public boolean sendCodeToEmail(String email) {
    if (!this.service.findUser(email).isPresent()) {
      return false;
    }
    final ResetPassword resetPassword = this.createResetPassword(email);
    final Notification notification = new NotificationResetPassword(email, resetPassword.getCode());
    // Saved before sending, so the record exists even when notify returns false.
    this.repository.save(resetPassword);
    return this.notifier.notify(notification);
  }

  private ResetPassword createResetPassword(String userName) {
    final Optional<ResetPassword> resetPassword = this.repository.findByFinalUserUserName(userName);
    // A pending record is reused as it is, so a repeated request sends the same code again.
    if (resetPassword.isPresent()) {
      return resetPassword.get();
    }
    final Optional<FinalUser> user = this.service.findUser(userName);
    // get() relies on sendCodeToEmail having found this user first.
    return new ResetPassword(user.get());
  }

  @Override
  public boolean resetPassword(String userName, String code, String password) {
    final Optional<ResetPassword> resetPassword = this.repository.findByFinalUserUserName(userName);
    if (this.isValidCode(resetPassword, code) && this.service.isPasswordValid(password)) {
      // Set in plain text here; update hashes it with BCrypt before saving.
      resetPassword.get().getFinalUser().setPassword(password);
      this.service.update(resetPassword.get().getFinalUser().getId(), resetPassword.get().getFinalUser());
      // Removing the record means the code cannot be used a second time.
      this.repository.delete(resetPassword.get());
      return true;
    }
    return false;
  }

  @Override
  public boolean isValidCode(Optional<ResetPassword> resetPassword, String code) {
    // A blank stored code never matches, and equals is case-sensitive, so null or differently
    // cased input returns false.
    return resetPassword.isPresent() &&
           StringUtils.hasText(resetPassword.get().getCode()) &&
           resetPassword.get().getCode().equals(code);
  }
}
