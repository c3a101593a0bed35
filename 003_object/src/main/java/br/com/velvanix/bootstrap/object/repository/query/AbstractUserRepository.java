/*
 * Implements the custom user queries in JPQL built from the entity's simple class name. A subclass
 * passes its concrete entity class once, which fixes both the queried entity and the result type.
 */
package br.com.velvanix.bootstrap.object.repository.query;

import br.com.velvanix.bootstrap.object.model.user.User;

import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public abstract class AbstractUserRepository<T extends User> implements UserQueries<T> {

    @PersistenceContext
    private EntityManager manager;

    private Class<T> resultClass;

    public AbstractUserRepository(Class<T> resultClass) {
        this.resultClass = resultClass;
    }

    public Optional<T> findByUserNameAndActive(String userName) {
        // Case-insensitive name match limited to active users; getResultList plus findFirst gives
        // an empty Optional instead of an exception when no row matches.
        return manager.createQuery("from " + this.resultClass.getSimpleName()
                        + " where lower(userName) = lower(:userName) and active = true", this.resultClass)
                .setParameter("userName", userName).getResultList().stream().findFirst();
    }

    public List<String> findPermissions(T user) {
        // Joins user to groups to permissions and returns each permission name once, even when
        // several groups grant it.
        return manager.createQuery("select distinct p.name" +
                        " from " + this.resultClass.getSimpleName() + " u" +
                        " inner join u.groups g" +
                        " inner join g.permissions p" +
                        " where u = :user", String.class)
                .setParameter("user", user)
                .getResultList();
    }

}
