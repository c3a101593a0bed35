package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.BootstrapObjectApplication;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Caller of the object library: its sources plus this class, the caller's part.
 */
@SpringBootApplication
public class ObjectExampleApplication {

	public static void main(String[] args) {
		// Copied into an ArrayList so this class can be added without changing the library's list.
		List<Object> sources = new ArrayList<>(BootstrapObjectApplication.createBootstrapApplication());
		sources.add(ObjectExampleApplication.class);
		SpringApplication.run(sources.toArray(), args);
	}

}
