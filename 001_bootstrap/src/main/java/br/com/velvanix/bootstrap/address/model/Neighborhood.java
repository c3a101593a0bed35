/*
 * A persisted neighborhood, linked many-to-one to its City; it has getters but no setters, so its
 * values come only from the database.
 */
package br.com.velvanix.bootstrap.address.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Neighborhood {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String name;

	@ManyToOne
	private City city;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public City getCity() {
		return city;
	}

}
