// Stand-in for the host platform: the unchecked exception that carries an ErrorCode.
package kd.bos.exception;

import java.text.MessageFormat;

public class KDException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final ErrorCode errorCode;

	public KDException(Throwable cause, ErrorCode errorCode, Object... args) {
		super(format(errorCode == null ? null : errorCode.getMessage(), args), cause);
		this.errorCode = errorCode;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}

	/** Fills "%s" or "{0}" placeholders with args; text without placeholders, or that does not fit them, stays as is. */
	static String format(String text, Object[] args) {
		if (text == null || args == null || args.length == 0) {
			return text;
		}
		try {
			if (text.contains("%")) {
				return String.format(text, args);
			}
			return text.contains("{") ? MessageFormat.format(text, args) : text;
		} catch (IllegalArgumentException e) {
			return text;
		}
	}
}
