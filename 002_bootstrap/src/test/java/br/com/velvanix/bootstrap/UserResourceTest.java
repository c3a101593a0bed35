package br.com.velvanix.bootstrap;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.com.velvanix.bootstrap.test.restTemplate.TestRest;
import br.com.velvanix.bootstrap.user.model.FinalUser;

import com.jayway.jsonpath.JsonPath;

import java.util.Collections;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Mail is sent to port 3025, where UserServiceCallsTest runs its GreenMail SMTP server.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.mail.port=3025")
@AutoConfigureMockMvc
public class UserResourceTest {

	@Autowired
	private MockMvc mockMvc;

	/**
	 * Request helper for the users routes that maps JSON to FinalUser.
	 */
	private TestRest<FinalUser> rest = new TestRest<>(FinalUser.class, "users");

	/**
	 * Builds an active user that is not yet saved, with a raw password.
	 */
	static FinalUser user(String name, String userName, String password) {
		FinalUser user = new FinalUser();
		user.setName(name);
		user.setUserName(userName);
		user.setPassword(password);
		user.setActive(true);
		return user;
	}

	/**
	 * Password grant with the client's credentials sent as HTTP Basic; it returns the result
	 * without checks so that each caller can expect its own status.
	 */
	static ResultActions token(MockMvc mockMvc, String userName, String password) throws Exception {
		return mockMvc.perform(post("/oauth/token").param("grant_type", "password").param("username", userName)
				.param("password", password).with(httpBasic("angular", "CLIENT_SECRET_PLACEHOLDER")));
	}

	@Test
	public void adminGetsJwtAndWrongPasswordIsRefused() throws Exception {
		// A JWT has three dot-separated parts: header, payload and signature.
		assertThat(rest.Authentication().obtainAccessToken(mockMvc).split("\\.")).hasSize(3);
		// The token endpoint answers a wrong password with 400, not 401.
		token(mockMvc, "admin@example.com", "wrong-password").andExpect(status().isBadRequest());
	}

	@Test
	public void listsUsers() throws Exception {
		assertThat(rest.Get().getList(mockMvc)).extracting(FinalUser::getUserName).contains("admin@example.com");
	}

	@Test
	public void findsByUserNameOrAnswers404() throws Exception {
		// The seeded admin belongs to exactly one role group.
		assertThat(rest.Get().isOk("findByUserName", mockMvc, Collections.singletonMap("userName", "admin@example.com"))
				.getRoleGroups()).hasSize(1);
		rest.Get().isNotFound("findByUserName", mockMvc, Collections.singletonMap("userName", "nobody@example.com"));
	}

	@Test
	public void findsByIdOrAnswers404() throws Exception {
		// Id 1 is the seeded admin, named Administrador; id 999 is expected not to exist.
		assertThat(rest.Get().isOk("findById/1", mockMvc).getName()).isEqualTo("Administrador");
		rest.Get().isNotFound("findById/999", mockMvc);
	}

	@Test
	public void createsUserWithLocationAndRefusesTakenNameAndShortPassword() throws Exception {
		String body = rest.Post().convertToString(user("Bia", "bia@example.com", "bia-password"));
		String authorization = rest.Authentication().obtainHeaderAuthorization(mockMvc);
		// Sent directly instead of through rest, so that the Location header and the id can both
		// be read from one response.
		MockHttpServletResponse response = mockMvc.perform(post("/users").header("Authorization", authorization)
				.contentType("application/json").content(body)).andExpect(status().isCreated())
				.andExpect(jsonPath("$.userName").value("bia@example.com")).andReturn().getResponse();
		int id = JsonPath.read(response.getContentAsString(), "$.id");
		// Matches what ResourceCreatedListener builds: the request URI with the new id added.
		assertThat(response.getHeader("Location")).endsWith("/users/" + id);

		// The same body a second time: the user name is taken, so the handler answers 400 with the
		// message text from the message bundle.
		mockMvc.perform(post("/users").header("Authorization", authorization).contentType("application/json").content(body))
				.andExpect(status().isBadRequest()).andExpect(jsonPath("$.message").value("Nome de usuário inválido ou já em uso"));
		// A five-character password is refused with 400.
		rest.Post().isBadRequest("", mockMvc, user("Caio", "caio@example.com", "short"));

		String longPassword = "a passphrase of fifty characters or more is hashed too";
		// The saved password differs from the raw one, and the next line logs in with the raw one,
		// so the password is encoded before it is stored.
		assertThat(rest.Post().isCreated(mockMvc, user("Lia", "lia@example.com", longPassword)).getPassword()).isNotEqualTo(longPassword);
		token(mockMvc, "lia@example.com", longPassword).andExpect(status().isOk());
	}

	@Test
	public void updatesUser() throws Exception {
		FinalUser saved = rest.Post().isCreated(mockMvc, user("Davi", "davi@example.com", "davi-password"));
		// The saved copy already carries its generated id, which PUT /users/{id} needs.
		saved.setName("Davi Souza");
		assertThat(rest.Put().isOk(String.valueOf(saved.getId()), mockMvc, saved).getName()).isEqualTo("Davi Souza");
	}

	@Test
	public void logoutClearsRefreshTokenCookie() throws Exception {
		// Logout answers 204 and expires the cookie with max age 0 on the /oauth/token path; a
		// browser deletes a cookie only when the path matches.
		mockMvc.perform(delete("/users/logout").header("Authorization", rest.Authentication().obtainHeaderAuthorization(mockMvc)))
				.andExpect(status().isNoContent()).andExpect(cookie().maxAge("refreshToken", 0))
				.andExpect(cookie().path("refreshToken", "/oauth/token"));
	}

	@Test
	public void refreshTokenTravelsOnlyInCookieAndGetsNewAccessToken() throws Exception {
		// The refresh token must be missing from the JSON and present only in the cookie, as
		// RefreshTokenPostProcessor arranges.
		Cookie refreshToken = token(mockMvc, "admin@example.com", "admin-password")
				.andExpect(jsonPath("$.refresh_token").doesNotExist()).andReturn().getResponse().getCookie("refreshToken");
		// No refresh_token parameter is sent; the filter takes it from the cookie.
		mockMvc.perform(post("/oauth/token").param("grant_type", "refresh_token").cookie(refreshToken)
				.with(httpBasic("angular", "CLIENT_SECRET_PLACEHOLDER")))
				.andExpect(status().isOk()).andExpect(jsonPath("$.access_token").exists());
	}

	@Test
	public void routesNeedTokenAndPermission() throws Exception {
		// Without a token the resource server answers 401.
		mockMvc.perform(get("/users")).andExpect(status().isUnauthorized());
		rest.Post().isCreated(mockMvc, user("Eva", "eva@example.com", "eva-password"));
		String access = token(mockMvc, "eva@example.com", "eva-password").andReturn().getResponse().getContentAsString();
		// The new user has a valid token but lacks the permission to list users, so the answer is
		// 403 and not 401.
		mockMvc.perform(get("/users").header("Authorization", "Bearer " + JsonPath.read(access, "$.access_token")))
				.andExpect(status().isForbidden());
	}

}
