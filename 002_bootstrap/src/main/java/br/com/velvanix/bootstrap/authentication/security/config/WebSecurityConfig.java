/*
 * Builds the AuthenticationManager that the password grant uses. Users are loaded through the
 * UserDetailsService and their passwords are checked against the stored BCrypt hashes. The manager
 * is exposed as a bean so that AuthorizationServerConfig can inject it.
 */
package br.com.velvanix.bootstrap.authentication.security.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * Authenticates the users of the password grant against their BCrypt-encoded passwords.
 */
@Configuration
public class WebSecurityConfig extends WebSecurityConfigurerAdapter {

	@Autowired
	private UserDetailsService userDetailsService;

	@Autowired
	private BCryptPasswordEncoder passwordEncoder;

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		// This must be the same encoder that encodes passwords when they are saved, or no stored
		// password will match the password typed at login.
		auth.userDetailsService(userDetailsService).passwordEncoder(passwordEncoder);
	}

	/**
	 * Publishes the manager built in configure as a bean so that AuthorizationServerConfig can
	 * inject it into the token endpoints.
	 */
	@Bean
	@Override
	public AuthenticationManager authenticationManagerBean() throws Exception {
		return super.authenticationManagerBean();
	}

}
