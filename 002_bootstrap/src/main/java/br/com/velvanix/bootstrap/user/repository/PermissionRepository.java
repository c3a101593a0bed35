/*
 * Spring Data repository giving standard CRUD and paging access to Permission entities.
 */
package br.com.velvanix.bootstrap.user.repository;

import br.com.velvanix.bootstrap.user.model.permission.Permission;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PermissionRepository extends JpaRepository<Permission, Long> {

}
