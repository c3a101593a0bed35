package br.com.velvanix.bootstrap.test.validation;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

/**
 * Classe utilitária para realizar validações utilizando Bean Validation
 * 
 * @param <T> - Tipo do objeto a ser validado
 */
public class TestBeanValidation<T> {

	private Validator validator;

	/**
	 * Builds the validator lazily on first use and keeps it for later calls, so each instance
	 * creates at most one factory; concurrent first calls on one instance may each build one.
	 */
	private void buildValidatorFactory() {

		if (validator == null) {
			// Cria uma fábrica de Validadores - Usando a implementação Padrão
			ValidatorFactory factory = Validation.buildDefaultValidatorFactory();

			validator = factory.getValidator();
		}
	}

	private Set<ConstraintViolation<T>> getValidate(T t) {
		buildValidatorFactory();
		// Bean Validation throws IllegalArgumentException for a null object, so passing null never
		// yields an empty set.
		return validator.validate(t);
	}

	/**
	 * Avalia se todas as restrições foram atendidas
	 * 
	 * @param elemento - Objeto a ser validado
	 * @return Verdadeiro se o objeto encontra-se válido
	 */
	public boolean isValid(T elemento) {
		return getValidate(elemento).isEmpty();
	}

	/**
	 * Avalia se existe a quantidade de violações específicadas no objeto
	 * 
	 * @param object - Objeto a ser validado
	 * @param quantidade - Quatidade de violações esperadas
	 * @return Verdadeiro se o objeto possuir a quantidade de violações esperadas
	 */
	public boolean hasViolation(T object, int quantidade) {
		// Checks for an exact count: 2 violations with quantidade 1 returns false.
		return getValidate(object).size() == quantidade;
	}

}
