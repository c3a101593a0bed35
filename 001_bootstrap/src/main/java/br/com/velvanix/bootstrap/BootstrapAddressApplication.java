/*
 * Spring Boot configuration root; pathPackage repeats its package name as a string constant.
 */
package br.com.velvanix.bootstrap;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BootstrapAddressApplication {

	public static final String pathPackage = "br.com.velvanix.bootstrap";
	
}
