/*
 * Checks how OperationResultUtil.getErrorMsg flattens a failed OperationResult into one line of
 * text, and that a success or null gives empty text.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.entity.validate.ValidateResult;

public class OperationResultUtilTest {

	/**
	 * Builds a validator result with one error-level entry per message, all on row id 1.
	 */
	private static ValidateResult validator(String... messages) {
		ValidateResult result = new ValidateResult();
		for (String message : messages) {
			OperateErrorInfo info = new OperateErrorInfo("check", ErrorLevel.Error, 1L);
			info.setMessage(message);
			result.getAllErrorInfo().add(info);
		}
		return result;
	}

	@Test
	public void failedResultListsMessageThenValidationErrors() {
		OperationResult result = new OperationResult();
		result.setSuccess(false);
		result.setMessage("Save failed");
		result.getValidateResult().getValidateErrors().add(validator("No supplier", "No material"));
		result.getValidateResult().getValidateErrors().add(validator());
		result.getValidateResult().getValidateErrors().add(validator("Qty is 0"));
		// Each part is followed by one space, the last included, and a validator without errors
		// adds nothing.
		assertEquals("Save failed No supplier No material Qty is 0 ", OperationResultUtil.getErrorMsg(result));

		result.setMessage(null);
		// Without a message, the validation errors alone make up the text.
		assertEquals("No supplier No material Qty is 0 ", OperationResultUtil.getErrorMsg(result));
	}

	@Test
	public void successNullOrEmptyFailureGiveEmptyText() {
		OperationResult result = new OperationResult();
		result.setSuccess(true);
		result.setMessage("done");
		result.getValidateResult().getValidateErrors().add(validator("ignored"));
		// On success the message and the errors are both ignored.
		assertEquals("", OperationResultUtil.getErrorMsg(result));
		assertEquals("", OperationResultUtil.getErrorMsg(null));
		result = new OperationResult();
		result.setSuccess(false);
		// A failure with neither a message nor errors also gives empty text.
		assertEquals("", OperationResultUtil.getErrorMsg(result));
	}
}
