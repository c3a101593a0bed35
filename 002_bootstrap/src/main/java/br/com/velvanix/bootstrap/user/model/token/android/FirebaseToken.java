/*
 * Contract for holding one Android Firebase token string that can be read and replaced.
 */
package br.com.velvanix.bootstrap.user.model.token.android;

import java.io.Serializable;

public interface FirebaseToken extends Serializable {
  String getToken();
  void setToken(String token);
  
}
