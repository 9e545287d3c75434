// Stand-in for the host platform: a plain form view that records what it was asked to show.
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.operate.result.OperationResult;

public abstract class FormView implements IFormView {

	private final String pageId;
	private final List<String> tips = new ArrayList<>();
	private final List<String> errors = new ArrayList<>();
	private FormShowParameter shownForm;

	protected FormView(String pageId) {
		this.pageId = pageId;
	}

	public String getPageId() {
		return pageId;
	}

	public void showTipNotification(String message) {
		tips.add(message);
	}

	public void showErrorNotification(String message) {
		errors.add(message);
	}

	/** Operation results are not kept. */
	public void showOperationResult(OperationResult result) {
	}

	public void showForm(FormShowParameter parameter) {
		shownForm = parameter;
	}

	public List<String> getTips() {
		return tips;
	}

	public List<String> getErrors() {
		return errors;
	}

	/** The last form shown, or null. */
	public FormShowParameter getShownForm() {
		return shownForm;
	}
}
