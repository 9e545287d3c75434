// Stand-in for the host platform: the target bills a source entity converts to.
package kd.bos.servicehelper.botp;

import java.util.List;

import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.ConvertOpType;

public class ConvertMetaServiceHelper {

	public static List<ConvertBill> loadConvertBills(String sourceEntity, ConvertOpType opType) {
		throw new UnsupportedOperationException("issue 5");
	}
}
