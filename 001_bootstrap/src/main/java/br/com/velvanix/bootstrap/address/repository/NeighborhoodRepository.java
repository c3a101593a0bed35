/*
 * Spring Data JPA repository for Neighborhood, with queries derived from method names that match
 * on the owning City entity.
 */
package br.com.velvanix.bootstrap.address.repository;

import br.com.velvanix.bootstrap.address.model.City;
import br.com.velvanix.bootstrap.address.model.Neighborhood;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NeighborhoodRepository extends JpaRepository<Neighborhood, Long> {

	public List<Neighborhood> findByCity(City city);

	/**
	 * Empty Optional when the city has no neighborhood with that exact name.
	 */
	public Optional<Neighborhood> findByNameAndCity(String name, City city);

}
