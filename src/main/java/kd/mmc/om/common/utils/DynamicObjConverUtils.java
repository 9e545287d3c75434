/*
 * Turns a `DynamicObject` into nested maps. Each map carries the marker keys `$id`, `$pk` and
 * `$key`, then one key per supported property. The object is reloaded by primary key before its
 * properties are read. Basedata and entry rows recurse into the same method, so the output mirrors
 * the object's depth. Property types not handled by any branch are left out, and null input gives
 * an empty map.
 */
package kd.mmc.om.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleDynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 动态实体转换工具
 */
public class DynamicObjConverUtils {

	/**
	 * The `$id` key holds the object's primary key value. The `$pk` key always holds the literal
	 * "id".
	 */
	public static final String ID = "$id";
	public static final String PK = "$pk";
	/**
	 * 动态实体转map
	 */
	public static Map<String,Object> convertDynamicObjToMap(DynamicObject object){
		Map<String,Object> objectMap = new HashMap<>();
		if(object!= null){
			objectMap.put(ID,object.getPkValue());
			objectMap.put(PK,"id");
			String key = object.getDynamicObjectType().getName();
			objectMap.put("$key",key);
			// Each call reloads from storage by pk and type, so unsaved in-memory values are
			// replaced. Every nested basedata value and entry row triggers its own load.
			object = BusinessDataServiceHelper.loadSingle(object.getPkValue(),object.getDynamicObjectType());
			DataEntityPropertyCollection properties = object.getDataEntityType().getProperties();
			for(IDataEntityProperty property : properties){
				String propertyName = property.getName();
				// The locale collection itself is skipped here; its contents are read through each
				// `MuliLangTextProp`.
				if("multilanguagetext".equals(propertyName)){
					continue;
				}
				Object propValue = object.get(propertyName);
				// A basedata value that is not a `DynamicObject`, such as null, is stored as it
				// is.
				if(property instanceof BasedataProp){  //基础资料  对应的是动态实体
					if(propValue instanceof DynamicObject){
						objectMap.put(propertyName, convertDynamicObjToMap((DynamicObject)propValue ));
					}else{
						objectMap.put(propertyName, propValue);
					}
				}else if(property instanceof EntryProp ){  //子实体  list对象
					List<Map<String, Object>> objects = new ArrayList<>();
					DynamicObjectCollection dynamicObjectCollection = object.getDynamicObjectCollection(propertyName);
					for(DynamicObject obj : dynamicObjectCollection){
						objects.add(convertDynamicObjToMap(obj));
					}
					objectMap.put(propertyName, objects);
				}else if(property instanceof MuliLangTextProp){//多语言文本框
					// Builds locale id → text. For example, rows for zh_CN and en_US give
					// {"zh_CN": …, "en_US": …}. This assumes the object has a "multilanguagetext"
					// property holding a `LocaleDynamicObjectCollection`.
					LocaleDynamicObjectCollection collection = (LocaleDynamicObjectCollection)object.get("multilanguagetext");
					Map<String,Object> localeMap = new HashMap<String,Object>();
					for(DynamicObject tempObj : collection){
						localeMap.put(tempObj.getString("localeid"),tempObj.get(propertyName));
					}
					objectMap.put(propertyName, localeMap);
				}else if(property instanceof MulBasedataProp){
					Object val = object.get(propertyName);
					// If the value is not a collection, the property gets no key at all.
					if(val instanceof DynamicObjectCollection){
						objectMap.put(propertyName, getMulBaseDataOfId(object.getDynamicObjectCollection(propertyName)));
					}	
				}else if(isSimpleProp(property)){
					objectMap.put(propertyName, object.get(propertyName));
				}
			}
		}

		return objectMap;
	}
	/**
	 * 判断是否是简单属性
	 */
	private static boolean isSimpleProp(IDataEntityProperty property){
		// Only these four property types count as simple values copied without conversion.
		return property instanceof ComboProp || property instanceof FieldProp || property instanceof BooleanProp || property instanceof DateTimeProp;
	}

	/**
	 * 获取多选基础资料集合中各项的 id
	 * @param dynamicObjects 多选基础资料
	 * @return id 集合
	 */
	private static List<Object> getMulBaseDataOfId(DynamicObjectCollection dynamicObjects){
		List<Object> reList = new ArrayList<Object>();
		for(DynamicObject dynamicObject : dynamicObjects){
			// Null rows and rows whose `toString()` is empty are skipped; each remaining row
			// contributes its pk value.
			if(null != dynamicObject && dynamicObject.toString().length() != 0){
				reList.add(dynamicObject.getPkValue());
			}
		}
		return reList;
	}
}
