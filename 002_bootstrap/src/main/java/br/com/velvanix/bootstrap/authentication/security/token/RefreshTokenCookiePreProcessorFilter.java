/*
 * A servlet filter, set to run first, that puts the refresh token held in a cookie back into the
 * token request. A refresh_token grant sent to /oauth/token is wrapped so that its refresh_token
 * parameter carries the cookie value, and every other request passes through unchanged. It reads
 * the cookie that RefreshTokenPostProcessor writes.
 */
package br.com.velvanix.bootstrap.authentication.security.token;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * A refresh_token grant at /oauth/token takes its refresh token from the refreshToken cookie.
 */
@Component
@Order(Ordered.HIGHEST_PRECEDENCE)
public class RefreshTokenCookiePreProcessorFilter implements Filter {

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest req = (HttpServletRequest) request;

		// All three tests must hold. getCookies() returns null when a request has no cookies, so
		// the null check keeps the loop from failing.
		if (req.getRequestURI().equals(req.getContextPath() + "/oauth/token")
				&& "refresh_token".equals(req.getParameter("grant_type")) && req.getCookies() != null) {
			for (Cookie cookie : req.getCookies()) {
				// If several cookies share this name, each one wraps the request again, and the
				// last one's value wins.
				if (cookie.getName().equals("refreshToken"))
					req = new RefreshTokenRequest(req, cookie.getValue());
			}
		}

		// Passes the wrapped request on when a cookie was found, or the original request
		// otherwise.
		chain.doFilter(req, response);
	}

	@Override
	public void init(FilterConfig filterConfig) {
	}

	@Override
	public void destroy() {
	}

	/**
	 * A request whose parameter map also holds refresh_token. Only getParameterMap reports the
	 * cookie value.
	 */
	static class RefreshTokenRequest extends HttpServletRequestWrapper {

		private String refreshToken;

		RefreshTokenRequest(HttpServletRequest request, String refreshToken) {
			super(request);
			this.refreshToken = refreshToken;
		}

		@Override
		public Map<String, String[]> getParameterMap() {
			// Works on a copy, so the cookie value replaces any refresh_token sent as a form
			// field: a field 'x' with a cookie 'y' gives refresh_token=[y].
			Map<String, String[]> map = new HashMap<>(getRequest().getParameterMap());
			map.put("refresh_token", new String[] { refreshToken });
			return map;
		}

	}

}
