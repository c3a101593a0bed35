/*
 * Generic user service that validates and saves users, hashes passwords with BCrypt and runs the
 * reset-password flow by e-mail, with each subclass supplying the repository for its user type.
 * Every write goes through save, which rejects a name that is taken or a password under 8
 * characters. save hashes only values not already in BCrypt form, so saving a user again keeps the
 * stored hash. Reset is two calls: sendResetPasswordCodeToEmail creates, stores and mails a code,
 * then resetPassword checks that code, clears it and stores the new password.
 */
package br.com.velvanix.bootstrap.object.service;

import br.com.velvanix.bootstrap.object.model.user.User;
import br.com.velvanix.bootstrap.object.repository.UserRepository;
import br.com.velvanix.bootstrap.object.service.notification.NotificationResetPassword;
import br.com.velvanix.notifier.abstraction.Notification;
import br.com.velvanix.notifier.abstraction.Notifier;

import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public abstract class AbstractUserService <T extends User> implements UserService<T> {

    /**
     * Matches a whole BCrypt hash: version 2, 2a, 2b or 2y, a two-digit cost, then 53 characters
     * of salt and digest.
     */
    private static final Pattern BCRYPT_PATTERN = Pattern.compile("\\A\\$2[aby]?\\$\\d\\d\\$[./0-9A-Za-z]{53}");

    @Autowired
    @Qualifier("EMAIL")
    private Notifier notifier;

    /**
     * Every data access in this class goes through the repository returned here.
     */
    protected abstract UserRepository<T> getRepository();

    @Override
    public T save(T user) {
        // Both checks run on the raw value before encoding; a stored 60-character hash also passes
        // the length rule.
        if (isUserNameValid(user) && isPasswordValid(user.getPassword())) {
            user.setPassword(encodePassword(user));
            return getRepository().save(user);
        } else {
            throw new IllegalArgumentException("The user cannot be save.");
        }
    }

    // Passwords in BCrypt format are taken as already encoded.
    private String encodePassword(T user) {
        return !BCRYPT_PATTERN.matcher(user.getPassword()).matches() ? getPasswordEncoder().encode(user.getPassword())
                : user.getPassword();
    }

    /**
     * Each direct call builds a new encoder with default strength; BCrypt hashes carry their own
     * salt and cost, so separate instances still verify each other's output.
     */
    @Bean
    public BCryptPasswordEncoder getPasswordEncoder() {
        return new BCryptPasswordEncoder();
    }

    @Override
    public boolean isUserNameValid(T user) {
        Optional<T> userSearch = findUser(user.getUserName());
        // The name is free if nobody has it or the holder is the same record by id, e.g. saving id
        // 5 passes when id 5 holds the name but fails when id 7 does.
        return !userSearch.isPresent() || userSearch.get().getId() == user.getId();
    }

    @Override
    public boolean isPasswordValid(String password) {
        // Null fails, and at least 8 characters are needed: "abc12345" passes, "abc1234" fails.
        return password != null && password.length() >= 8;
    }

    @Override
    public T findById(long id) {
        // The Spring Data findOne used here returns null rather than throwing when no row has the
        // id.
        return getRepository().findOne(id);
    }

    @Override
    public List<T> findAll() {
        return getRepository().findAll();
    }

    @Override
    public Optional<T> findUser(String userName) {
        return getRepository().findByUserName(userName);
    }

    @Override
    public String findAndroidToken(String userName) {
        // Null when the user is missing, has no Android token, or the token string is null, since
        // each map step turns a null into empty.
        return getRepository().findByUserName(userName)
                .map(user -> user.getAndroidToken())
                .map(token -> token.getToken())
                .orElse(null);
    }

    @Override
    public boolean sendResetPasswordCodeToEmail(String email) {
        Optional<T> user = findUser(email);
        if (!user.isPresent()) return false;

        // The e-mail is used as the user name, and reading the code creates it if absent; the
        // following save stores it before the mail goes out.
        Notification notification = new NotificationResetPassword(email, user.get().getResetPasswordCode());
        save(user.get());
        return notifier.notify(notification);
    }

    @Override
    public boolean resetPassword(String userName, String code, String password) {
        Optional<T> user = findUser(userName);
        // Fails without any change when the user is unknown, the code does not match, or the new
        // password is too short.
        if (!user.isPresent() || !user.get().isValidResetPasswordCode(code) || !isPasswordValid(password)) return false;

        user.get().clearResetPasswordCode();
        // The raw password is set here, and save hashes it because it is not in BCrypt form.
        user.get().setPassword(password);
        save(user.get());
        return true;
    }

}
