/*
 * JPA entity that links one FinalUser to a password reset code. ResetPasswordServiceImpl creates
 * it when a code is requested and deletes it once the password is changed. Ids come from the
 * reset_password_seq sequence, one value per insert because allocationSize is 1.
 */
package br.com.velvanix.bootstrap.user.model.resetPassword;

import br.com.velvanix.bootstrap.user.model.FinalUser;
import br.com.velvanix.bootstrap.util.CodeGenerator;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

@Entity
@Table(name="reset_password")
@SequenceGenerator(name="reset_password_seq_generator", sequenceName="reset_password_seq", allocationSize=1, initialValue=1)
public class ResetPassword implements Serializable{

  private static final long serialVersionUID = 1338765842071809929L;

  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "reset_password_seq_generator")
  private long id;

  private String code;

  @OneToOne
  @JoinColumn(name="final_user")
  private FinalUser finalUser;

  /**
   * No-argument constructor for JPA; it leaves code and finalUser null.
   */
  public ResetPassword() {
  }

  public ResetPassword(FinalUser finalUser) {
    this.finalUser = finalUser;
    // The code is set only here and the class has no setter for it, so a reused entity keeps its
    // first code.
    this.code = CodeGenerator.generateCode(6);
  }

  public long getId() {
    return this.id;
  }

  public String getCode() {
    return this.code;
  }

  @Valid
  @NotNull
  public FinalUser getFinalUser() {
    return this.finalUser;
  }


  /**
   * Hashes code and finalUser, the same fields equals compares, so id plays no part; with both
   * null the result is 31 * (31 * 1 + 0) + 0 = 961.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((code == null) ? 0 : code.hashCode());
    result = prime * result + ((finalUser == null) ? 0 : finalUser.hashCode());
    return result;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    ResetPassword other = (ResetPassword) obj;
    if (code == null) {
      if (other.code != null)
        return false;
    } else if (!code.equals(other.code))
      return false;
    if (finalUser == null) {
      if (other.finalUser != null)
        return false;
    } else if (!finalUser.equals(other.finalUser))
      return false;
    return true;
  }
}
