/*
 * Calls the services directly, with a GreenMail SMTP server catching the mails they send. The
 * tests follow the password reset from the mailed code to a login with the new password, read the
 * admin's Android token and check bean validation of FinalUser. The reset code is read from
 * ResetPasswordRepository to compare with the mail body, and logins go through the token helper of
 * UserResourceTest.
 */
package br.com.velvanix.bootstrap;

import static br.com.velvanix.bootstrap.UserResourceTest.token;
import static br.com.velvanix.bootstrap.UserResourceTest.user;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.com.velvanix.bootstrap.test.validation.TestBeanValidation;
import br.com.velvanix.bootstrap.user.model.FinalUser;
import br.com.velvanix.bootstrap.user.repository.ResetPasswordRepository;
import br.com.velvanix.bootstrap.user.service.ResetPasswordService;
import br.com.velvanix.bootstrap.user.service.UserService;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.mail.port=3025")
@AutoConfigureMockMvc
public class UserServiceCallsTest {

	/**
	 * As a JUnit rule, a fresh SMTP server starts on port 3025 for each test and stops after it.
	 */
	@Rule
	public GreenMailRule mail = new GreenMailRule(ServerSetupTest.SMTP);

	@Autowired
	private MockMvc mockMvc;
	@Autowired
	private ResetPasswordService resetPasswordService;
	@Autowired
	private ResetPasswordRepository resetPasswordRepository;
	@Autowired
	private UserService userService;

	@Test
	public void resetsPasswordWithMailedCode() throws Exception {
		// A direct service call, so neither HTTP nor a token is needed.
		userService.save(user("Gil", "gil@example.com", "old-password"));

		// An unknown address returns false and sends no mail, so the count of 2 below covers only
		// gil's requests.
		assertThat(resetPasswordService.sendCodeToEmail("nobody@example.com")).isFalse();
		assertThat(resetPasswordService.sendCodeToEmail("gil@example.com")).isTrue();
		// The code is read after the first request. Since both mails must contain it, a second
		// request sends the same code again.
		String code = resetPasswordRepository.findByFinalUserUserName("gil@example.com").get().getCode();
		assertThat(resetPasswordService.sendCodeToEmail("gil@example.com")).isTrue();
		MimeMessage[] messages = mail.getReceivedMessages();
		assertThat(messages).hasSize(2);
		for (MimeMessage message : messages) {
			assertThat(message.getAllRecipients()[0].toString()).isEqualTo("gil@example.com");
			assertThat(GreenMailUtil.getBody(message)).contains("<strong>" + code + "</strong>");
		}

		assertThat(resetPasswordService.resetPassword("gil@example.com", "wrong", "new-password")).isFalse();
		// A wrong code or a five-character password is refused, and the old password still logs
		// in.
		assertThat(resetPasswordService.resetPassword("gil@example.com", code, "short")).isFalse();
		token(mockMvc, "gil@example.com", "old-password").andExpect(status().isOk());

		assertThat(resetPasswordService.resetPassword("gil@example.com", code, "new-password")).isTrue();
		// A successful reset deletes the stored code for the user.
		assertThat(resetPasswordRepository.findByFinalUserUserName("gil@example.com").isPresent()).isFalse();
		token(mockMvc, "gil@example.com", "new-password").andExpect(status().isOk());
		// The old password is now refused with 400, as in the wrong-password case.
		token(mockMvc, "gil@example.com", "old-password").andExpect(status().isBadRequest());
	}

	@Test
	public void findsAndroidToken() {
		// Relies on the seeded admin's Android token.
		assertThat(userService.findAndroidToken("admin@example.com")).isEqualTo("admin-android-token");
	}

	@Test
	public void beanValidationReportsMissingUserName() {
		TestBeanValidation<FinalUser> validation = new TestBeanValidation<>();
		assertThat(validation.isValid(user("Hana", "hana@example.com", "hana-password"))).isTrue();
		// Name and password are set, so the blank userName's @NotBlank is the constraint expected
		// to fail.
		FinalUser withoutUserName = user("Hana", null, "hana-password");
		assertThat(validation.isValid(withoutUserName)).isFalse();
		assertThat(validation.hasViolation(withoutUserName, 1)).isTrue();
	}

}
