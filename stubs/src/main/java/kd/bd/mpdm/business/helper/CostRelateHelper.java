// Stand-in for the sibling application: cost period dates of manufacturing orders.
package kd.bd.mpdm.business.helper;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class CostRelateHelper {

	public static Map<Long, Date> getCostSubOneDateMap(DynamicObject[] bills) {
		throw new UnsupportedOperationException("issue 4");
	}
}
