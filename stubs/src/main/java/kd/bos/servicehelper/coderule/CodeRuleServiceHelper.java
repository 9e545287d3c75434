// Stand-in for the host platform: bill numbers by the code rules stored as bos_coderule.
package kd.bos.servicehelper.coderule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class CodeRuleServiceHelper {

	private static final Map<String, AtomicLong> NEXT = new ConcurrentHashMap<>();

	/** True where a stored code rule (bos_coderule) has the entity as its bizobject. */
	public static boolean isExist(String entity, DynamicObject bill, String orgId) {
		return QueryServiceHelper.exists("bos_coderule", new QFilter("bizobject", "=", entity).toArray());
	}

	/** The next number of the entity, e.g. "om_mfttechnics-000001". */
	public static String getNumber(String entity, DynamicObject bill, String orgId) {
		return String.format("%s-%06d", entity, NEXT.computeIfAbsent(entity, k -> new AtomicLong()).incrementAndGet());
	}

	/** count numbers of the entity in sequence. */
	public static String[] getBatchNumber(String entity, DynamicObject bill, String orgId, int count) {
		String[] numbers = new String[count];
		for (int i = 0; i < count; i++)
			numbers[i] = getNumber(entity, bill, orgId);
		return numbers;
	}
}
