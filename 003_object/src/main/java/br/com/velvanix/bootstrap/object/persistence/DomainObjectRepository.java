package br.com.velvanix.bootstrap.object.persistence;

import br.com.velvanix.bootstrap.object.domain.DomainObject;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Spring Data repository for any DomainObject, keyed by Long to match the entity's long id.
 */
public interface DomainObjectRepository<T extends DomainObject> extends JpaRepository<T, Long> {

}
