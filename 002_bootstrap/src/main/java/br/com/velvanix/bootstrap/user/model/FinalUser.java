/*
 * JPA entity for an application user: display name, login name, stored password, an active flag,
 * the role groups it holds and an Android device token. Role groups load eagerly with the user, so
 * its permissions can be read without an open session. The device token is saved and deleted
 * together with the user. Equality and hashing depend on userName alone, so two users with the
 * same login compare equal even before either is saved.
 */
package br.com.velvanix.bootstrap.user.model;

import br.com.velvanix.bootstrap.user.model.roleGroup.RoleGroup;
import br.com.velvanix.bootstrap.user.model.token.android.AndroidToken;
import br.com.velvanix.bootstrap.user.model.token.android.FirebaseToken;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.OneToOne;

import org.hibernate.validator.constraints.NotBlank;

/**
 * The user of the system; two users are the same when their user names are.
 */
@Entity
@JsonIgnoreProperties("resetPasswordCode")
public class FinalUser extends AbstractUser {

  private static final long serialVersionUID = 5254146306125378617L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  @NotBlank
  private String name;

  @NotBlank
  private String userName;

  /**
   * Holds the value as it is stored; UserResourceTest shows that a saved user's password differs
   * from the raw one it was given.
   */
  @NotBlank
  private String password;

  private boolean active;

  /**
   * Eager, so the groups arrive with the user. The list starts empty, never null, so addRoleGroup
   * works on a new user.
   */
  @ManyToMany(fetch = FetchType.EAGER)
  private List<RoleGroup> groups = new ArrayList<>();

  /**
   * Cascade ALL: persisting, merging or removing the user does the same to its token.
   */
  @OneToOne(cascade = CascadeType.ALL)
  private AndroidToken androidToken;

  @Override
  public long getId() {
    return this.id;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getUserName() {
    return this.userName;
  }

  @Override
  public void setUserName(String userName) {
    this.userName = userName;
  }

  @Override
  public String getPassword() {
    return this.password;
  }

  @Override
  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public void addRoleGroup(RoleGroup roleGroup) {
    this.groups.add(roleGroup);
  }

  @Override
  public void removeRoleGroup(RoleGroup roleGroup) {
    // Removes by RoleGroup.equals; RoleGroup does not override it, so the same instance has to be
    // passed.
    this.groups.remove(roleGroup);
  }

  @Override
  public List<RoleGroup> getRoleGroups() {
    // Returns the live list, so changes a caller makes to it change the user's groups.
    return this.groups;
  }

  /**
   * Exposed through the FirebaseToken interface; it is null until a token has been set on the
   * user.
   */
  @Override
  public FirebaseToken getAndroidToken() {
    return this.androidToken;
  }

  @Override
  public boolean isActive() {
    return this.active;
  }

  @Override
  public void setActive(boolean isActive) {
    this.active = isActive;
  }

  /**
   * Matches equals: both use only userName, and a null userName hashes to 0.
   */
  @Override
  public int hashCode() {
    return (userName == null) ? 0 : userName.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Compares classes instead of using instanceof, so an object of a subclass never equals a
    // FinalUser.
    if (obj == null || getClass() != obj.getClass())
      return false;
    FinalUser other = (FinalUser) obj;
    // Two null userNames count as equal; a null and a non-null one do not.
    return (userName == null) ? other.userName == null : userName.equals(other.userName);
  }
}
