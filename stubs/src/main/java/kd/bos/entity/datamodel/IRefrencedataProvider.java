// Stand-in for the host platform: loads the objects that references point at.
package kd.bos.entity.datamodel;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;

@FunctionalInterface
public interface IRefrencedataProvider {

	Map<Object, DynamicObject> loadReferenceData(Object[] pks, IDataEntityType type);
}
