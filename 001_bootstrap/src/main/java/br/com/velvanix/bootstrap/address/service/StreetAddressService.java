/*
 * Service over StreetAddressRepository offering three lookups, by neighborhood entity, by exact
 * cep and by partial street name, each passed to the repository unchanged.
 */
package br.com.velvanix.bootstrap.address.service;

import br.com.velvanix.bootstrap.address.model.Neighborhood;
import br.com.velvanix.bootstrap.address.model.StreetAddress;
import br.com.velvanix.bootstrap.address.repository.StreetAddressRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StreetAddressService {

	@Autowired
	private StreetAddressRepository repository;
	
	public List<StreetAddress> findByNeighborhood(Neighborhood neighborhood) {
		return repository.findByNeighborhood(neighborhood);
	}

	/**
	 * Exact match on cep as given, so its formatting must equal the stored value; empty Optional
	 * when absent.
	 */
	public Optional<StreetAddress> findByCep(String cep) {
		return repository.findByCep(cep);
	}

	/**
	 * Served by the Criteria-based fragment, where a null or blank name returns all addresses.
	 */
	public List<StreetAddress> findByStreetName(String streetName) {
		return repository.findByStreetName(streetName);
	}

}
