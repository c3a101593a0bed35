/*
 * Serializable domain object holding one mutable token string, identified by id.
 */
package br.com.velvanix.bootstrap.object.model.token.android;

import br.com.velvanix.bootstrap.object.model.domainObject.DomainObject;

public interface FirebaseToken extends DomainObject {

    String getToken();

    void setToken(String token);

}
