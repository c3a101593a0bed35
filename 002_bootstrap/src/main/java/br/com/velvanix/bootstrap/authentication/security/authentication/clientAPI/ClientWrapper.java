/*
 * Holds a JWT secret string and a growing list of SecurityClient entries; the no-argument
 * constructor fills both with defaults, while the one-argument form sets only the secret and
 * starts with no clients.
 */
package br.com.velvanix.bootstrap.authentication.security.authentication.clientAPI;

import java.util.ArrayList;
import java.util.List;

public class ClientWrapper {
	
	private List<SecurityClient> securityClients = new ArrayList<>();
	private String jwtSecurity;

	
	
	public ClientWrapper(String jwtSecurity) {
		super();
		this.jwtSecurity = jwtSecurity;
	}
	// Default configuration with a single preregistered client.
	public ClientWrapper() {
		this.jwtSecurity = "JWT_SECRET_PLACEHOLDER";
		this.addClientAPI(new SecurityClientImpl("angular","CLIENT_SECRET_PLACEHOLDER"));
	}
	public List<SecurityClient> getSecurityClients() {
		// Returns the live list, not a copy, so changes made by callers show here.
		return securityClients;
	}
	public void addClientAPI(SecurityClient securityClient) {
		this.securityClients.add(securityClient);
	}
	public String getJwtSecurity() {
		return jwtSecurity;
	}

}
