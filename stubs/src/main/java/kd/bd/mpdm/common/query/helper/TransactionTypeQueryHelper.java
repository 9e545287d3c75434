// Stand-in for the sibling application: transaction type queries.
package kd.bd.mpdm.common.query.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TransactionTypeQueryHelper {

	/** The first component transaction type (mpdm_transactout) that meets the filters, or null. */
	public static DynamicObject getSingleDataCacheByQFilter(QFilter[] filters) {
		return BusinessDataServiceHelper.loadSingle("mpdm_transactout", "", filters);
	}
}
