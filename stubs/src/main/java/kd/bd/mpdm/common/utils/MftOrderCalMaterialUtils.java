// Stand-in for the sibling application: calculates the picked sets of order rows.
package kd.bd.mpdm.common.utils;

import java.util.Map;
import java.util.Set;

public class MftOrderCalMaterialUtils {

	/** The sibling's own computation, which this project only triggers and never reads back: nothing to do here. */
	public static void calMaterial(Set<Long> orderEntryIds, boolean flag, String orderEntity,
			Map<String, String> entityMap) {
	}
}
