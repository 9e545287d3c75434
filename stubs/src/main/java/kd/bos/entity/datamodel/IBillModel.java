// Stand-in for the host platform: the data model of a bill view.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;

public interface IBillModel {

	/** The bill's primary key; null or 0 while the bill is unsaved. */
	Object getPKValue();

	/** The bill shown. */
	DynamicObject getDataEntity();
}
