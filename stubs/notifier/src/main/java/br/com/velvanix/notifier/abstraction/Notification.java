// Stand-in for the maker's notifier library (stubs/notifier): only the members that the code calls.
package br.com.velvanix.notifier.abstraction;

import java.io.Serializable;

public interface Notification extends Serializable {

	String getAddressee();

	String getSubject();

	String getMessage();

}
