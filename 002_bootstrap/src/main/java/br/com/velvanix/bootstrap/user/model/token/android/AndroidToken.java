/*
 * Entity holding one device token string behind the FirebaseToken interface, with a
 * database-generated id; FinalUser owns it and saves it along with itself.
 */
package br.com.velvanix.bootstrap.user.model.token.android;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * The token of the user's Android device.
 */
@Entity
public class AndroidToken implements FirebaseToken {

  private static final long serialVersionUID = 2190547346014339781L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  private String token;

  @Override
  public String getToken() {
    return this.token;
  }

  @Override
  public void setToken(String token) {
    this.token = token;
  }
}
