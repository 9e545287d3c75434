// Stand-in for the host platform: reads business data from the store.
package kd.bos.data;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BusinessDataReader {

	public static Map<Object, DynamicObject> loadRefence(Object[] pks, IDataEntityType type) {
		return BusinessDataServiceHelper.loadRefence(pks, type);
	}
}
