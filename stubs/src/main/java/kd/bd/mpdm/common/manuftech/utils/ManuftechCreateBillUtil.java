// Stand-in for the sibling application: fills operation plan (technics) rows from route rows and order rows.
package kd.bd.mpdm.common.manuftech.utils;

import kd.bos.dataentity.entity.DynamicObject;

public class ManuftechCreateBillUtil {

	public static void setPorValue(DynamicObject bill, String field) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void setProEntryEntityValue(DynamicObject routeRow, DynamicObject orderEntry, DynamicObject newRow) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void setOprEntryEntityValue(DynamicObject routeRow, DynamicObject orderEntry, DynamicObject newRow) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void setActSubEntryEntityValue(DynamicObject routeRow, DynamicObject orderEntry, DynamicObject newRow,
			String entity) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void recalculateEntryQty(DynamicObject oprRow, DynamicObject orderEntry) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void runFormula(DynamicObject row, String entity) {
		throw new UnsupportedOperationException("issue 5");
	}
}
