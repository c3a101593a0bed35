// Stand-in for the maker's notifier library (stubs/notifier): only the members that the code calls.
package br.com.velvanix.notifier.abstraction;

public interface Notifier {

	/**
	 * Sends the notification; true when it went out.
	 */
	boolean notify(Notification notification);

}
