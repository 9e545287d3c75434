// Stand-in for the sibling application: helpers for building component lists.
package kd.bd.mpdm.common.mftorder.utils;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.botp.runtime.ConvertOperationResult;

public class MPDMMftGenStocksUtils {

	public static void updateRepPid(List<DynamicObject> stockEntries) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static String getIssuemode(Object issuemode) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static String getErrByRes(ConvertOperationResult result) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static List<Object> getOwners(Long orgId) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static Map<String, Object> getPmAppParameterMap(long orgId, String entity) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static DynamicObject getEntryUnit(DynamicObject bomEntry, DynamicObject mftInfo) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static Object getStandQty(DynamicObject bomEntry, DynamicObject orderEntry, DynamicObject stockEntry) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static Object getDemandQty(DynamicObject bomEntry, boolean considerLoss, DynamicObject stockEntry,
			String wastageFormula) {
		throw new UnsupportedOperationException("issue 6");
	}
}
