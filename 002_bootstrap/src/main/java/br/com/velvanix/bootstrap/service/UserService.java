/*
 * Contract for user management: validation, saving, lookups by id or user name, Android token
 * lookup and a two-step password reset by emailed code.
 */
package br.com.velvanix.bootstrap.service;

import br.com.velvanix.bootstrap.user.model.User;

import java.util.List;
import java.util.Optional;

public interface UserService<T extends User> {
	T save(T user);
	boolean isUserNameValid(T user);
	boolean isPasswordValid(String password);
	T findById(long id);
	List<T> findAll();
	Optional<T> findUser(String userName);
	String findAndroidToken(String userName);

	boolean sendResetPasswordCodeToEmail(String email);
	boolean resetPassword(String userName, String code, String password);
}
