/*
 * Common contract for serializable model objects identified by a primitive long id.
 */
package br.com.velvanix.bootstrap.model.domainObject;

import java.io.Serializable;

public interface DomainObject extends Serializable {
	long getId();
}
