/*
 * Generic JPA repository for User subtypes, marked so Spring Data builds no bean for it directly,
 * only for concrete subinterfaces that fix the type.
 */
package br.com.velvanix.bootstrap.repository;

import br.com.velvanix.bootstrap.user.model.User;
import br.com.velvanix.bootstrap.repository.query.UserQueries;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface UserRepository<T extends User> extends JpaRepository<T, Long>, UserQueries<T> {
	Optional<T> findByUserName(String userName);
}
