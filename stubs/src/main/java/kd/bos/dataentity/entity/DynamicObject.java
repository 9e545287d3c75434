// Stand-in for the host platform: a data object holding values by property name on its type.
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.property.EntryProp;

public class DynamicObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private final DynamicObjectType type;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public DynamicObject(DynamicObjectType type) {
		this.type = type;
	}

	public DynamicObjectType getDynamicObjectType() {
		return type;
	}

	public DynamicObjectType getDataEntityType() {
		return type;
	}

	/**
	 * The value of a property of this exact name; else a dotted path through referenced objects,
	 * where a final "id" of a reference kept as its id is that id. Unset values are null.
	 */
	public Object get(String name) {
		if (values.containsKey(name))
			return values.get(name);
		IDataEntityProperty prop = type.getProperty(name);
		if (prop instanceof EntryProp)
			return getDynamicObjectCollection(name);
		int dot = name.indexOf('.');
		if (prop != null || dot < 0)
			return null;
		Object head = get(name.substring(0, dot));
		String rest = name.substring(dot + 1);
		if (head instanceof DynamicObject)
			return ((DynamicObject) head).get(rest);
		return head != null && "id".equals(rest) ? head : null;
	}

	public void set(String name, Object value) {
		if ("id".equals(name) && value instanceof Number)
			value = ((Number) value).longValue();
		type.grow(name, value);
		values.put(name, value);
	}

	public boolean containsProperty(String name) {
		return type.getProperty(name) != null;
	}

	/** The "id" value; an object never saved has 0. */
	public Object getPkValue() {
		Object id = get("id");
		return id == null ? Long.valueOf(0L) : id;
	}

	public String getString(String name) {
		Object value = get(name);
		return value == null ? null : value.toString();
	}

	public long getLong(String name) {
		Object value = get(name);
		if (value instanceof DynamicObject)
			value = ((DynamicObject) value).getPkValue();
		BigDecimal number = toDecimal(value);
		return number == null ? 0L : number.longValue();
	}

	public int getInt(String name) {
		return (int) getLong(name);
	}

	public boolean getBoolean(String name) {
		Object value = get(name);
		if (value instanceof Boolean)
			return (Boolean) value;
		return getLong(name) != 0L;
	}

	public BigDecimal getBigDecimal(String name) {
		return toDecimal(get(name));
	}

	public Date getDate(String name) {
		return (Date) get(name);
	}

	public DynamicObject getDynamicObject(String name) {
		return (DynamicObject) get(name);
	}

	/** The rows of an entry; a name never set gets an empty entry of type "TYPE.NAME", kept. */
	public DynamicObjectCollection getDynamicObjectCollection(String name) {
		Object value = values.get(name);
		if (value == null && !name.contains(".")) {
			IDataEntityProperty prop = type.getProperty(name);
			DynamicObjectType itemType = prop instanceof EntryProp ? ((EntryProp) prop).getDynamicCollectionItemPropertyType()
					: DynamicObjectType.of(type.getName() + "." + name);
			value = new DynamicObjectCollection(itemType);
			set(name, value);
		} else if (value == null) {
			value = get(name);
		}
		return (DynamicObjectCollection) value;
	}

	static BigDecimal toDecimal(Object value) {
		if (value == null)
			return null;
		if (value instanceof BigDecimal)
			return (BigDecimal) value;
		String text = value.toString().trim();
		if (text.isEmpty())
			return null;
		try {
			return new BigDecimal(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A deep copy: entry rows and referenced objects are copied too, shared objects once. */
	public DynamicObject copy() {
		return copy(null);
	}

	/**
	 * A deep copy in which each referenced object that current finds (by type name and id) is
	 * copied from what it gives, so it reads as it is now.
	 */
	public DynamicObject copy(BiFunction<String, Object, DynamicObject> current) {
		return copy(new IdentityHashMap<>(), current);
	}

	private DynamicObject copy(Map<Object, Object> done, BiFunction<String, Object, DynamicObject> current) {
		DynamicObject copy = (DynamicObject) done.get(this);
		if (copy != null)
			return copy;
		copy = new DynamicObject(type);
		done.put(this, copy);
		for (Map.Entry<String, Object> e : values.entrySet()) {
			Object value = e.getValue();
			if (value instanceof DynamicObject) {
				DynamicObject ref = (DynamicObject) value;
				DynamicObject now = current == null ? null : current.apply(ref.type.getName(), ref.getPkValue());
				value = (now == null ? ref : now).copy(done, current);
			} else if (value instanceof DynamicObjectCollection) {
				DynamicObjectCollection rows = (DynamicObjectCollection) value;
				DynamicObjectCollection newRows = value instanceof LocaleDynamicObjectCollection
						? new LocaleDynamicObjectCollection(rows.getItemType(type.getName() + "." + e.getKey()))
						: new DynamicObjectCollection(rows.getItemType(type.getName() + "." + e.getKey()));
				for (DynamicObject row : rows)
					newRows.add(row == null ? null : row.copy(done, current));
				value = newRows;
			}
			copy.values.put(e.getKey(), value);
		}
		return copy;
	}

	/** The type name and its property names between commas, e.g. "bd_material,id,number,name,". */
	public String toString() {
		StringBuilder text = new StringBuilder(type.getName()).append(',');
		for (IDataEntityProperty prop : type.getProperties())
			text.append(prop.getName()).append(',');
		return text.toString();
	}
}
