// Stand-in for the sibling application: cost period dates of manufacturing orders.
package kd.bd.mpdm.business.helper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class CostRelateHelper {

	/**
	 * For each org of the bills, the day before its costing start date, read from "cal_costinit"
	 * (fields "org" and "startdate"); orgs without a record are left out.
	 */
	public static Map<Long, Date> getCostSubOneDateMap(DynamicObject[] bills) {
		Set<Long> orgIds = new HashSet<>();
		for (DynamicObject bill : bills)
			orgIds.add(bill.getLong("org.id"));
		Map<Long, Date> dates = new HashMap<>();
		for (DynamicObject init : ORM.load("cal_costinit", new QFilter("org", "in", orgIds).toArray())) {
			if (init.getDate("startdate") == null)
				continue;
			Calendar day = Calendar.getInstance();
			day.setTime(init.getDate("startdate"));
			day.add(Calendar.DATE, -1);
			dates.put(init.getLong("org.id"), day.getTime());
		}
		return dates;
	}
}
