// Stand-in for the host platform: reads field values of the bills shown in a view.
package kd.bos.form.operate;

import kd.bos.form.IFormView;

public class OpFieldValueReader {

	private final IFormView view;

	private OpFieldValueReader(IFormView view) {
		this.view = view;
	}

	public static OpFieldValueReader get(IFormView view) {
		return new OpFieldValueReader(view);
	}

	/** The bill number ("billno") of the given bill, read from the view's model. */
	public String getBillNo(Object billId) {
		throw new UnsupportedOperationException("issue 5");
	}
}
