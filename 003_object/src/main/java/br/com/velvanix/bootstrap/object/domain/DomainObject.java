/*
 * Contract for persistable entities: a numeric id plus creation and update timestamps, kept
 * serializable.
 */
package br.com.velvanix.bootstrap.object.domain;

import java.io.Serializable;
import java.util.Date;

public interface DomainObject extends Serializable {

    long getId();

    Date getCreatedAt();

    void setCreatedAt(Date createdAt);

    Date getUpdatedAt();

    void setUpdatedAt(Date updatedAt);

}
