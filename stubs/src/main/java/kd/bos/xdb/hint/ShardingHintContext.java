// Stand-in for the host platform: routes queries to database shards; the in-memory store has none.
package kd.bos.xdb.hint;

public class ShardingHintContext implements AutoCloseable {

	public void set() {
	}

	@Override
	public void close() {
	}
}
