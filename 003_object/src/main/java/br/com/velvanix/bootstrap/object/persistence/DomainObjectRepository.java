/*
 * Shared Long-keyed JPA repository for domain objects; @NoRepositoryBean stops Spring Data
 * instantiating this base interface directly.
 */
package br.com.velvanix.bootstrap.object.persistence;

import br.com.velvanix.bootstrap.object.domain.DomainObject;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface DomainObjectRepository<T extends DomainObject> extends JpaRepository<T, Long> {

}
