/*
 * Service returning the neighborhoods of a city, delegating to NeighborhoodRepository.
 */
package br.com.velvanix.bootstrap.address.service;

import br.com.velvanix.bootstrap.address.model.City;
import br.com.velvanix.bootstrap.address.model.Neighborhood;
import br.com.velvanix.bootstrap.address.repository.NeighborhoodRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NeighborhoodService {

	@Autowired
	private NeighborhoodRepository repository;

	/**
	 * Despite its name this takes the City entity, not a name, and the query compares by that
	 * entity; an empty list comes back when the city has none.
	 */
	public List<Neighborhood> findByCityName(City city) {
		return repository.findByCity(city);
	}

}
