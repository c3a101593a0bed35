/*
 * Implements the street-name search by unwrapping the JPA EntityManager into a Hibernate Session
 * and building a Criteria query on StreetAddress; the read-only transaction keeps a session bound
 * while the query runs.
 */
package br.com.velvanix.bootstrap.address.repository.query;

import br.com.velvanix.bootstrap.address.model.StreetAddress;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

public class StreetAddressRepositoryImpl implements StreetAddressQuery {

	@PersistenceContext
	private EntityManager manager;

	@Override
	@Transactional(readOnly = true)
	public List<StreetAddress> findByStreetName(String streetName) {
		// unwrap depends on Hibernate being the JPA provider, since Session and Criteria are
		// Hibernate types.
		Criteria criteria = manager.unwrap(Session.class).createCriteria(StreetAddress.class);

		// Case-insensitive partial match; a blank name returns every address
		if (StringUtils.hasText(streetName))
			criteria.add(Restrictions.ilike("streetName", streetName, MatchMode.ANYWHERE));

		// ilike with ANYWHERE wraps the term in wildcards, so "flor" matches "Rua das Flores"; the
		// raw list holds StreetAddress entities.
		return criteria.list();
	}

}
