/*
 * Spring Data JPA repository for State, adding a lookup by uf that yields an empty Optional on no
 * match.
 */
package br.com.velvanix.bootstrap.address.repository;

import br.com.velvanix.bootstrap.address.model.State;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface StateRepository extends JpaRepository<State, Long>{

	public Optional<State> findByUf(String uf);

}
