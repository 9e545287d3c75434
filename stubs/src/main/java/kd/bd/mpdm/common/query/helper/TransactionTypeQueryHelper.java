// Stand-in for the sibling application: transaction type queries.
package kd.bd.mpdm.common.query.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class TransactionTypeQueryHelper {

	public static DynamicObject getSingleDataCacheByQFilter(QFilter[] filters) {
		throw new UnsupportedOperationException("issue 6");
	}
}
