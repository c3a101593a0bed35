/*
 * Entity for a named group and the permissions it holds. Its id has no generator, so each row's id
 * must be assigned, and the class has getters only.
 */
package br.com.velvanix.bootstrap.user.model.roleGroup;

import br.com.velvanix.bootstrap.user.model.permission.Permission;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;

/**
 * A group of permissions that users are put in.
 */
@Entity
public class RoleGroup {

  @Id
  private long id;

  private String name;

  @ManyToMany
  private List<Permission> permissions;

  public long getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public List<Permission> getPermissions() {
    return this.permissions;
  }
}
