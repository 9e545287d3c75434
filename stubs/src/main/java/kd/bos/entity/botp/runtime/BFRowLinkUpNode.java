// Stand-in for the host platform: a bill row with the source rows linked above it.
package kd.bos.entity.botp.runtime;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BFRowLinkUpNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private BFRowId rowId;
	private Map<BFRowId, BFRowLinkUpNode> sNodes = new HashMap<>();

	public BFRowId getRowId() {
		return rowId;
	}

	public void setRowId(BFRowId rowId) {
		this.rowId = rowId;
	}

	public Map<BFRowId, BFRowLinkUpNode> getSNodes() {
		return sNodes;
	}

	public void setSNodes(Map<BFRowId, BFRowLinkUpNode> sNodes) {
		this.sNodes = sNodes;
	}
}
