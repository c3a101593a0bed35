/*
 * Service exposing every State row through StateRepository, with no filtering or paging.
 */
package br.com.velvanix.bootstrap.address.service;

import br.com.velvanix.bootstrap.address.model.State;
import br.com.velvanix.bootstrap.address.repository.StateRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StateService {

	@Autowired
	private StateRepository repository;

	/**
	 * Order is whatever the database returns, since findAll is called without a Sort.
	 */
	public List<State> findAll() {
		return repository.findAll();
	}

}
