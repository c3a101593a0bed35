/*
 * Makes the base user service work for ExampleUser: the base class does the saving, look-ups and
 * password reset, and gets its storage through getRepository, which returns the injected
 * repository.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.repository.UserRepository;
import br.com.velvanix.bootstrap.object.service.AbstractUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExampleUserService extends AbstractUserService<ExampleUser> {

	@Autowired
	private ExampleUserRepository repository;

	@Override
	protected UserRepository<ExampleUser> getRepository() {
		return repository;
	}

}
