// Stand-in for the host platform: the cost accounting close service (fi/cal), reached through DispatchServiceHelper.
package kd.fi.cal.mservice;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class CalCloseService {

	/**
	 * The close date of each accounting org, read from the close records "cal_closerecord" (fields
	 * "org" and "closedate"); the latest date wins, orgs without a record are left out.
	 */
	public static Map<Long, Date> getAcctOrgCloseDate(Set<Long> acctOrgIds) {
		Map<Long, Date> dates = new HashMap<>();
		for (DynamicObject rec : ORM.load("cal_closerecord", new QFilter("org", "in", acctOrgIds).toArray())) {
			long org = rec.getLong("org.id");
			Date date = rec.getDate("closedate");
			if (date != null && (dates.get(org) == null || date.after(dates.get(org))))
				dates.put(org, date);
		}
		return dates;
	}
}
