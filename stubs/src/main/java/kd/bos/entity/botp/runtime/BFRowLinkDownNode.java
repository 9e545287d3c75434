// Stand-in for the host platform: a bill row with the rows linked below it.
package kd.bos.entity.botp.runtime;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BFRowLinkDownNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private BFRowId rowId;
	private Map<BFRowId, BFRowLinkDownNode> tNodes = new HashMap<>();

	public BFRowLinkDownNode() {
	}

	public BFRowLinkDownNode(BFRowId rowId) {
		this.rowId = rowId;
	}

	public BFRowId getRowId() {
		return rowId;
	}

	public void setRowId(BFRowId rowId) {
		this.rowId = rowId;
	}

	public Map<BFRowId, BFRowLinkDownNode> getTNodes() {
		return tNodes;
	}

	public void setTNodes(Map<BFRowId, BFRowLinkDownNode> tNodes) {
		this.tNodes = tNodes;
	}
}
