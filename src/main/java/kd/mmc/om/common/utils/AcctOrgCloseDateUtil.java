package kd.mmc.om.common.utils;

import com.google.common.collect.Sets;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.mmc.om.common.finservice.GetAcctCloseDate;
import kd.mmc.om.common.helper.AcctOrgHelper;

public class AcctOrgCloseDateUtil {
	
	/**
	 * Resolves the accounting org of the given manufacturing org and returns its close date.
	 * Returns null when no map comes back or it holds no date for that org.
	 */
	public static Date getAcctOrgCloseDate(Long param) {
		// 获取核算组织
		AcctOrgHelper helper =  new AcctOrgHelper();
		Long id = helper.getAcctOrgByMftOrg(param);
		Map<Long, Date> acctOrgCloseDate = GetAcctCloseDate.getAcctOrgCloseDate(Sets.newHashSet(id));
		if(acctOrgCloseDate == null) {
			return null;
		}
		return acctOrgCloseDate.get(id);
	}

	public static String getAcctOrgName(Long param) {
		// 获取核算组织
		AcctOrgHelper helper =  new AcctOrgHelper();
		Long id = helper.getAcctOrgByMftOrg(param);
		// Returns an empty string when the accounting org is not found in bos_org.
		DynamicObject object = BusinessDataServiceHelper.loadSingleFromCache(id, "bos_org");
		if(object == null) {
			return "";
		}
		String name = object.getString("name");
		return name;
	}
}
