/*
 * Custom queries on FinalUser that are not derived from method names; FinalUserRepositoryImpl
 * implements them.
 */
package br.com.velvanix.bootstrap.user.repository.query;

import br.com.velvanix.bootstrap.user.model.FinalUser;

import java.util.List;
import java.util.Optional;

public interface FinalUserQueries {
  
  public Optional<FinalUser> findByUserNameAndActive(String userName);

  public List<String> findPermissions(FinalUser finalUser);
}
