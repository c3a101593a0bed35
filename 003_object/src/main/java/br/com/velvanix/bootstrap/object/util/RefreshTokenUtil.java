/*
 * Keeps the refresh token out of the OAuth2 response body. It can write the token into an HttpOnly
 * cookie scoped to the token endpoint, expire that cookie on logout, and strip the token from an
 * access-token response. Setting and clearing share one builder, so both use the same cookie name
 * and path, which the browser needs in order to replace the cookie.
 */
package br.com.velvanix.bootstrap.object.util;

import br.com.velvanix.bootstrap.object.property.UserProperty;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.stereotype.Component;

@Component
public class RefreshTokenUtil {

    @Autowired
    private UserProperty userProperty;

    private Cookie createCookie(String refreshToken) {
        return new Cookie("refreshToken", refreshToken);
    }

    private Cookie addRefreshTokenInCookie(String refreshToken, int maxAge, HttpServletRequest req) {
        Cookie cookie = createCookie(refreshToken);

        cookie.setHttpOnly(true);
        // The Secure flag follows configuration, so setups served over plain HTTP still receive
        // the cookie.
        cookie.setSecure(this.userProperty.getSecurity().isEnableHttps());
        // With the path set to the context path plus /oauth/token, the browser sends the cookie
        // only to the token endpoint.
        cookie.setPath(req.getContextPath() + "/oauth/token");
        cookie.setMaxAge(maxAge);
        return cookie;
    }

    public void createRefreshTokenCookie(String refreshToken, HttpServletRequest req, HttpServletResponse resp) {
        // 2592000 seconds is 30 days (30 × 24 × 3600).
        Cookie cookie = addRefreshTokenInCookie(refreshToken, 2592000, req);
        resp.addCookie(cookie);
    }

    public void invalidateRefreshTokenCookie(HttpServletRequest req, HttpServletResponse resp) {
        // Same name and path with max age 0 tells the browser to delete the cookie.
        Cookie cookie = addRefreshTokenInCookie(null, 0, req);
        resp.addCookie(cookie);
    }

    public void removeRefreshTokenBody(DefaultOAuth2AccessToken token) {
        // Once the token is removed from the body, the client can reach it only through the
        // cookie.
        token.setRefreshToken(null);
    }

}
