/*
 * Common base for model types: serializable and identified by a long id.
 */
package br.com.velvanix.bootstrap.object.model.domainObject;

import java.io.Serializable;

public interface DomainObject extends Serializable {

    long getId();

}
