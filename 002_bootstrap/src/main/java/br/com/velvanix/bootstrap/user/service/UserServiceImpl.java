/*
 * Creates, updates and looks up FinalUser records through FinalUserRepository. save and update
 * both validate first and throw BootstrapUserException with a message key on failure. They then
 * hash the password with BCrypt unless it already has the BCrypt shape, so a user that is loaded
 * and saved again keeps its hash.
 */
package br.com.velvanix.bootstrap.user.service;

import br.com.velvanix.bootstrap.user.exception.BootstrapUserException;
import br.com.velvanix.bootstrap.user.model.FinalUser;
import br.com.velvanix.bootstrap.user.repository.FinalUserRepository;

import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {

  /**
   * Whole-string match: $2, an optional a, y or b, $, two cost digits, $, then 53 characters of
   * the BCrypt alphabet, as in a 60-character $2a$ hash.
   */
  private static final Pattern BCRYPT_PATTERN = Pattern.compile("\\A\\$2(a|y|b)?\\$\\d\\d\\$[./0-9A-Za-z]{53}");

  @Autowired
  private FinalUserRepository repository;

  @Override
  public FinalUser save(FinalUser user) {
    if (user == null) {
      throw new NullPointerException("The user cannot be null");
    }
    if (!this.isUserNameValid(user.getUserName())) {
      throw new BootstrapUserException("message.invalid-username");
    }
    if (!this.isPasswordValid(user.getPassword())) {
      throw new BootstrapUserException("message.invalid-password");
    }
    user.setPassword(this.encodePassword(user));
    return this.repository.save(user);
  }


  @Override
  public FinalUser update(long id, FinalUser user) {

    // An unknown id throws EmptyResultDataAccessException here, before the null check runs.
    final FinalUser userSaved = findById(id);

    if (user == null) {
      throw new NullPointerException("The user cannot be null");
    }
    // Passes only when user.equals(userSaved) holds against the stored record.
    if (!this.hasSameUserName(user, userSaved)) {
      throw new BootstrapUserException("message.invalid-username");
    }
    // A stored 60-character hash meets this 8-character minimum, and encodePassword then keeps it
    // unchanged.
    if (!this.isPasswordValid(user.getPassword())) {
      throw new BootstrapUserException("message.invalid-password");
    }

    user.setPassword(this.encodePassword(user));
    // Copies every property but id, so the stored record keeps its key.
    BeanUtils.copyProperties(user, userSaved, "id");

    return this.repository.save(userSaved);
  }

  // Passwords in BCrypt format are taken as already encoded.
  private String encodePassword(FinalUser user) {
    return BCRYPT_PATTERN.matcher(user.getPassword()).matches() ? user.getPassword() : this.getPasswordEncoder().encode(user.getPassword());
  }

  private boolean hasSameUserName(FinalUser user, FinalUser userSaved) {
    return user.equals(userSaved);
  }

  /**
   * Registered as a bean too, but encodePassword calls it directly, so each encode gets a new
   * default encoder.
   */
  @Bean
  public BCryptPasswordEncoder getPasswordEncoder() {
    return new BCryptPasswordEncoder();
  }

  @Override
  public boolean isUserNameValid(String userName) {
    Optional<FinalUser> userSearch = this.findUser(userName);
    return !userSearch.isPresent();
  }

  @Override
  public boolean isPasswordValid(String password) {
    // abc12345, with 8 characters, passes; abc1234, with 7, fails.
    return password != null && password.length() >= 8;
  }

  @Override
  public FinalUser findById(long id) {
    final FinalUser finalUser = this.repository.findOne(id);
    if (finalUser != null) {
      return finalUser;
    }
    // Thrown with an expected size of 1 when findOne returns no row for the id.
    throw new EmptyResultDataAccessException(1);
  }

  @Override
  public List<FinalUser> findAll() {
    return this.repository.findAll();
  }

  @Override
  public Optional<FinalUser> findUser(String userName) {
    return this.repository.findByUserName(userName);
  }

  @Override
  public String findAndroidToken(String userName) {
    // Null when the user is missing, has no token, or the token string is null.
    return this.repository.findByUserName(userName).map(user -> user.getAndroidToken()).map(token -> token.getToken()).orElse(null);
  }
}
