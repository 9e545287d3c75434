/*
 * Maps a manufacturing organization to its accounting organization through `AcctOrgHelper`, then
 * returns either that organization's period close date or its name. Each call builds a new helper
 * and resolves the accounting organization again.
 */
package kd.mmc.om.common.utils;

import com.google.common.collect.Sets;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.mmc.om.common.finservice.GetAcctCloseDate;
import kd.mmc.om.common.helper.AcctOrgHelper;

public class AcctOrgCloseDateUtil {
	
	public static Date getAcctOrgCloseDate(Long mftOrgId) {
		// 获取核算组织
		AcctOrgHelper helper =  new AcctOrgHelper();
		Long acctOrgId = helper.getAcctOrgByMftOrg(mftOrgId);
		// The close-date service takes a set, so the single id is wrapped. The result is null if
		// the service returns null or has no entry for the id.
		Map<Long, Date> acctOrgCloseDate = GetAcctCloseDate.getAcctOrgCloseDate(Sets.newHashSet(acctOrgId));
		if(acctOrgCloseDate == null) {
			return null;
		}
		return acctOrgCloseDate.get(acctOrgId);
	}

	public static String getAcctOrgName(Long mftOrgId) {
		// 获取核算组织
		AcctOrgHelper helper =  new AcctOrgHelper();
		Long acctOrgId = helper.getAcctOrgByMftOrg(mftOrgId);
		// Loads the accounting organization from cache by id; an empty string is returned when it
		// is not found.
		DynamicObject acctOrg = BusinessDataServiceHelper.loadSingleFromCache(acctOrgId, "bos_org");
		if(acctOrg == null) {
			return "";
		}
		String name = acctOrg.getString("name");
		return name;
	}
}
