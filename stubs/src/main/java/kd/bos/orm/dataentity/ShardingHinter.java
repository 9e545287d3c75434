// Stand-in for the host platform: finds the shards holding given bills; the in-memory store is not sharded.
package kd.bos.orm.dataentity;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.xdb.hint.ShardingHintContext;

public class ShardingHinter {

	/** No sharding here, so there is never a hint: null. */
	public static ShardingHintContext tryHint(IDataEntityType type, Object[] pks) {
		return null;
	}
}
