// Stand-in for the host platform: a query condition "property op value", joined with and/or.
package kd.bos.orm.query;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String property;
	private final String cp;
	private final Object value;
	private final List<QFilter> nests = new ArrayList<>();
	private final List<Boolean> nestIsAnd = new ArrayList<>();

	public QFilter(String property, String cp, Object value) {
		this.property = property;
		this.cp = cp.trim().toLowerCase();
		this.value = value;
	}

	public QFilter and(QFilter filter) {
		nests.add(filter);
		nestIsAnd.add(Boolean.TRUE);
		return this;
	}

	public QFilter or(QFilter filter) {
		nests.add(filter);
		nestIsAnd.add(Boolean.FALSE);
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
	 * them, as for entry rows), joined left to right with the nested conditions.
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
		for (int i = 0; i < nests.size(); i++)
			result = nestIsAnd.get(i) ? result && nests.get(i).test(resolver) : result || nests.get(i).test(resolver);
		return result;
	}

	private boolean meets(Object field) {
		switch (cp) {
		case "=":
			return compare(field, value) == 0;
		case "!=":
		case "<>":
			return compare(field, value) != 0;
		case ">":
			return compare(field, value) > 0;
		case ">=":
			return compare(field, value) >= 0;
		case "<":
			return compare(field, value) < 0;
		case "<=":
			return compare(field, value) <= 0;
		case "in":
			return inValues(field);
		case "not in":
			return !inValues(field);
		case "like":
			String regex = Pattern.quote(String.valueOf(value)).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
			return field != null && Pattern.matches(regex, normal(field, value).toString());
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
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static int compare(Object a, Object b) {
		Object x = normal(a, b);
		Object y = normal(b, a);
		if (x == null || y == null)
			return x == y ? 0 : x == null ? -1 : 1;
		if (x instanceof Number && y instanceof Number)
			return new java.math.BigDecimal(x.toString()).compareTo(new java.math.BigDecimal(y.toString()));
		if (x instanceof Date && y instanceof Date)
			return ((Date) x).compareTo((Date) y);
		if (x instanceof Comparable && x.getClass() == y.getClass() && !(x instanceof String))
			return ((Comparable) x).compareTo(y);
		return x.toString().compareTo(y.toString());
	}

	public String toString() {
		StringBuilder text = new StringBuilder(property).append(' ').append(cp).append(' ');
		text.append(value != null && value.getClass().isArray() ? items(value).toString() : String.valueOf(value));
		for (int i = 0; i < nests.size(); i++)
			text.append(nestIsAnd.get(i) ? " and (" : " or (").append(nests.get(i)).append(')');
		return text.toString();
	}
}
