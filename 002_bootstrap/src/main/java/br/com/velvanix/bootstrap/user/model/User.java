/*
 * Contract for an application user: login name, password, active flag, role groups, an Android
 * push token, and a reset-password code that can be read, checked against input and cleared.
 */
package br.com.velvanix.bootstrap.user.model;

import br.com.velvanix.bootstrap.user.model.roleGroup.RoleGroup;
import br.com.velvanix.bootstrap.user.model.token.android.FirebaseToken;

import java.io.Serializable;
import java.util.List;

public interface User extends Serializable
{
  long getId();
  String getName();
  void setName(String name);
  String getUserName();
  void setUserName(String userName);
  String getPassword();
  void setPassword(String password);
  
  void addRoleGroup(RoleGroup roleGroup);
  void removeRoleGroup(RoleGroup roleGroup);
  List<RoleGroup> getRoleGroups();
  FirebaseToken getAndroidToken();

  String getResetPasswordCode();
  boolean isValidResetPasswordCode(String code);
  void clearResetPasswordCode();
  
  boolean isActive();
  void setActive(boolean isActive);
}
