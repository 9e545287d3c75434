// Stand-in for the host platform: the rows of a query, read once.
package kd.bos.algo;

import java.util.Iterator;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class DataSet implements Iterable<Row>, AutoCloseable {

	private final Iterator<DynamicObject> rows;

	public DataSet(List<DynamicObject> rows) {
		this.rows = rows.iterator();
	}

	public boolean hasNext() {
		return rows.hasNext();
	}

	public Row next() {
		DynamicObject row = rows.next();
		return new Row() {
			public Object get(String field) {
				return row.get(field);
			}

			public String getString(String field) {
				return row.getString(field);
			}

			public Long getLong(String field) {
				return row.get(field) == null ? null : row.getLong(field);
			}
		};
	}

	public Iterator<Row> iterator() {
		return new Iterator<Row>() {
			public boolean hasNext() {
				return DataSet.this.hasNext();
			}

			public Row next() {
				return DataSet.this.next();
			}
		};
	}

	/**
	 * Empty here; the platform's data set releases its query resources on close.
	 */
	public void close() {
	}
}
