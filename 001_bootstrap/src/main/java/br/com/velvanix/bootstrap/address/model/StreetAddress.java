/*
 * A persisted street address with its street name and cep, linked many-to-one to a Neighborhood,
 * which leads on through City to State; this gives the full place of an address.
 */
package br.com.velvanix.bootstrap.address.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class StreetAddress {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String streetName;

	private String cep;

	/**
	 * Many addresses may share one neighborhood, so no neighborhood data is copied into the
	 * address row.
	 */
	@ManyToOne
	private Neighborhood neighborhood;

	public Long getId() {
		return id;
	}

	public String getStreetName() {
		return streetName;
	}

	public String getCep() {
		return cep;
	}

	public Neighborhood getNeighborhood() {
		return neighborhood;
	}

}
