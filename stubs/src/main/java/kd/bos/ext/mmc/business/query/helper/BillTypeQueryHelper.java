// Stand-in for the sibling application: bill type queries.
package kd.bos.ext.mmc.business.query.helper;

import kd.bos.dataentity.entity.DynamicObject;

public class BillTypeQueryHelper {

	public static DynamicObject getBillTypesCache(String billFormId) {
		throw new UnsupportedOperationException("issue 4");
	}
}
