// Stand-in for the host platform: the outcome of an operation on bills.
package kd.bos.entity.operate.result;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.validate.ValidateResult;
import kd.bos.entity.validate.ValidateResultCollection;

public class OperationResult {

	private boolean success;
	private String message;
	private final List<IOperateInfo> allErrorInfo = new ArrayList<>();
	private final List<Object> successPkIds = new ArrayList<>();
	private final ValidateResultCollection validateResult = new ValidateResultCollection();

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/** The count is not kept here. */
	public void setBillCount(int billCount) {
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** The operation's own errors; add to this list to record one. */
	public List<IOperateInfo> getAllErrorInfo() {
		return allErrorInfo;
	}

	public List<Object> getSuccessPkIds() {
		return successPkIds;
	}

	public ValidateResultCollection getValidateResult() {
		return validateResult;
	}

	/** A new list: the operation's own errors, then every validation error. */
	public List<IOperateInfo> getAllErrorOrValidateInfo() {
		List<IOperateInfo> all = new ArrayList<>(allErrorInfo);
		for (ValidateResult result : validateResult.getValidateErrors()) {
			all.addAll(result.getAllErrorInfo());
		}
		return all;
	}
}
