/*
 * Spring Data repository base for any User subtype, combining JPA CRUD, a derived lookup by user
 * name and the custom UserQueries.
 */
package br.com.velvanix.bootstrap.object.repository;

import br.com.velvanix.bootstrap.object.model.user.User;
import br.com.velvanix.bootstrap.object.repository.query.UserQueries;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface UserRepository<T extends User> extends JpaRepository<T, Long>, UserQueries<T> {

    /**
     * Exact user-name match, used by the service for uniqueness checks and the reset-password
     * lookups.
     */
    Optional<T> findByUserName(String userName);

}
