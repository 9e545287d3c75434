// Stand-in for the host platform: the outcome of a push: reports per source bill and the target bills built.
package kd.bos.entity.botp.runtime;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IRefrencedataProvider;

public class ConvertOperationResult {

	private boolean success;
	private final List<SourceBillReport> billReports = new ArrayList<>();
	private final List<DynamicObject> targetDataObjects = new ArrayList<>();

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public List<SourceBillReport> getBillReports() {
		return billReports;
	}

	/** The target bills built by the push; the push adds to this list. */
	public List<DynamicObject> getTargetDataObjects() {
		return targetDataObjects;
	}

	/** The target bills; their references are already objects of the store, so the provider is not needed. */
	public List<DynamicObject> loadTargetDataObjects(IRefrencedataProvider provider, MainEntityType targetType) {
		return targetDataObjects;
	}
}
