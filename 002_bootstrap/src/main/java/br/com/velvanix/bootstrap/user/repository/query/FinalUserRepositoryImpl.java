/*
 * Holds the JPQL behind FinalUserQueries; Spring Data merges these methods into
 * FinalUserRepository through the Impl naming rule.
 */
package br.com.velvanix.bootstrap.user.repository.query;

import br.com.velvanix.bootstrap.user.model.FinalUser;

import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public class FinalUserRepositoryImpl implements FinalUserQueries{

  @PersistenceContext
  private EntityManager manager;
  
  @Override
  public Optional<FinalUser> findByUserNameAndActive(String userName) {
    // Matches names case-insensitively and only among active users, so Ana finds ana. Taking
    // findFirst on the result list gives an empty Optional, not an exception, when there are no
    // rows or several.
    return manager.createQuery("from FinalUser "
                             + "where lower(userName) = lower(:userName) "
                             + "and active = true", FinalUser.class)
                  .setParameter("userName", userName)
                  .getResultList()
                  .stream()
                  .findFirst();
  }
  
  @Override
  public List<String> findPermissions(FinalUser finalUser) {
    // The inner joins through groups give an empty list for a user without groups, and distinct
    // lists a permission reached through two groups only once.
    return manager.createQuery("select distinct p.name from FinalUser u " +
                               "inner join u.groups g " +
                               "inner join g.permissions p " +
                               "where u = :user", String.class)
                  .setParameter("user", finalUser)
                  .getResultList();
  }
}
