// Stand-in for the host platform: loads whole objects from the store; each load is a copy.
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

	public static DynamicObject newDynamicObject(String entity) {
		return ORM.create().newDynamicObject(entity);
	}

	/**
	 * selectProperties is ignored here, so whole objects come back, while the platform loads only
	 * the listed properties.
	 */
	public static DynamicObject[] load(String entity, String selectProperties, QFilter[] filters) {
		return ORM.load(entity, filters).toArray(new DynamicObject[0]);
	}

	public static DynamicObject[] load(Object[] pks, DynamicObjectType type) {
		return loadRefence(pks, type).values().toArray(new DynamicObject[0]);
	}

	public static DynamicObject loadSingle(Object pk, String entity) {
		return ORM.load(entity, pk);
	}

	public static DynamicObject loadSingle(Object pk, String entity, String selectProperties) {
		return ORM.load(entity, pk);
	}

	public static DynamicObject loadSingle(Object pk, DynamicObjectType type) {
		return ORM.load(type.getName(), pk);
	}

	public static DynamicObject loadSingle(String entity, String selectProperties, QFilter[] filters) {
		List<DynamicObject> objs = ORM.load(entity, filters);
		return objs.isEmpty() ? null : objs.get(0);
	}

	/**
	 * These "FromCache" loads read the store each time and return a fresh copy, unlike the
	 * platform, which serves them from its cache.
	 */
	public static DynamicObject loadSingleFromCache(Object pk, String entity) {
		return ORM.load(entity, pk);
	}

	public static DynamicObject loadSingleFromCache(Object pk, DynamicObjectType type) {
		return ORM.load(type.getName(), pk);
	}

	public static Map<Object, DynamicObject> loadFromCache(String entity, QFilter[] filters) {
		Map<Object, DynamicObject> result = new LinkedHashMap<>();
		for (DynamicObject obj : ORM.load(entity, filters))
			result.put(obj.getPkValue(), obj);
		return result;
	}

	public static Map<Object, DynamicObject> loadFromCache(String entity, String selectProperties, QFilter[] filters) {
		return loadFromCache(entity, filters);
	}

	/** The stored objects of these ids, by id, in the order asked; missing ids are left out. */
	public static Map<Object, DynamicObject> loadRefence(Object[] pks, IDataEntityType type) {
		Map<Object, DynamicObject> result = new LinkedHashMap<>();
		for (Object pk : pks) {
			DynamicObject obj = ORM.load(type.getName(), pk);
			if (obj != null)
				result.put(obj.getPkValue(), obj);
		}
		return result;
	}
}
