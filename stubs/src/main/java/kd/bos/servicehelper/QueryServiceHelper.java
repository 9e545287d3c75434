// Stand-in for the host platform: flat queries on the store.
package kd.bos.servicehelper;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

	public static DynamicObjectCollection query(String entity, String selectFields, QFilter[] filters) {
		DynamicObjectCollection rows = new DynamicObjectCollection();
		rows.addAll(ORM.queryRows(entity, selectFields, filters, null, -1));
		return rows;
	}

	public static DataSet queryDataSet(String algoKey, String entity, String selectFields, QFilter[] filters, String orderBy) {
		return queryDataSet(algoKey, entity, selectFields, filters, orderBy, -1);
	}

	/**
	 * algoKey is ignored in this stub, while the platform uses it to key the returned data set.
	 */
	public static DataSet queryDataSet(String algoKey, String entity, String selectFields, QFilter[] filters, String orderBy, int top) {
		return new DataSet(ORM.queryRows(entity, selectFields, filters, orderBy, top));
	}

	public static boolean exists(String entity, QFilter[] filters) {
		return !ORM.queryRows(entity, "id", filters, null, 1).isEmpty();
	}
}
