/*
 * Mapped JPA superclass that gives each concrete user a persisted reset-password code column. The
 * code is created on first read, checked by exact match and cleared to empty, and the next read
 * then creates a fresh one.
 */
package br.com.velvanix.bootstrap.object.model.user;

import br.com.velvanix.bootstrap.object.util.CodeGenerator;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.springframework.util.StringUtils;

@MappedSuperclass
public abstract class AbstractUser implements User {

    private static final long serialVersionUID = 3307423139550627963L;

    @Column(name = "reset_password_code")
    private String resetPasswordCode;

    @Override
    public String getResetPasswordCode() {
        // A 6-digit code is generated only when the stored value is null, empty or blank, so
        // repeated reads return the same code until it is cleared.
        if (!StringUtils.hasText(this.resetPasswordCode)) this.resetPasswordCode = CodeGenerator.generateCode(6);
        return this.resetPasswordCode;
    }

    @Override
    public void clearResetPasswordCode() {
        this.resetPasswordCode = "";
    }

    @Override
    public boolean isValidResetPasswordCode(String code) {
        // An empty or cleared code never validates, even against an empty argument.
        return StringUtils.hasText(this.resetPasswordCode) && this.resetPasswordCode.equals(code);
    }

}
