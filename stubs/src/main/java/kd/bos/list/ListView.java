// Stand-in for the host platform: a plain view of a bill list with its selected rows; it has no bill model.
package kd.bos.list;

import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.FormView;

public class ListView extends FormView implements IListView {

	private final ListSelectedRowCollection selectedRows = new ListSelectedRowCollection();

	public ListView(String pageId) {
		super(pageId);
	}

	public Object getModel() {
		return null;
	}

	/** Add to this collection to select rows. */
	public ListSelectedRowCollection getSelectedRows() {
		return selectedRows;
	}
}
