/*
 * JPA entity holding one device token string under an id the database generates on insert; each
 * ExampleUser owns one and saves it with itself.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.model.token.android.FirebaseToken;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class AndroidToken implements FirebaseToken {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 until the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String token;

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public void setToken(String token) {
		this.token = token;
	}

}
