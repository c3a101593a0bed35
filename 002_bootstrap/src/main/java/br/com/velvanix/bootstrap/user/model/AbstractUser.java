/*
 * Base for persisted user types, mapped into each subclass's table, that keeps a reset-password
 * code in the reset_password_code column.
 */
package br.com.velvanix.bootstrap.user.model;

import br.com.velvanix.bootstrap.util.CodeGenerator;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.springframework.util.StringUtils;

@MappedSuperclass
public abstract class AbstractUser implements User{
	
	private static final long serialVersionUID = 3307423139550627963L;
	
	@Column(name = "reset_password_code")
	private String resetPasswordCode;
	
	@Override
	public String getResetPasswordCode() {
		// Reading a blank code first generates a new six-character one, so this getter can change
		// the entity, and a cleared code is replaced on the next read.
		if(!StringUtils.hasText(this.resetPasswordCode)) {
			this.resetPasswordCode = CodeGenerator.generateCode(6);
		}
		return this.resetPasswordCode;
	}
	
	@Override
	public void clearResetPasswordCode() {
		this.resetPasswordCode = "";
	}
	
	@Override
	public boolean isValidResetPasswordCode(String code) {
		// A code that was cleared or never generated matches nothing.
		return StringUtils.hasText(this.resetPasswordCode) && this.resetPasswordCode.equals(code);
	}
	
	
}
