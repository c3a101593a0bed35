// Stand-in for the maker's notifier library (stubs/notifier): only the members that the code calls.
package br.com.velvanix.notifier.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Qualifier that picks a notifier by the way it sends.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
public @interface NotifierType {

	QualifierType value();

	enum QualifierType {
		EMAIL
	}

}
