/*
 * Builds numeric strings of a given length from a cryptographically strong random source, used for
 * reset-password codes.
 */
package br.com.velvanix.bootstrap.object.util;

import java.security.SecureRandom;
import java.util.Random;

public class CodeGenerator {

    public static String generateCode(int quantity) {
        String number = "";
        Random generator = new SecureRandom();
        for (int i = 0; i < quantity; i++) {
            // Each digit is 0 to 9, so a length of 6 gives one of a million codes with leading
            // zeros kept; a length of zero or less yields an empty string.
            number += String.valueOf(generator.nextInt(10));
        }
        return number;
    }

}
