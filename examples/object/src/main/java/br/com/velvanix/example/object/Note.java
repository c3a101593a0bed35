/*
 * JPA entity for a short text with creation and update times; NoteService stores it by id.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.domain.DomainObject;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class Note implements DomainObject {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String text;

	/**
	 * Both times are written only through their setters; this class never sets them itself.
	 */
	private Date createdAt;

	private Date updatedAt;

	protected Note() {
	}

	/**
	 * The id is taken as given; the runner and tests pass 0 for a new note, and 99 or 999 for an
	 * id that is not stored.
	 */
	public Note(long id, String text) {
		this.id = id;
		this.text = text;
	}

	@Override
	public long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public Date getCreatedAt() {
		return createdAt;
	}

	@Override
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	@Override
	public Date getUpdatedAt() {
		return updatedAt;
	}

	@Override
	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

}
