// Stand-in for the host platform: the object store, here one in-memory store per JVM.
package kd.bos.orm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.query.QFilter;

public class ORM {

	private static final Map<String, Map<Long, DynamicObject>> STORE = new HashMap<>();
	private static final AtomicLong SEQUENCE = new AtomicLong(100000L);

	public static ORM create() {
		return new ORM();
	}

	public long genLongId(String entity) {
		return SEQUENCE.incrementAndGet();
	}

	public DynamicObject newDynamicObject(String entity) {
		return new DynamicObject(DynamicObjectType.of(entity));
	}

	public MainEntityType getDataEntityType(String entity) {
		return (MainEntityType) DynamicObjectType.of(entity);
	}

	/** Whole objects, like a load, in the given order. */
	public DynamicObjectCollection query(String entity, String selectFields, QFilter[] filters, String orderBy) {
		DynamicObjectCollection result = new DynamicObjectCollection(DynamicObjectType.of(entity));
		for (Object[] hit : find(entity, null, filters, orderBy))
			result.add(((DynamicObject) hit[0]).copy(ORM::stored));
		return result;
	}

	private static synchronized Map<Long, DynamicObject> table(String entity) {
		return STORE.computeIfAbsent(entity, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
	}

	private static Long key(Object pk) {
		if (pk instanceof DynamicObject)
			pk = ((DynamicObject) pk).getPkValue();
		return pk == null ? null : new BigDecimal(pk.toString().trim()).longValue();
	}

	/** Gives ids to the object and its entry rows that have none, and stores a copy. */
	public static void save(DynamicObject obj) {
		giveIds(obj);
		table(obj.getDynamicObjectType().getName()).put(key(obj.getPkValue()), obj.copy());
	}

	private static void giveIds(DynamicObject obj) {
		if (key(obj.getPkValue()) == 0L)
			obj.set("id", SEQUENCE.incrementAndGet());
		for (IDataEntityProperty prop : new ArrayList<>(obj.getDynamicObjectType().getProperties())) {
			if (prop instanceof EntryProp) {
				DynamicObjectCollection rows = obj.getDynamicObjectCollection(prop.getName());
				for (int i = 0; i < rows.size(); i++) {
					if (rows.get(i).get("seq") == null)
						rows.get(i).set("seq", i + 1);
					giveIds(rows.get(i));
				}
			}
		}
	}

	/** The names of the entities that have a table in the store. */
	public static synchronized List<String> entities() {
		return new ArrayList<>(STORE.keySet());
	}

	/** A copy of the stored object, or null; an entry type ("bill.entry.subentry") finds the row in its bill. */
	public static DynamicObject load(String entity, Object pk) {
		DynamicObject obj = stored(entity, pk);
		return obj == null ? null : obj.copy(ORM::stored);
	}

	/** The stored object itself, not a copy, or null; a reference reads through it as it is now. */
	private static DynamicObject stored(String entity, Object pk) {
		String[] names = entity.split("\\.");
		Map<Long, DynamicObject> table;
		synchronized (ORM.class) {
			table = STORE.get(names[0]);
		}
		if (table == null || key(pk) == null)
			return null;
		List<DynamicObject> found = new ArrayList<>();
		synchronized (table) {
			found.addAll(names.length == 1 ? Collections.singletonList(table.get(key(pk))) : table.values());
		}
		for (int i = 1; i < names.length; i++) {
			List<DynamicObject> rows = new ArrayList<>();
			for (DynamicObject obj : found)
				rows.addAll(obj.getDynamicObjectCollection(names[i]));
			found = rows;
		}
		for (DynamicObject obj : found)
			if (obj != null && key(obj.getPkValue()).equals(key(pk)))
				return obj;
		return null;
	}

	public static boolean delete(String entity, Object pk) {
		return table(entity).remove(key(pk)) != null;
	}

	/** Copies of the stored objects that meet all filters (any entry row may meet an entry condition). */
	public static List<DynamicObject> load(String entity, QFilter[] filters) {
		List<DynamicObject> result = new ArrayList<>();
		for (Object[] hit : find(entity, null, filters, null))
			result.add(((DynamicObject) hit[0]).copy(ORM::stored));
		return result;
	}

	/**
	 * Flat rows keyed by the select strings as written: one per object, or one per entry row when a
	 * select or a filter names an entry field. A reference reads as its id, an empty one's id as 0.
	 */
	public static List<DynamicObject> queryRows(String entity, String selectFields, QFilter[] filters, String orderBy, int top) {
		List<String> fields = new ArrayList<>();
		for (String f : selectFields.split(","))
			if (!f.trim().isEmpty())
				fields.add(f.trim());
		List<String> paths = new ArrayList<>(fields);
		if (filters != null)
			for (QFilter filter : filters)
				if (filter != null)
					paths.addAll(filter.getProperties());
		String entry = null;
		DynamicObjectType type = DynamicObjectType.of(entity);
		for (String path : paths) {
			int dot = path.indexOf('.');
			if (entry == null && dot > 0 && type.getProperty(path.substring(0, dot)) instanceof EntryProp)
				entry = path.substring(0, dot);
		}
		DynamicObjectType rowType = new DynamicObjectType(entity);
		List<DynamicObject> rows = new ArrayList<>();
		for (Object[] hit : find(entity, entry, filters, orderBy)) {
			if (top >= 0 && rows.size() >= top)
				break;
			DynamicObject row = new DynamicObject(rowType);
			for (String f : fields) {
				List<Object> values = resolve((DynamicObject) hit[0], entry, (DynamicObject) hit[1], f);
				Object v = values.isEmpty() ? null : values.get(0);
				if (v == null && f.endsWith(".id"))
					v = 0L;
				row.set(f, v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : v);
			}
			rows.add(row);
		}
		return rows;
	}

	/** Pairs of (stored object, entry row or null) that meet the filters, sorted by "f [desc]". */
	private static List<Object[]> find(String entity, String entry, QFilter[] filters, String orderBy) {
		List<Object[]> hits = new ArrayList<>();
		List<DynamicObject> objects;
		Map<Long, DynamicObject> table = table(entity);
		synchronized (table) {
			objects = new ArrayList<>(table.values());
		}
		for (DynamicObject obj : objects) {
			List<DynamicObject> rows = entry == null ? Collections.singletonList(null) : obj.getDynamicObjectCollection(entry);
			for (DynamicObject row : rows) {
				boolean ok = true;
				if (filters != null)
					for (QFilter filter : filters)
						ok = ok && (filter == null || filter.test(path -> resolve(obj, entry, row, path)));
				if (ok)
					hits.add(new Object[] { obj, row });
			}
		}
		if (orderBy != null && !orderBy.trim().isEmpty()) {
			String[] words = orderBy.trim().split("\\s+");
			Comparator<Object[]> order = (a, b) -> QFilter.compare(first(resolve((DynamicObject) a[0], entry, (DynamicObject) a[1], words[0])),
					first(resolve((DynamicObject) b[0], entry, (DynamicObject) b[1], words[0])));
			hits.sort("desc".equalsIgnoreCase(words[words.length - 1]) ? order.reversed() : order);
		}
		return hits;
	}

	private static Object first(List<Object> values) {
		return values.isEmpty() ? null : values.get(0);
	}

	private static List<Object> resolve(DynamicObject obj, String entry, DynamicObject row, String path) {
		if (entry != null && path.equals(entry))
			return resolve(row, "id");
		if (entry != null && path.startsWith(entry + "."))
			return resolve(row, path.substring(entry.length() + 1));
		return resolve(obj, path);
	}

	/** The values at a path; a path through an entry gives one value per row. */
	private static List<Object> resolve(Object node, String path) {
		List<Object> values = new ArrayList<>();
		if (!(node instanceof DynamicObject)) {
			values.add(node != null && "id".equals(path) ? node : null);
			return values;
		}
		DynamicObject obj = (DynamicObject) node;
		int dot = path.indexOf('.');
		if (dot < 0 || obj.containsProperty(path)) {
			values.add(obj.get(path));
			return values;
		}
		Object head = obj.get(path.substring(0, dot));
		if (head instanceof DynamicObjectCollection) {
			for (DynamicObject row : (DynamicObjectCollection) head)
				values.addAll(resolve(row, path.substring(dot + 1)));
			return values;
		}
		if (head instanceof DynamicObject) {
			DynamicObject now = stored(((DynamicObject) head).getDynamicObjectType().getName(), ((DynamicObject) head).getPkValue());
			head = now == null ? head : now;
		}
		return resolve(head, path.substring(dot + 1));
	}
}
