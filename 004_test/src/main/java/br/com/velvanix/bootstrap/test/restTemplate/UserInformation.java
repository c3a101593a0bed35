package br.com.velvanix.bootstrap.test.restTemplate;

/**
 * Who the commands log in as: the default client of the user service's ClientWrapper and the admin
 * user of its data.
 */
public class UserInformation {

	private String client;
	private String clientPassword;
	private String username;
	private String password;

	public UserInformation(String client, String clientPassword, String username, String password) {
		this.client = client;
		this.clientPassword = clientPassword;
		this.username = username;
		this.password = password;
	}

	/**
	 * The client and admin pair must match what the application under test registers and stores,
	 * or every token request fails.
	 */
	public static UserInformation createUserInformation() {
		return new UserInformation("angular", "CLIENT_SECRET_PLACEHOLDER", "admin@example.com", "admin-password");
	}

	public String getClient() {
		return client;
	}

	public String getClientPassword() {
		return clientPassword;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

}
