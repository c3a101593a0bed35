/*
 * Repository of Note, with DomainObjectRepository's operations bound to it.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.persistence.DomainObjectRepository;

public interface NoteRepository extends DomainObjectRepository<Note> {
}
