// Stand-in for the host platform: a formula function was called wrongly (the code says how).
package kd.bos.formula.platform.api;

public class InvokeFunctionException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String funcName;
	private final int code;

	public InvokeFunctionException(String funcName, int code) {
		super("Invalid call of function " + funcName + ", error code " + code);
		this.funcName = funcName;
		this.code = code;
	}

	public String getFuncName() {
		return funcName;
	}

	public int getCode() {
		return code;
	}
}
