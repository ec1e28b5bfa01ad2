/*
 * Checks that an Object array's length lies within the inclusive min and max bounds of a Size
 * annotation. Only the element count matters, not what the elements are. initialize must run
 * before isValid.
 */
package validators;

import constraints.Size;
import exceptions.ConstraintException;
import messages.MessageUtil;
import util.ParamChecks;
import validation.ConstraintValidator;

public class ObjectArraySizeValidator implements ConstraintValidator<Size, Object[]> {

	public int min;
	public int max;
	public String message;

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void initialize(String defaultErrorMessage, final Size constraintAnnotation) throws ConstraintException {

		ParamChecks.checkSizeParam(constraintAnnotation);
		min = constraintAnnotation.min();
		max = constraintAnnotation.max();

		// Set the actual message
		message = MessageUtil.replaceIfEmptyForSize(constraintAnnotation, defaultErrorMessage);

	}

	@Override
	public boolean isValid(Object[] value) {

		// A null array counts as valid; null elements inside a non-null array still count toward
		// the length.
		if (value == null)
			return true;

		int length = value.length;

		// With min 2 and max 4, an array of 4 nulls passes and an array of 5 fails.
		return !(length < min || length > max);

	}

}
