/*
 * Contract for an application user: identity, credentials, active flag, role-group membership, an
 * Android push token, and the reset-password code cycle.
 */
package br.com.velvanix.bootstrap.object.model.user;

import br.com.velvanix.bootstrap.object.model.domainObject.DomainObject;
import br.com.velvanix.bootstrap.object.model.roleGroup.RoleGroup;
import br.com.velvanix.bootstrap.object.model.token.android.FirebaseToken;

import java.util.List;

public interface User extends DomainObject {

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

    /**
     * AbstractUser creates the code on demand, and the service saves the user right after reading
     * it so the code is stored.
     */
    String getResetPasswordCode();

    boolean isValidResetPasswordCode(String code);

    void clearResetPasswordCode();

    boolean isActive();

    void setActive(boolean active);

}
