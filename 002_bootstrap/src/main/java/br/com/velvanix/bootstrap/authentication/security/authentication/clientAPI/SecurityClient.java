/*
 * Describes one OAuth client: its id, secret, scopes, grant types and the lifetimes of its tokens.
 */
package br.com.velvanix.bootstrap.authentication.security.authentication.clientAPI;

public interface SecurityClient {

	public String getClient();
	public String getSecret();
	public String[] getScopes();
	public String[] getGrantTypes();
	public int getAccessTokenValidity();
	public int getRefreshTokenValidity();
	
}
