// Stand-in for the host platform: the business exception shown to the user.
package kd.bos.exception;

public class KDBizException extends KDException {

	private static final long serialVersionUID = 1L;

	public KDBizException(String message) {
		super(null, new ErrorCode("KDBizException", message));
	}

	public KDBizException(ErrorCode errorCode) {
		super(null, errorCode);
	}
}
