/*
 * Repository of ExampleUser, with UserRepository's user queries bound to it.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.repository.UserRepository;

public interface ExampleUserRepository extends UserRepository<ExampleUser> {
}
