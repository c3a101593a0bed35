// Stand-in for the maker's notifier library (stubs/notifier): only the members that the code calls.
package br.com.velvanix.notifier;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Source to hand to SpringApplication: brings the notifiers of this package.
 */
@Configuration
@ComponentScan
public class NotifierApplication {
}
