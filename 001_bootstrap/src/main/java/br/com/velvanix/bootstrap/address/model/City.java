/*
 * A persisted city, linked many-to-one to its State; it has getters but no setters, so its values
 * are set only when it is loaded from the database.
 */
package br.com.velvanix.bootstrap.address.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class City {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String name;

	/**
	 * Many cities may point to one State, so the foreign key sits on the city's row.
	 */
	@ManyToOne
	private State state;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public State getState() {
		return state;
	}

}
