// Stand-in for the host platform: the data model of a bill view.
package kd.bos.entity.datamodel;

public interface IBillModel {

	/** The bill's primary key; null or 0 while the bill is unsaved. */
	Object getPKValue();
}
