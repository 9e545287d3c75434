// Stand-in for the sibling application: fills operation plan (technics) rows from route rows and order rows.
package kd.bd.mpdm.common.manuftech.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.EntryProp;

public class ManuftechCreateBillUtil {

	/** Copies the route's value of the field (a sequence reference) to the bill's process rows of the same sequence. */
	public static void setPorValue(DynamicObject bill, String field) {
		DynamicObject route = bill.getDynamicObject("processroute");
		if (route == null)
			return;
		for (DynamicObject routeRow : route.getDynamicObjectCollection("entryentity"))
			for (DynamicObject row : bill.getDynamicObjectCollection("proentryentity"))
				if (routeRow.get(field) != null && routeRow.getString("processseq").equals(row.getString("processseq")))
					row.set(field, routeRow.get(field));
	}

	/** A process row from a route process row, planned over the order row's window. */
	public static void setProEntryEntityValue(DynamicObject routeRow, DynamicObject orderEntry, DynamicObject newRow) {
		newRow.set("processseq", routeRow.get("processseq"));
		newRow.set("processseqname", routeRow.get("processseqname"));
		newRow.set("processseqqty", orderEntry.getBigDecimal("qty"));
		newRow.set("processplanbegintime", orderEntry.get("planbegintime"));
		newRow.set("processplanendtime", orderEntry.get("planendtime"));
	}

	/** An operation row from a route operation row, with the order row's quantities and window. */
	public static void setOprEntryEntityValue(DynamicObject routeRow, DynamicObject orderEntry, DynamicObject newRow) {
		newRow.set("oprparent", routeRow.get("parent"));
		newRow.set("oprno", routeRow.get("operationno"));
		newRow.set("oprplanbegintime", orderEntry.get("planbegintime"));
		newRow.set("oprplanfinishtime", orderEntry.get("planendtime"));
		recalculateEntryQty(newRow, orderEntry);
	}

	/** Copies the route operation's activity rows (all values but id and seq) over the order row's window. */
	public static void setActSubEntryEntityValue(DynamicObject routeRow, DynamicObject orderEntry, DynamicObject newRow,
			String entity) {
		for (DynamicObject act : routeRow.getDynamicObjectCollection("actsubentryentity")) {
			DynamicObject newAct = newRow.getDynamicObjectCollection("actsubentryentity").addNew();
			for (IDataEntityProperty prop : act.getDynamicObjectType().getProperties())
				if (!(prop instanceof EntryProp) && !"id".equals(prop.getName()) && !"seq".equals(prop.getName()))
					newAct.set(prop.getName(), act.get(prop.getName()));
			newAct.set("actplanbegintime", orderEntry.get("planbegintime"));
			newAct.set("actplanfinishtime", orderEntry.get("planendtime"));
		}
	}

	/** The operation's quantity and base quantity are the order row's. */
	public static void recalculateEntryQty(DynamicObject oprRow, DynamicObject orderEntry) {
		oprRow.set("oprqty", orderEntry.getBigDecimal("qty"));
		oprRow.set("oprbaseqty", orderEntry.getBigDecimal("baseqty"));
	}

	/** The activity formulas are the sibling's own computation, never read back here: nothing to do. */
	public static void runFormula(DynamicObject row, String entity) {
	}
}
