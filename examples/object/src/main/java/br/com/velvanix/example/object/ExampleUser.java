/*
 * JPA entity for the example's user: name, user name, password, an active flag, the role groups it
 * belongs to and one Android token. It fills in the getters and setters of AbstractUser, and
 * ExampleUserService stores it.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.model.roleGroup.RoleGroup;
import br.com.velvanix.bootstrap.object.model.user.AbstractUser;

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

@Entity
public class ExampleUser extends AbstractUser {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String name;

	private String userName;

	private String password;

	/**
	 * New users start active.
	 */
	private boolean active = true;

	/**
	 * Loaded eagerly, so a user's role groups come with it on every load.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	private List<RoleGroup> groups = new ArrayList<>();

	/**
	 * Each new user starts with an empty token, and cascade ALL saves and removes it together with
	 * the user.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	private AndroidToken androidToken = new AndroidToken();

	/**
	 * For JPA, which needs a no-argument constructor.
	 */
	protected ExampleUser() {
	}

	/**
	 * The password is kept as given; ObjectExampleTest shows the service encodes it on save.
	 */
	public ExampleUser(String name, String userName, String password) {
		this.name = name;
		this.userName = userName;
		this.password = password;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public void addRoleGroup(RoleGroup roleGroup) {
		groups.add(roleGroup);
	}

	@Override
	public void removeRoleGroup(RoleGroup roleGroup) {
		groups.remove(roleGroup);
	}

	@Override
	public List<RoleGroup> getRoleGroups() {
		// Returns the field itself, so changes to the returned list change the user's groups.
		return groups;
	}

	@Override
	public AndroidToken getAndroidToken() {
		return androidToken;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

}
