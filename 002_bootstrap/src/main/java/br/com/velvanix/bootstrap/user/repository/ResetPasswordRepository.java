/*
 * Spring Data repository for ResetPassword records.
 */
package br.com.velvanix.bootstrap.user.repository;

import br.com.velvanix.bootstrap.user.model.resetPassword.ResetPassword;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ResetPasswordRepository extends JpaRepository<ResetPassword, Long> {
  /**
   * Derived query along the path finalUser.userName, so it finds the reset record of the user with
   * that login name.
   */
  Optional<ResetPassword> findByFinalUserUserName(String userName);
}
