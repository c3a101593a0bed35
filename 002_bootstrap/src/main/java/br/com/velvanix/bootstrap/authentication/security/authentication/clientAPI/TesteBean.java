/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.velvanix.bootstrap.authentication.security.authentication.clientAPI;

public class TesteBean {
}
