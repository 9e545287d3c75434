// Stand-in for the host platform: a bill row with the rows linked below it.
package kd.bos.entity.botp.runtime;

import java.util.HashMap;
import java.util.Map;

public class BFRowLinkDownNode {

	private final BFRowId rowId;
	private final Map<BFRowId, BFRowLinkDownNode> tNodes = new HashMap<>();

	public BFRowLinkDownNode(BFRowId rowId) {
		this.rowId = rowId;
	}

	public BFRowId getRowId() {
		return rowId;
	}

	public Map<BFRowId, BFRowLinkDownNode> getTNodes() {
		return tNodes;
	}
}
