/*
 * Custom repository fragment whose street-name search is implemented with Hibernate Criteria in
 * StreetAddressRepositoryImpl.
 */
package br.com.velvanix.bootstrap.address.repository.query;

import br.com.velvanix.bootstrap.address.model.StreetAddress;

import java.util.List;

public interface StreetAddressQuery {

	public List<StreetAddress> findByStreetName(String streetName);

}
