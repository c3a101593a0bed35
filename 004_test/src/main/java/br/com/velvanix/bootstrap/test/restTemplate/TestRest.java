/*
 * Bundles GET, POST and PUT request helpers for one response type and base path, so a MockMvc test
 * can reach them all from one object. All three commands get the same AuthenticationCommand
 * instance, so every request they send takes its bearer token from the same user credentials.
 */
package br.com.velvanix.bootstrap.test.restTemplate;

import br.com.velvanix.bootstrap.test.restTemplate.command.AuthenticationCommand;
import br.com.velvanix.bootstrap.test.restTemplate.command.GetCommand;
import br.com.velvanix.bootstrap.test.restTemplate.command.PostCommand;
import br.com.velvanix.bootstrap.test.restTemplate.command.PutCommand;

public class TestRest<T> {

	private AuthenticationCommand authentication = new AuthenticationCommand();

	private GetCommand<T> get;
	private PostCommand<T> post;
	private PutCommand<T> put;
	
	/**
	 * Each command puts a slash before requestMapping, so pass the path without a leading slash:
	 * "users" becomes "/users".
	 */
	public TestRest(Class<T> typeClass, String requestMapping) {
		this.get = new GetCommand<T>(authentication, typeClass, requestMapping);
		this.post = new PostCommand<T>(authentication, typeClass, requestMapping);
		this.put = new PutCommand<T>(authentication, typeClass, requestMapping);
	}
	
	public AuthenticationCommand Authentication() {
		return authentication;
	}

	public GetCommand<T> Get() {
		return get;
	}

	public PostCommand<T> Post() {
		return post;
	}

	public PutCommand<T> Put() {
		return put;
	}
}
