/*
 * Custom user queries that concrete repositories add to the generated Spring Data methods;
 * AbstractUserRepository implements them with JPQL.
 */
package br.com.velvanix.bootstrap.repository.query;

import br.com.velvanix.bootstrap.user.model.User;

import java.util.List;
import java.util.Optional;

public interface UserQueries<T extends User> {
	Optional<T> findByUserNameAndActive(String userName);
	List<String> findPermissions(T user);
}
