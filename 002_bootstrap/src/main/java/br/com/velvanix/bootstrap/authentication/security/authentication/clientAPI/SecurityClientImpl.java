/*
 * Holds one OAuth client's settings, fixed by one of two constructors. Neither constructor has
 * setters behind it, and every getter hands back the stored field itself, arrays included. The
 * two-argument constructor fills in a standard set of scopes, grant types and lifetimes.
 */
package br.com.velvanix.bootstrap.authentication.security.authentication.clientAPI;

public class SecurityClientImpl implements SecurityClient {

	private String client; 
	private String secret; 
	private String[] scopes; 
	private String[] grantTypes; 
	private int accessTokenValidity; 
	private int refreshTokenValidity;
	
	/**
	 * The arguments are stored as given, with no checks, so null arrays or negative lifetimes pass
	 * straight through.
	 */
	public SecurityClientImpl(String client, String secret, String[] scopes, String[] grantTypes,
			int accessTokenValidity, int refreshTokenValidity) {
		super();
		this.client = client;
		this.secret = secret;
		this.scopes = scopes;
		this.grantTypes = grantTypes;
		this.accessTokenValidity = accessTokenValidity;
		this.refreshTokenValidity = refreshTokenValidity;
	}
	
	/**
	 * Será configurado com as seguintes informações:
	 * Scope com 'READ' e 'WRITE'
	 * GrantType como 'PASSWORD' e 'REFRESH_TOKEN'
	 * AccessTokenValidity de 1800 segundos
	 * RefreshTokenValidity de 86400 segundos
	 */
	public SecurityClientImpl(String client, String secret) {
		this.client = client;
		this.secret = secret;
		
		// These lower-case strings are the scope and grant type names the clients end up with.
		this.scopes = new String[]{"read", "write"};
		this.grantTypes = new String[]{"password", "refresh_token"};
		// Taking the lifetimes in seconds, as the constructor's comment does, 1800 is 30 minutes
		// and 86400 is 24 hours.
		this.accessTokenValidity = 1800;
		this.refreshTokenValidity = 86400;
	}

	@Override
	public String getClient() {
		return this.client;
	}

	@Override
	public String getSecret() {
		return this.secret;
	}

	@Override
	public String[] getScopes() {
		return this.scopes;
	}

	@Override
	public String[] getGrantTypes() {
		return this.grantTypes;
	}

	@Override
	public int getAccessTokenValidity() {
		return this.accessTokenValidity;
	}

	@Override
	public int getRefreshTokenValidity() {
		return this.refreshTokenValidity;
	}

}
