// Stand-in for the host platform: a plain view of one bill, whose model holds the bill.
package kd.bos.bill;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IBillModel;
import kd.bos.form.FormView;

public class BillView extends FormView implements IBillView {

	private final IBillModel model;

	public BillView(String pageId, DynamicObject bill) {
		super(pageId);
		model = new IBillModel() {
			public Object getPKValue() {
				return bill.getPkValue();
			}

			public DynamicObject getDataEntity() {
				return bill;
			}
		};
	}

	public IBillModel getModel() {
		return model;
	}
}
