/*
 * User operations: create and update with validation, checks for a free login name and a long
 * enough password, lookups by id, by name or all users, and a user's Android token.
 */
package br.com.velvanix.bootstrap.user.service;

import br.com.velvanix.bootstrap.user.model.FinalUser;

import java.util.List;
import java.util.Optional;

public interface UserService {
  FinalUser save(FinalUser user);
  FinalUser update(long id, FinalUser user);
  boolean isUserNameValid(String userName);
  boolean isPasswordValid(String password);
  FinalUser findById(long id);
  List<FinalUser> findAll();
  Optional<FinalUser> findUser(String userName);
  String findAndroidToken(String userName);
}
