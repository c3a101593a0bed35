/*
 * Sets up the OAuth2 authorization server. Each client held by ClientWrapper is registered in
 * memory, and the tokens issued are JWTs signed with the key that ClientWrapper supplies. The
 * client setup copies each SecurityClient's id, secret, scopes, grant types and validities. The
 * endpoint setup joins the JWT token store, the converter, the AuthenticationManager that
 * WebSecurityConfig exposes and the UserDetailsService, so that password and refresh grants both
 * work.
 */
package br.com.velvanix.bootstrap.authentication.security.config;

import br.com.velvanix.bootstrap.authentication.security.authentication.clientAPI.ClientWrapper;
import br.com.velvanix.bootstrap.authentication.security.authentication.clientAPI.SecurityClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.oauth2.config.annotation.builders.InMemoryClientDetailsServiceBuilder;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;

/**
 * Issues JWT access and refresh tokens at /oauth/token to the clients of the {@link ClientWrapper}.
 */
@Configuration
@EnableAuthorizationServer
public class AuthorizationServerConfig extends AuthorizationServerConfigurerAdapter {

	@Autowired
	private AuthenticationManager authenticationManager;

	@Autowired
	private UserDetailsService userDetailsService;

	@Override
	public void configure(ClientDetailsServiceConfigurer clients) throws Exception {
		// The client registry is built at each start from ClientWrapper, so a change to the
		// clients takes effect on restart.
		InMemoryClientDetailsServiceBuilder builder = clients.inMemory();
		// Calls to clientWrapper() inside a @Configuration class go through Spring's proxy, so
		// this is the same ClientWrapper bean that supplies the signing key.
		for (SecurityClient client : clientWrapper().getSecurityClients()) {
			builder.withClient(client.getClient())
					.secret(client.getSecret())
					.scopes(client.getScopes())
					.authorizedGrantTypes(client.getGrantTypes())
					.accessTokenValiditySeconds(client.getAccessTokenValidity())
					.refreshTokenValiditySeconds(client.getRefreshTokenValidity());
		}
	}

	@Override
	public void configure(AuthorizationServerEndpointsConfigurer endpoints) {
		// The store and the converter are the same beans, so tokens are read back with the key
		// they were signed with; the userDetailsService lets the refresh_token grant load the user
		// again.
		endpoints.tokenStore(tokenStore())
				.accessTokenConverter(accessTokenConverter())
				.authenticationManager(authenticationManager)
				.userDetailsService(userDetailsService);
	}

	@Bean
	public ClientWrapper clientWrapper() {
		return new ClientWrapper();
	}

	@Bean
	public JwtAccessTokenConverter accessTokenConverter() {
		JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
		// The signing key comes from ClientWrapper; tokens issued under one key value fail to
		// verify once the value changes.
		converter.setSigningKey(clientWrapper().getJwtSecurity());
		return converter;
	}

	@Bean
	public TokenStore tokenStore() {
		// JwtTokenStore decodes tokens through the converter instead of saving them, so tokens
		// survive a restart as long as the key stays the same.
		return new JwtTokenStore(accessTokenConverter());
	}

}
