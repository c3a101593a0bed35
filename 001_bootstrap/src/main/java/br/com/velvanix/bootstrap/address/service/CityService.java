/*
 * Service that lists the cities of a state by its uf, delegating straight to CityRepository.
 */
package br.com.velvanix.bootstrap.address.service;

import br.com.velvanix.bootstrap.address.model.City;
import br.com.velvanix.bootstrap.address.repository.CityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CityService {

	@Autowired
	private CityRepository repository;
	
	/**
	 * Returns an empty list when no state has the given uf.
	 */
	public List<City> findByUf(String uf) {
		return repository.findByStateUf(uf);
	}
	
}
