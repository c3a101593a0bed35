/*
 * Runs the example's note and user services in a full Spring context with a local SMTP server. It
 * checks insert, update and remove of notes, the id rules of saveOrUpdate, password encoding and
 * the checks on save, and case-insensitive look-up with permissions and token. It also covers the
 * mailed password-reset code and the logout cookie. Each test saves its user under its own user
 * name, and saving a taken name is refused.
 */
package br.com.velvanix.example.object;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.com.velvanix.bootstrap.object.BootstrapObjectApplication;
import br.com.velvanix.bootstrap.object.model.roleGroup.RoleGroup;
import br.com.velvanix.notifier.NotifierApplication;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.internet.MimeMessage;
import javax.persistence.EntityManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.crypto.bcrypt.BCrypt;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * NotifierApplication brings the e-mail notifier into the context; the mail port is set to the one
 * the GreenMail rule listens on.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = { BootstrapObjectApplication.class, NotifierApplication.class, ObjectExampleApplication.class },
		properties = "spring.mail.port=3025")
@AutoConfigureMockMvc
public class ObjectExampleTest {

	// As a JUnit rule, a new SMTP server starts for each test, so the received messages hold only
	// that test's mail.
	@Rule
	public GreenMailRule mail = new GreenMailRule(ServerSetupTest.SMTP);

	@Autowired
	private NoteService noteService;
	@Autowired
	private ExampleUserService userService;
	@Autowired
	private ExampleUserRepository userRepository;
	@Autowired
	private EntityManager manager;
	@Autowired
	private MockMvc mockMvc;

	// Saves a user with role group 1 and a token, which the look-up test reads back.
	private ExampleUser saveUser(String userName) {
		ExampleUser user = new ExampleUser("Ana", userName, "secret-pass");
		user.addRoleGroup(manager.find(RoleGroup.class, 1L));
		user.getAndroidToken().setToken("token-" + userName);
		return userService.save(user);
	}

	@Test
	public void noteIsInsertedUpdatedInPlaceAndRemovedOnce() {
		Note note = new Note(0, "first");
		assertThat(noteService.saveOrUpdate(0, note)).isTrue();
		// Read after the save, since the insert puts the generated id into this same note.
		long id = note.getId();
		// Updating by the stored id with a note whose own id is 0 replaces the text in place.
		assertThat(noteService.saveOrUpdate(id, new Note(0, "changed"))).isTrue();
		assertThat(noteService.findById(id).getText()).isEqualTo("changed");
		assertThat(noteService.remove(id)).isTrue();
		assertThat(noteService.remove(id)).isFalse();
	}

	@Test(expected = IllegalArgumentException.class)
	public void saveOrUpdateRefusesNegativeId() {
		noteService.saveOrUpdate(-1, new Note(0, "text"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void saveOrUpdateRefusesUnstoredPositiveId() {
		// Refused although the note carries the same id: only an id already stored may be updated.
		noteService.saveOrUpdate(999, new Note(999, "text"));
	}

	@Test
	public void userSaveEncodesOnceAndChecksNameAndPassword() {
		ExampleUser user = saveUser("bia@example.com");
		String encoded = user.getPassword();
		assertThat(BCrypt.checkpw("secret-pass", encoded)).isTrue();
		// Saving the already encoded user again keeps the same hash instead of encoding it twice.
		assertThat(userService.save(user).getPassword()).isEqualTo(encoded);
		assertThat(saveFails(new ExampleUser("Bia", "bia@example.com", "other-pass"))).isTrue();
		assertThat(saveFails(new ExampleUser("Bia", "new@example.com", "short"))).isTrue();
	}

	// Only IllegalArgumentException counts as refused; any other exception fails the test.
	private boolean saveFails(ExampleUser user) {
		try {
			userService.save(user);
			return false;
		} catch (IllegalArgumentException e) {
			return true;
		}
	}

	@Test
	public void findsActiveUserIgnoringCaseWithPermissionsAndToken() {
		ExampleUser user = saveUser("caio@example.com");
		assertThat(userRepository.findByUserNameAndActive("CAIO@Example.com").get().getId()).isEqualTo(user.getId());
		// Both roles come from role group 1, given in saveUser.
		assertThat(userRepository.findPermissions(user)).containsOnly("ROLE_CONSULT_NOTE", "ROLE_CREATE_NOTE");
		assertThat(userService.findAndroidToken("caio@example.com")).isEqualTo("token-caio@example.com");
	}

	@Test
	public void resetsPasswordWithMailedCodeOnce() throws Exception {
		saveUser("davi@example.com");
		assertThat(userService.sendResetPasswordCodeToEmail("davi@example.com")).isTrue();
		MimeMessage message = mail.getReceivedMessages()[0];
		assertThat(message.getAllRecipients()[0].toString()).isEqualTo("davi@example.com");
		// The code is read from the stored user and must appear in the mailed body.
		String code = userService.findUser("davi@example.com").get().getResetPasswordCode();
		assertThat(GreenMailUtil.getBody(message)).contains(code);

		assertThat(userService.resetPassword("davi@example.com", "000000x", "new-password")).isFalse();
		// The right code with a short new password fails without using up the code, since the same
		// code succeeds below.
		assertThat(userService.resetPassword("davi@example.com", code, "short")).isFalse();
		assertThat(userService.resetPassword("nobody@example.com", code, "new-password")).isFalse();
		assertThat(userService.resetPassword("davi@example.com", code, "new-password")).isTrue();
		assertThat(BCrypt.checkpw("new-password", userService.findUser("davi@example.com").get().getPassword())).isTrue();
		// Once used, the code no longer works, and an empty code is refused too.
		assertThat(userService.resetPassword("davi@example.com", code, "other-password")).isFalse();
		assertThat(userService.resetPassword("davi@example.com", "", "other-password")).isFalse();
	}

	@Test
	public void logoutClearsRefreshTokenCookie() throws Exception {
		// Logout answers 204 and sends a refreshToken cookie with max-age 0 on path /oauth/token,
		// which tells the browser to delete the one set there.
		mockMvc.perform(delete("/users/logout")).andExpect(status().isNoContent())
				.andExpect(cookie().maxAge("refreshToken", 0)).andExpect(cookie().path("refreshToken", "/oauth/token"));
	}

}
