/*
 * Builds the refreshToken cookie that carries an OAuth refresh token. Both creating and
 * invalidating go through one helper, so the two cookies share name, path, HttpOnly and Secure
 * settings. Invalidating sends an empty cookie with max-age 0, which tells the browser to drop it.
 * removeRefreshTokenBody strips the refresh token from a token object.
 */
package br.com.velvanix.bootstrap.util;

import br.com.velvanix.bootstrap.property.BootstrapUserProperty;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.stereotype.Component;

@Component
public class RefreshTokenUtil {
	
	@Autowired
	private BootstrapUserProperty systemProperty;

	private Cookie createCookie(String refreshToken) {
		return new Cookie("refreshToken", refreshToken);
	}

	private Cookie addRefreshTokenInCookie(String refreshToken, int maxAge, HttpServletRequest req) {
		Cookie cookie = createCookie(refreshToken);
		cookie.setHttpOnly(true);
		// The Secure flag follows the HTTPS setting in the application properties.
		cookie.setSecure(systemProperty.getSecurity().isEnableHttps());
		// A browser replaces a cookie only when name and path match, so the path must be built the
		// same way here for create and invalidate.
		cookie.setPath(req.getContextPath() + "/oauth/token");
		cookie.setMaxAge(maxAge);

		return cookie;
	}

	public void createRefreshTokenCookie(String refreshToken, HttpServletRequest req, HttpServletResponse resp) {
		// 2592000 seconds is 30 × 86400, that is, 30 days.
		Cookie cookie = addRefreshTokenInCookie(refreshToken, 2592000, req);
		resp.addCookie(cookie);
	}

	public void invalidateRefreshTokenCookie(HttpServletRequest req, HttpServletResponse resp) {
		Cookie cookie = addRefreshTokenInCookie(null, 0, req);
		resp.addCookie(cookie);
	}

	public void removeRefreshTokenBody(DefaultOAuth2AccessToken token) {
		token.setRefreshToken(null);
	}

}
