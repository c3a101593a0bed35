/*
 * Makes the application an OAuth2 resource server for the JWTs issued here, and turns on
 * method-level @PreAuthorize checks.
 */
package br.com.velvanix.bootstrap.authentication.security.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;

/**
 * Every route needs a bearer token; the resources' @PreAuthorize expressions, #oauth2 included, are
 * evaluated on each call.
 */
@Configuration
@EnableResourceServer
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class ResourceServerConfig extends ResourceServerConfigurerAdapter {

	@Override
	public void configure(HttpSecurity http) throws Exception {
		// No route is open: a request without a valid bearer token gets 401 before any resource
		// method runs, and permission checks are added on top of that per method.
		http.authorizeRequests().anyRequest().authenticated();
	}

}
