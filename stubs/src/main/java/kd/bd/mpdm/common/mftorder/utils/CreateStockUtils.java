// Stand-in for the sibling application: gathers what building component lists needs per org.
package kd.bd.mpdm.common.mftorder.utils;

import java.util.Map;
import java.util.Set;

public class CreateStockUtils {

	public static void getInfoByMaster(Long orgId, Map<Long, Object> orgMasterWastMap,
			Map<Long, Object> orgMaterialMftInfoMap, Map<Long, Set<Long>> orgMasterMap, Set<Long> supplyOrgIdSet) {
		throw new UnsupportedOperationException("issue 6");
	}
}
