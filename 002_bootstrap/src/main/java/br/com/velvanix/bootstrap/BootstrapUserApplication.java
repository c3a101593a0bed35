/*
 * Starts the Spring Boot application. It scans for components in the notifier package and in this
 * application's own package, and binds configuration into BootstrapUserProperty.
 */
package br.com.velvanix.bootstrap;

import br.com.velvanix.bootstrap.property.BootstrapUserProperty;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@ComponentScan(basePackages = {
  "br.com.velvanix.notifier",
  BootstrapUserApplication.pathPackage
})
@EnableConfigurationProperties(BootstrapUserProperty.class)
public class BootstrapUserApplication {
	// Kept as a compile-time constant so the @ComponentScan annotation above can refer to it.
	public static final String pathPackage = "br.com.velvanix.bootstrap";

	public static void main(String[] args) {
		SpringApplication.run(BootstrapUserApplication.class, args);
	}
}
