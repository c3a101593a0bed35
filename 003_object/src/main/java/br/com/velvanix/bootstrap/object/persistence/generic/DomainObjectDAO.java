/*
 * Contract for looking up domain objects by numeric id.
 */
package br.com.velvanix.bootstrap.object.persistence.generic;

import br.com.velvanix.bootstrap.object.domain.generic.DomainObject;

public interface DomainObjectDAO extends GenericDAO {

    /**
     * T is inferred from the caller's target type.
     */
    public <T extends DomainObject> T findById(long id);

}
