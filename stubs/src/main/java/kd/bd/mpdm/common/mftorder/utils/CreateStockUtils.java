// Stand-in for the sibling application: gathers what building component lists needs per org.
package kd.bd.mpdm.common.mftorder.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bd.mpdm.common.query.helper.MaterialMftQueryHelper;
import kd.bos.dataentity.entity.DynamicObject;

public class CreateStockUtils {

	/**
	 * For the materials of orgMasterMap under the org: adds their production infos and wastage
	 * formulas (maps by master id) under the org id, and the ids of their supply orgs to supplyOrgIdSet.
	 */
	@SuppressWarnings("unchecked")
	public static void getInfoByMaster(Long orgId, Map<Long, Object> orgMasterWastMap,
			Map<Long, Object> orgMaterialMftInfoMap, Map<Long, Set<Long>> orgMasterMap, Set<Long> supplyOrgIdSet) {
		Set<Long> masterIds = orgMasterMap.get(orgId);
		if (masterIds == null || masterIds.isEmpty())
			return;
		Map<Object, DynamicObject> infos = (Map<Object, DynamicObject>) orgMaterialMftInfoMap.computeIfAbsent(orgId, k -> new HashMap<>());
		Map<Long, String> wastes = (Map<Long, String>) orgMasterWastMap.computeIfAbsent(orgId, k -> new HashMap<>());
		for (Map.Entry<Object, DynamicObject> e : MaterialMftQueryHelper.getDataCacheByMaterialSet(masterIds, orgId).entrySet()) {
			DynamicObject info = e.getValue();
			infos.put(e.getKey(), info);
			if (info.getString("wastagerateformula") != null)
				wastes.put((Long) e.getKey(), info.getString("wastagerateformula"));
			if (info.getDynamicObject("supplyorgunitid") != null)
				supplyOrgIdSet.add(info.getLong("supplyorgunitid"));
		}
	}
}
