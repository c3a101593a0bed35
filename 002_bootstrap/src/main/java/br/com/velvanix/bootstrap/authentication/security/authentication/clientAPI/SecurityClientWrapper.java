/*
 * Collects SecurityClient entries in the order they are added. The list that getSecurityClients
 * returns is the live one, so duplicates stay and callers' changes show here.
 */
package br.com.velvanix.bootstrap.authentication.security.authentication.clientAPI;

import java.util.ArrayList;
import java.util.List;

public class SecurityClientWrapper {

	private List<SecurityClient> securityClients;
	
	public SecurityClientWrapper() {
		this.securityClients = new ArrayList<>();
	}

	public List<SecurityClient> getSecurityClients(){
		return this.securityClients;
	}
	
	public void addClientAPI(SecurityClient securityClient) {
		this.securityClients.add(securityClient);
	}

}
