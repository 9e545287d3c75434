// Stand-in for the host platform: the conversion rules between two entities.
package kd.bos.entity.botp;

import java.util.List;

public class ConvertRuleCache {

	public static List<ConvertRuleElement> loadRules(String sourceEntity, String targetEntity) {
		throw new UnsupportedOperationException("issue 5");
	}
}
