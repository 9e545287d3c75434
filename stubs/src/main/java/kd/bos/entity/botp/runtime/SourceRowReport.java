// Stand-in for the host platform: the push report of one source entry row.
package kd.bos.entity.botp.runtime;

public class SourceRowReport {

	private int entrySeq;
	private String failMessage;

	public int getEntrySeq() {
		return entrySeq;
	}

	public void setEntrySeq(int entrySeq) {
		this.entrySeq = entrySeq;
	}

	public String getFailMessage() {
		return failMessage;
	}

	public void setFailMessage(String failMessage) {
		this.failMessage = failMessage;
	}
}
