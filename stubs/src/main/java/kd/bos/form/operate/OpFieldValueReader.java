// Stand-in for the host platform: reads field values of the bills shown in a view.
package kd.bos.form.operate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IBillModel;
import kd.bos.form.IFormView;

public class OpFieldValueReader {

	private final IFormView view;

	private OpFieldValueReader(IFormView view) {
		this.view = view;
	}

	public static OpFieldValueReader get(IFormView view) {
		return new OpFieldValueReader(view);
	}

	/** The bill number ("billno") of the given bill, read from the view's model; null if the model holds another or none. */
	public String getBillNo(Object billId) {
		Object model = view.getModel();
		if (model instanceof IBillModel) {
			DynamicObject bill = ((IBillModel) model).getDataEntity();
			if (String.valueOf(bill.getPkValue()).equals(String.valueOf(billId)))
				return bill.getString("billno");
		}
		return null;
	}
}
