/*
 * Domain object holding a token string that callers can read and replace.
 */
package br.com.velvanix.bootstrap.model.token.android;

import br.com.velvanix.bootstrap.model.domainObject.DomainObject;

public interface FirebaseToken extends DomainObject {
	String getToken();
	void setToken(String token);
}
