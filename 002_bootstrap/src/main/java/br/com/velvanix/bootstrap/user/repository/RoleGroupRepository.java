/*
 * Spring Data repository giving standard CRUD and paging access to RoleGroup entities.
 */
package br.com.velvanix.bootstrap.user.repository;

import br.com.velvanix.bootstrap.user.model.roleGroup.RoleGroup;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RoleGroupRepository extends JpaRepository<RoleGroup, Long>{

}
