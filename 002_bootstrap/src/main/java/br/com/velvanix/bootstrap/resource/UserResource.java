package br.com.velvanix.bootstrap.resource;

import br.com.velvanix.bootstrap.util.RefreshTokenUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/users")
public class UserResource {

	@Autowired
	private RefreshTokenUtil refreshTokenUtil;

	@DeleteMapping("/logout")
	public void revoke(HttpServletRequest req, HttpServletResponse resp) {
		refreshTokenUtil.invalidateRefreshTokenCookie(req, resp);
		resp.setStatus(HttpStatus.NO_CONTENT.value());
	}

}
