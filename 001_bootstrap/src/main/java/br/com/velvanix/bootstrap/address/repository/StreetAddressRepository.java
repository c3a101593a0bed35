/*
 * Spring Data JPA repository for StreetAddress that also extends StreetAddressQuery, so
 * findByStreetName is served by the hand-written StreetAddressRepositoryImpl, found by its
 * repository-name-plus-Impl class name, while the other methods are derived from their names.
 */
package br.com.velvanix.bootstrap.address.repository;

import br.com.velvanix.bootstrap.address.model.Neighborhood;
import br.com.velvanix.bootstrap.address.model.StreetAddress;
import br.com.velvanix.bootstrap.address.repository.query.StreetAddressQuery;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface StreetAddressRepository extends JpaRepository<StreetAddress, Long>, StreetAddressQuery {

	public List<StreetAddress> findByNeighborhood(Neighborhood neighborhood);

	/**
	 * Empty Optional when no address has that cep.
	 */
	public Optional<StreetAddress> findByCep(String cep);

}
