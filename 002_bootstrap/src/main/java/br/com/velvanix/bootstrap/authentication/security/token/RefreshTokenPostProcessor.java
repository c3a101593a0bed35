/*
 * Changes the token endpoint's response before it is written. When the answer holds a refresh
 * token, RefreshTokenUtil puts it into the refreshToken cookie and then removes it from the JSON
 * body. The browser sends the cookie back, and RefreshTokenCookiePreProcessorFilter reads it on
 * the next refresh.
 */
package br.com.velvanix.bootstrap.authentication.security.token;

import br.com.velvanix.bootstrap.util.RefreshTokenUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * Moves the refresh token of each /oauth/token answer out of the body and into the refreshToken cookie.
 */
@ControllerAdvice
public class RefreshTokenPostProcessor implements ResponseBodyAdvice<OAuth2AccessToken> {

	@Autowired
	private RefreshTokenUtil refreshTokenUtil;

	@Override
	public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
		// Chooses handlers by method name alone, postAccessToken, which is the name of the token
		// endpoint's handler; the body is then taken to be an OAuth2AccessToken.
		return returnType.getMethod().getName().equals("postAccessToken");
	}

	@Override
	public OAuth2AccessToken beforeBodyWrite(OAuth2AccessToken body, MethodParameter returnType, MediaType contentType,
			Class<? extends HttpMessageConverter<?>> converterType, ServerHttpRequest request, ServerHttpResponse response) {
		// An answer without a refresh token is returned as it is, and no cookie is set.
		if (body.getRefreshToken() != null) {
			// The cookie is written first, while the value is still in the body, because the next
			// step removes it from the body.
			refreshTokenUtil.createRefreshTokenCookie(body.getRefreshToken().getValue(),
					((ServletServerHttpRequest) request).getServletRequest(),
					((ServletServerHttpResponse) response).getServletResponse());
			// The cast requires a DefaultOAuth2AccessToken, whose refresh token can be changed;
			// the returned body then has no refresh_token field.
			refreshTokenUtil.removeRefreshTokenBody((DefaultOAuth2AccessToken) body);
		}
		return body;
	}

}
