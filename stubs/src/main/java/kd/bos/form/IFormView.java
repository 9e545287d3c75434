// Stand-in for the host platform: the view of an open form, as a caller hands it in.
package kd.bos.form;

import kd.bos.entity.operate.result.OperationResult;

public interface IFormView {

	/** The form's data model; a bill view's model is an IBillModel. */
	Object getModel();

	String getPageId();

	void showTipNotification(String message);

	void showErrorNotification(String message);

	void showOperationResult(OperationResult result);

	void showForm(FormShowParameter parameter);
}
