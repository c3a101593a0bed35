/*
 * Gives the shared user queries their entity class, so they run against ExampleUser.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.repository.query.AbstractUserRepository;

public class ExampleUserRepositoryImpl extends AbstractUserRepository<ExampleUser> {

	public ExampleUserRepositoryImpl() {
		super(ExampleUser.class);
	}

}
