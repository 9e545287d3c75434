// Stand-in for the host platform: a query condition "property op value", joined with and.
package kd.bos.orm.query;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

	private final String property;
	private final String cp;
	private final Object value;
	private final List<QFilter> nests = new ArrayList<>();

	public QFilter(String property, String cp, Object value) {
		this.property = property;
		this.cp = cp;
		this.value = value;
	}

	public QFilter and(QFilter filter) {
		nests.add(filter);
		return this;
	}

	public QFilter[] toArray() {
		return new QFilter[] { this };
	}

	/** The property names of this condition and of those joined to it. */
	public List<String> getProperties() {
		List<String> names = new ArrayList<>();
		names.add(property);
		for (QFilter nest : nests)
			names.addAll(nest.getProperties());
		return names;
	}

	/**
	 * Whether the values that the resolver gives for a property path meet this condition (any of
	 * them, as for entry rows), and so do the values for the conditions joined to it.
	 */
	public boolean test(Function<String, List<Object>> resolver) {
		boolean result = false;
		List<Object> values = property.matches("-?\\d+") ? Arrays.asList((Object) property) : resolver.apply(property);
		for (Object v : values) {
			if (meets(v)) {
				result = true;
				break;
			}
		}
		for (QFilter nest : nests)
			result = result && nest.test(resolver);
		return result;
	}

	private boolean meets(Object field) {
		switch (cp) {
		case "=":
			return compare(field, value) == 0;
		case "!=":
			return compare(field, value) != 0;
		case "in":
			return inValues(field);
		default:
			throw new IllegalArgumentException("unknown compare operator " + cp);
		}
	}

	private boolean inValues(Object field) {
		for (Object v : items(value)) {
			if (compare(field, v) == 0)
				return true;
		}
		return false;
	}

	private static List<Object> items(Object value) {
		List<Object> list = new ArrayList<>();
		if (value instanceof Collection)
			list.addAll((Collection<?>) value);
		else if (value != null && value.getClass().isArray())
			for (int i = 0; i < Array.getLength(value); i++)
				list.add(Array.get(value, i));
		else
			list.add(value);
		return list;
	}

	/** A reference as its id, a boolean as "1"/"0", and null as the other side's empty value. */
	private static Object normal(Object v, Object other) {
		if (v instanceof DynamicObject)
			return ((DynamicObject) v).getPkValue();
		if (v instanceof Boolean)
			return (Boolean) v ? "1" : "0";
		if (v == null && other != null && !(other instanceof Date))
			return other instanceof Number ? (Object) 0L : other instanceof Boolean ? "0" : "";
		return v;
	}

	/** Numbers compare numerically, dates by time, anything else by its string form. */
	public static int compare(Object a, Object b) {
		Object x = normal(a, b);
		Object y = normal(b, a);
		if (x == null || y == null)
			return x == y ? 0 : x == null ? -1 : 1;
		if (x instanceof Number && y instanceof Number)
			return new java.math.BigDecimal(x.toString()).compareTo(new java.math.BigDecimal(y.toString()));
		if (x instanceof Date && y instanceof Date)
			return ((Date) x).compareTo((Date) y);
		return x.toString().compareTo(y.toString());
	}

	public String toString() {
		StringBuilder text = new StringBuilder(property).append(' ').append(cp).append(' ');
		text.append(value != null && value.getClass().isArray() ? items(value).toString() : String.valueOf(value));
		for (QFilter nest : nests)
			text.append(" and (").append(nest).append(')');
		return text.toString();
	}
}
