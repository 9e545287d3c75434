// Stand-in for the host platform: the push report of one source bill, with its rows.
package kd.bos.entity.botp.runtime;

import java.util.ArrayList;
import java.util.List;

public class SourceBillReport {

	private Object billId;
	private String billNo;
	private boolean success;
	private final List<SourceRowReport> linkEntityRowReports = new ArrayList<>();

	public Object getBillId() {
		return billId;
	}

	public void setBillId(Object billId) {
		this.billId = billId;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public List<SourceRowReport> getLinkEntityRowReports() {
		return linkEntityRowReports;
	}
}
