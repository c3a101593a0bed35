/*
 * Spring Data JPA repository for City, whose query methods are derived from their names and filter
 * through the related state's uf field.
 */
package br.com.velvanix.bootstrap.address.repository;

import br.com.velvanix.bootstrap.address.model.City;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CityRepository extends JpaRepository<City, Long> {

	public List<City> findByStateUf(String uf);

	public Optional<City> findByNameAndStateUf(String city, String uf);
	
}
