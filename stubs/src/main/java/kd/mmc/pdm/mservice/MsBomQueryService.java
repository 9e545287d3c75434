// Stand-in for the sibling application: the PDM BOM service, reached through DispatchServiceHelper.
package kd.mmc.pdm.mservice;

import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class MsBomQueryService {

	/**
	 * The audited (status C), enabled pdm_mftbom of the material for the org (createorg) valid at
	 * the date (effectdate and invaliddate, where set), newest first by orderBy; of the BOM types
	 * and the configured code when given. Null if there is none.
	 */
	public static DynamicObject queryBomCacheByMaterial(DynamicObject material, Object orgId, Object supplyOrgId,
			Set<Long> bomTypeIds, Date date, String selectFields, String orderBy, Object ecoFilter, long configuredCodeId) {
		QFilter filter = new QFilter("material", "=", material.getPkValue()).and(new QFilter("createorg", "=", orgId))
				.and(new QFilter("status", "=", "C")).and(new QFilter("enable", "=", "1"));
		if (!bomTypeIds.isEmpty())
			filter.and(new QFilter("type", "in", bomTypeIds));
		if (configuredCodeId != 0L)
			filter.and(new QFilter("configuredcode", "=", configuredCodeId));
		List<DynamicObject> boms = ORM.create().query("pdm_mftbom", selectFields, filter.toArray(), orderBy + " desc");
		for (DynamicObject bom : boms) {
			Date from = bom.getDate("effectdate");
			Date to = bom.getDate("invaliddate");
			if ((from == null || !from.after(date)) && (to == null || to.after(date)))
				return bom;
		}
		return null;
	}
}
