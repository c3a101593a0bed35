package br.com.velvanix.bootstrap.user.model.permission;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A permission; its name is the authority granted to the users of a group that holds it.
 */
@Entity
public class Permission {

  /**
   * The id is not generated; each row must be given one when inserted.
   */
  @Id
  private long id;

  private String name;

  public long getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }
}
