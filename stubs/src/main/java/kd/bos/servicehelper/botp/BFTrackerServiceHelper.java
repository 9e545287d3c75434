// Stand-in for the host platform: reads the stored link rows between source and target bills.
package kd.bos.servicehelper.botp;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.entity.botp.runtime.BFRowLinkDownNode;

public class BFTrackerServiceHelper {

	public static Map<Long, BFRowLinkDownNode> loadBillLinkDownNodes(String entity, Long[] billIds, boolean calcDirty) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static List<BFRowLinkDownNode> loadDirtLinkDownNodes(String entity, String entryKey, Long[] entryIds) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static Map<String, HashSet<Long>> findTargetBills(String entity, Long[] billIds) {
		throw new UnsupportedOperationException("issue 5");
	}
}
