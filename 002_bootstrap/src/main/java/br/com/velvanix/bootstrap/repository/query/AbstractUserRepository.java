/*
 * Runs JPQL queries against the final_user entity through an injected EntityManager. Entity
 * results are typed with the class each subclass passes to the constructor.
 */
package br.com.velvanix.bootstrap.repository.query;

import br.com.velvanix.bootstrap.user.model.User;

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

	/**
	 * Matches the user name case-insensitively among active users only. Taking the first list
	 * element gives an empty Optional on no match and avoids an exception when several rows match.
	 */
	public Optional<T> findByUserNameAndActive(String userName) {
		return manager.createQuery("from final_user where lower(userName) = lower(:userName) and active = true", resultClass)
			.setParameter("userName", userName)
			.getResultList().stream()
			.findFirst();
	}

	/**
	 * Inner joins mean a user without groups or permissions gets an empty list, and distinct lists
	 * a permission shared by two groups only once.
	 */
	public List<String> findPermissions(T user) {
	    return manager.createQuery("select distinct p.name from final_user u inner join u.groups g inner join g.permissions p where u = :user", String.class)
	    		.setParameter("user", user)
	    		.getResultList();
	}

}
