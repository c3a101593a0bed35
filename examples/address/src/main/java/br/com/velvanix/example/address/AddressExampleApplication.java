package br.com.velvanix.example.address;

import br.com.velvanix.bootstrap.BootstrapAddressApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Caller of the address library: starts it as a source beside this class.
 */
@SpringBootApplication
public class AddressExampleApplication {

	public static void main(String[] args) {
		// Both classes are primary sources, so the library's configuration and this package's
		// components load together.
		SpringApplication.run(new Object[] { BootstrapAddressApplication.class, AddressExampleApplication.class }, args);
	}

}
