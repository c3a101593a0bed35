/*
 * Runs once the application has started and shows, call by call, what the note and user services
 * do with given input. It stores, changes, reads and removes a note, then saves a user and tries a
 * taken user name and a short password. It then looks the user up and goes through a password
 * reset. Every call goes through print, so a refused call is shown and the next one still runs.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.model.roleGroup.RoleGroup;

import java.util.List;
import java.util.concurrent.Callable;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * Takes a user name (an e-mail address), a password and a name, and prints what each call returns.
 */
@Component
public class ObjectRunner implements ApplicationRunner {

	@Autowired
	private NoteService noteService;
	@Autowired
	private ExampleUserService userService;
	@Autowired
	private ExampleUserRepository userRepository;
	@PersistenceContext
	private EntityManager manager;

	@Override
	public void run(ApplicationArguments args) {
		List<String> values = args.getNonOptionArgs();
		if (values.size() < 3) {
			System.out.println("Arguments: <user name (e-mail)> <password> <name>");
			return;
		}
		String userName = values.get(0), password = values.get(1), name = values.get(2);

		Note note = new Note(0, "first text");
		print("saveOrUpdate(0, new note)", () -> noteService.saveOrUpdate(0, note));
		// Read from the same note after its save, so it relies on the save writing the generated
		// id into that object.
		long id = note.getId();
		print("saveOrUpdate(" + id + ", changed note)", () -> noteService.saveOrUpdate(id, new Note(0, "changed text")));
		print("findById(" + id + ")", () -> noteService.findById(id).getText());
		// 99 is not a stored id, so this update is expected to be refused, as ObjectExampleTest
		// expects for 999.
		print("saveOrUpdate(99, note with unstored id 99)", () -> noteService.saveOrUpdate(99, new Note(99, "lost")));
		print("remove(" + id + ")", () -> noteService.remove(id));
		print("remove(" + id + ") again", () -> noteService.remove(id));

		ExampleUser user = new ExampleUser(name, userName, password);
		user.addRoleGroup(manager.find(RoleGroup.class, 1L));
		user.getAndroidToken().setToken("android-token-of-" + userName);
		print("save(" + userName + "), stored password", () -> userService.save(user).getPassword());
		print("save(taken user name)", () -> userService.save(new ExampleUser(name, userName, "another-password")));
		print("save(short password)", () -> userService.save(new ExampleUser(name, "other-" + userName, "short")));
		print("findByUserNameAndActive(" + userName.toUpperCase() + ")",
				() -> userRepository.findByUserNameAndActive(userName.toUpperCase()).get().getName());
		print("findPermissions", () -> userRepository.findPermissions(user));
		print("findAndroidToken", () -> userService.findAndroidToken(userName));
		print("sendResetPasswordCodeToEmail(" + userName + ")", () -> userService.sendResetPasswordCodeToEmail(userName));
		print("resetPassword(wrong code)", () -> userService.resetPassword(userName, "wrong", "new-password"));
		// The code is read from the stored user after the mail was sent; this runs outside print,
		// so an exception here ends run.
		String code = userService.findUser(userName).get().getResetPasswordCode();
		print("resetPassword(mailed code " + code + ")", () -> userService.resetPassword(userName, code, "new-password"));
	}

	/**
	 * Catches every Exception, so a refusal prints its message instead of stopping the run.
	 */
	private static void print(String call, Callable<Object> result) {
		try {
			System.out.println(call + ": " + result.call());
		} catch (Exception e) {
			System.out.println(call + ": refused, " + e.getMessage());
		}
	}

}
