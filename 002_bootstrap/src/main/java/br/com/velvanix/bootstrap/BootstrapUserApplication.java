package br.com.velvanix.bootstrap;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@ComponentScan(basePackages = {
  "br.com.velvanix.notifier",
  BootstrapUserApplication.pathPackage
})
public class BootstrapUserApplication {
	public static final String pathPackage = "br.com.velvanix.bootstrap";
}
