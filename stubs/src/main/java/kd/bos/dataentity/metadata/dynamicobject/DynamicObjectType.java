// Stand-in for the host platform: the type of a dynamic object, shared per entity name.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FieldProp;

public class DynamicObjectType implements IDataEntityType, Serializable {

	private static final long serialVersionUID = 1L;
	private static final Map<String, DynamicObjectType> TYPES = new ConcurrentHashMap<>();

	private final String name;
	private final DynamicPropertyCollection properties = new DynamicPropertyCollection();

	public DynamicObjectType(String name) {
		this.name = name;
	}

	/** The shared type of an entity ("om_mftorder") or of an entry ("om_mftorder.treeentryentity"). */
	public static DynamicObjectType of(String name) {
		// Types come from names alone here, one per name: a dotted name gives an entry type, any
		// other a bill type, and only the caller that registers it reads its schema file, while
		// the platform takes types from entity metadata.
		DynamicObjectType type = TYPES.get(name);
		if (type == null) {
			type = name.contains(".") ? new DynamicObjectType(name) : new BillEntityType(name);
			if (TYPES.putIfAbsent(name, type) == null)
				type.readSchema();
			type = TYPES.get(name);
		}
		return type;
	}

	public String getName() {
		return name;
	}

	public DataEntityPropertyCollection getProperties() {
		return properties;
	}

	public synchronized IDataEntityProperty getProperty(String propName) {
		return properties.get(propName);
	}

	/** Adds the property on first use of a name; its class follows the first non-null value. */
	public synchronized void grow(String propName, Object value) {
		// Unlike the platform's fixed types, setting any new name adds a property here; a plain
		// field is upgraded once a typed value arrives.
		IDataEntityProperty old = properties.get(propName);
		if (old != null && (old.getClass() != FieldProp.class || value == null))
			return;
		IDataEntityProperty prop;
		if (value instanceof DynamicObjectCollection)
			prop = new EntryProp(propName, ((DynamicObjectCollection) value).getItemType(name + "." + propName));
		else if (value instanceof DynamicObject)
			prop = new BasedataProp(propName);
		else if (value instanceof Boolean)
			prop = new BooleanProp(propName);
		else if (value instanceof Date)
			prop = new DateTimeProp(propName);
		else
			prop = new FieldProp(propName);
		if (old == null)
			properties.add(prop);
		else if (prop.getClass() != FieldProp.class)
			properties.set(properties.indexOf(old), prop);
	}

	/** Reads the declared schema metadata/NAME.txt, if one ships: "field kind" lines, entry fields indented. */
	private void readSchema() {
		InputStream in = DynamicObjectType.class.getClassLoader().getResourceAsStream("metadata/" + name + ".txt");
		if (in == null)
			return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			DynamicObjectType entry = null;
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts.length < 2)
					continue;
				boolean nested = Character.isWhitespace(line.charAt(0));
				DynamicObjectType owner = nested && entry != null ? entry : this;
				IDataEntityProperty prop;
				switch (parts[1]) {
				case "entry":
					entry = of(name + "." + parts[0]);
					prop = new EntryProp(parts[0], entry);
					break;
				case "basedata": prop = new BasedataProp(parts[0]); break;
				case "boolean": prop = new BooleanProp(parts[0]); break;
				case "date": prop = new DateTimeProp(parts[0]); break;
				case "combo": prop = new ComboProp(parts[0]); break;
				default: prop = new FieldProp(parts[0]);
				}
				if (!owner.properties.containsKey(parts[0]))
					owner.properties.add(prop);
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
