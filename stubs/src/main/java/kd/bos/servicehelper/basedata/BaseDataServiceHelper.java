// Stand-in for the host platform: unit conversion of a material and accounting info of a company.
package kd.bos.servicehelper.basedata;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BaseDataServiceHelper {

	/**
	 * The bd_measureunitconv record (material, srcunit, desunit, numerator, denominator) from the
	 * source to the target unit: the material's own first, else a general one (no material). A
	 * record stored the other way round serves too, with numerator and denominator swapped. Null if none.
	 */
	public static DynamicObject getMUConv(Long materialId, Long srcUnitId, Long destUnitId) {
		for (Object material : new Object[] { materialId, 0L }) {
			for (boolean reverse : new boolean[] { false, true }) {
				QFilter filter = new QFilter("material", "=", material).and(new QFilter("srcunit", "=", reverse ? destUnitId : srcUnitId))
						.and(new QFilter("desunit", "=", reverse ? srcUnitId : destUnitId));
				DynamicObject conv = BusinessDataServiceHelper.loadSingle("bd_measureunitconv", "", filter.toArray());
				if (conv != null && reverse) {
					Object numerator = conv.get("numerator");
					conv.set("numerator", conv.get("denominator"));
					conv.set("denominator", numerator);
				}
				if (conv != null)
					return conv;
			}
		}
		return null;
	}

	/** The base currency of the company: its bos_org "basecurrency", as "baseCurrencyID"; empty if unset. */
	public static Map<String, Long> getBaseAccountingInfo(Long companyId) {
		Map<String, Long> info = new HashMap<>();
		DynamicObject company = BusinessDataServiceHelper.loadSingle(companyId, "bos_org");
		if (company != null && company.getLong("basecurrency.id") != 0L)
			info.put("baseCurrencyID", company.getLong("basecurrency.id"));
		return info;
	}
}
