/*
 * Template service that validates, saves or deletes through a subclass-supplied repository, with
 * overridable hooks around each write. saveOrUpdate inserts when no row has the given id,
 * otherwise copies the incoming state onto the stored row. Both writes report success as a boolean
 * that also reaches the post hooks.
 */
package br.com.velvanix.bootstrap.object.service;

import br.com.velvanix.bootstrap.object.domain.DomainObject;
import br.com.velvanix.bootstrap.object.persistence.DomainObjectRepository;

import org.springframework.beans.BeanUtils;

@org.springframework.stereotype.Service
public abstract class AbstractDomainObjectService<T extends DomainObject> implements Service<T> {

    private static final long serialVersionUID = 3583603527173873467L;

    @Override
    public T findById(long id) {
        return getRepository().findOne(id);
    }

    @Override
    public boolean saveOrUpdate(long id, T object) {

        // Validation runs before any other check or database access; the default hasStateInvalid
        // accepts every object.
        if (hasStateInvalid(object))
            throw new IllegalStateException("The object state is illegal.");

        if (id < 0) throw new IllegalArgumentException("The id cannot be negative.");

        final T entityDatabase = getRepository().findOne(id);

        // A missing row accepts only an unsaved object: with no row 5, saveOrUpdate(5, obj) throws
        // if obj.getId() is 5 but inserts if it is 0.
        if (entityDatabase == null && object.getId() > 0)
            throw new IllegalArgumentException("The object id can not be greater than zero.");


        // Runs after all checks but before either save path, so it may still alter what is
        // written.
        preSaveOrUpdate(object);

        boolean result = false;

        if (entityDatabase == null) {
            result = getRepository().save(object) != null;
        } else {
            // Copy the new values onto the stored entity, keeping its id
            BeanUtils.copyProperties(object, entityDatabase, "id");
            result = getRepository().save(entityDatabase) != null;
        }

        postSaveOrUpdate(new ResultPostOperation<T>(object, result));


        return result;
    }

    protected void preSaveOrUpdate(T object) {

    }

    protected void postSaveOrUpdate(ResultPostOperation<T> result) {

    }

    protected abstract DomainObjectRepository<T> getRepository();

    @Override
    public boolean hasStateValid(T object) {
        return !hasStateInvalid(object);
    }

    @Override
    public boolean hasStateInvalid(T object) {
        return false;
    }

    @Override
    public boolean remove(long id) {

        // Fires before the lookup, even when no row has this id.
        preRemove(id);

        final T entityDatabase = getRepository().findOne(id);

        boolean result = false;

        if (entityDatabase != null) {
            getRepository().delete(id);
            result = true;
        }


        // Uses the id-only result, so getObject() is null; the result is false when nothing was
        // deleted.
        postRemove(new ResultPostOperation<T>(id, result));

        return result;
    }

    protected void preRemove(long id) {

    }

    protected void postRemove(ResultPostOperation<T> result) {

    }
}
