/*
 * Spring Security resolves a login name here. The repository supplies the user entity and its
 * permission strings, and these become upper-cased authorities on a new User that holds the stored
 * password. A name the repository does not find ends the lookup with UsernameNotFoundException.
 */
package br.com.velvanix.bootstrap.authentication.security.authentication;

import br.com.velvanix.bootstrap.user.model.FinalUser;
import br.com.velvanix.bootstrap.user.repository.FinalUserRepository;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

/**
 * Fornece informações sobre o usuário logado.
 */
@Service
public class UserDetailsServiceImpl implements UserDetailsService {

	@Autowired
	private FinalUserRepository repository;
	
	@Override
	public UserDetails loadUserByUsername(String userName) throws UsernameNotFoundException {
		Optional<FinalUser> userOptional = repository.findByUserNameAndActive(userName);
		
		// The message names both user and password, so it does not say which of the two was wrong.
		FinalUser user = userOptional.orElseThrow(
				() -> new UsernameNotFoundException("Usuário e/ou senha incorretos"));
		
		// The principal name is the argument as given, not a value read back from the entity.
		return new User(userName, user.getPassword(), getPermissions(user));
	}

	private Collection<? extends GrantedAuthority> getPermissions(FinalUser user) {
		Set<SimpleGrantedAuthority> authorities = new HashSet<>();
		List<String> permissoes = repository.findPermissions(user);
		// The set keeps each upper-cased name once, so "create_user" and "CREATE_USER" both become
		// the single authority CREATE_USER.
		permissoes.forEach(p -> authorities.add(new SimpleGrantedAuthority(p.toUpperCase())));
		
		return authorities;
	}

}
