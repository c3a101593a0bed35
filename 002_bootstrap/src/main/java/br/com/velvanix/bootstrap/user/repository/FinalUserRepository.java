/*
 * Spring Data repository for FinalUser that also takes in the hand-written queries of
 * FinalUserQueries.
 */
package br.com.velvanix.bootstrap.user.repository;

import br.com.velvanix.bootstrap.user.model.FinalUser;
import br.com.velvanix.bootstrap.user.repository.query.FinalUserQueries;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FinalUserRepository extends JpaRepository<FinalUser,Long>
                                           , FinalUserQueries {
  /**
   * Derived query with a plain equality on userName, unlike the case-insensitive custom lookup.
   */
  Optional<FinalUser> findByUserName(String userName);
}
