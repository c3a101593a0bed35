/*
 * Generic service contract: lookup, save-or-update, state validation and removal by numeric id.
 */
package br.com.velvanix.bootstrap.object.service;

import java.io.Serializable;

public interface Service<T> extends Serializable {

    T findById(long id);

    boolean saveOrUpdate(long id, T t);

    boolean hasStateInvalid(T t);

    boolean hasStateValid(T t);

    boolean remove(long id);

}
