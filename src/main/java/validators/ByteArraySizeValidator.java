/*
 * Checks that a byte array's length lies within the inclusive min and max bounds of a Size
 * annotation. initialize copies the bounds and message, so it must run before isValid.
 */
package validators;

import constraints.Size;
import exceptions.ConstraintException;
import messages.MessageUtil;
import util.ParamChecks;
import validation.ConstraintValidator;

public class ByteArraySizeValidator implements ConstraintValidator<Size, byte[]> {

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
	public boolean isValid(byte[] value) {

		// A null array passes; size is checked only for a non-null array.
		if (value == null)
			return true;

		int length = value.length;

		// With min 0 and max 3, an empty array passes and a 4-byte array fails.
		return !(length < min || length > max);

	}

}
