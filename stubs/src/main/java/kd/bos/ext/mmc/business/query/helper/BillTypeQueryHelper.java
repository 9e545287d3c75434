// Stand-in for the sibling application: bill type queries.
package kd.bos.ext.mmc.business.query.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BillTypeQueryHelper {

	/** The default bill type of the form: the bos_billtype row with that "billformid" and "isdefault" set; null if none. */
	public static DynamicObject getBillTypesCache(String billFormId) {
		QFilter filter = new QFilter("billformid", "=", billFormId).and(new QFilter("isdefault", "=", Boolean.TRUE));
		return BusinessDataServiceHelper.loadSingle("bos_billtype", "", filter.toArray());
	}
}
