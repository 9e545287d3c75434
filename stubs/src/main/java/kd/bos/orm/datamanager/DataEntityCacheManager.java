// Stand-in for the host platform: the ORM's cache of loaded objects of one type.
package kd.bos.orm.datamanager;

import kd.bos.dataentity.metadata.IDataEntityType;

public class DataEntityCacheManager {

	public DataEntityCacheManager(IDataEntityType type) {
	}

	/** Drops the cached objects of the type; loads here always read the store, so there is no cache to drop. */
	public void removeByDt() {
	}
}
