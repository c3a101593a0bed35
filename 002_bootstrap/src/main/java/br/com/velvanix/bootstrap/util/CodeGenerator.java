/*
 * Builds a string of random decimal digits, drawing each digit from SecureRandom.
 */
package br.com.velvanix.bootstrap.util;

import java.security.SecureRandom;
import java.util.Random;

public class CodeGenerator {
	
	public static String generateCode(final int quantity) {
		String number = "";
		final Random generator = new SecureRandom();
		// Leading zeros are kept, and a quantity of 0 or less returns an empty string.
		for (int i = 0; i < quantity; i++) 
			number += String.valueOf(generator.nextInt(10));
		return number;
	}

}
