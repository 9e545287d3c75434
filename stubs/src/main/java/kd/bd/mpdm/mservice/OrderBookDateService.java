// Stand-in for the sibling application: the book date service of order rows (bd/mpdm), reached through DispatchServiceHelper.
package kd.bd.mpdm.mservice;

import java.util.ArrayList;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.TimeServiceHelper;

public class OrderBookDateService {

	/**
	 * Sets the date field of the given entry rows of the entity to now ("beginwork") or clears it
	 * ("unbeginwork"), and saves the orders.
	 */
	public static void modBookDate(Set<Long> entryIds, String dateField, String entity, String opType) {
		Object date = "beginwork".equals(opType) ? TimeServiceHelper.now() : null;
		for (IDataEntityProperty prop : new ArrayList<>(DynamicObjectType.of(entity).getProperties())) {
			if (!(prop instanceof EntryProp))
				continue;
			for (DynamicObject order : ORM.load(entity, new QFilter(prop.getName() + ".id", "in", entryIds).toArray())) {
				for (DynamicObject row : order.getDynamicObjectCollection(prop.getName()))
					if (entryIds.contains(row.getLong("id")))
						row.set(dateField, date);
				ORM.save(order);
			}
		}
	}
}
