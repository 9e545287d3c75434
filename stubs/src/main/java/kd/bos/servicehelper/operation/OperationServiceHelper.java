// Stand-in for the host platform: runs the save, delete, submit and audit operations on the store.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.orm.ORM;

public class OperationServiceHelper {

	/** Runs the operation on each object, or on the stored object of each id. */
	public static OperationResult executeOperate(String opKey, String entity, Object[] objsOrPks, OperateOption option) {
		OperationResult result = new OperationResult();
		for (Object item : objsOrPks) {
			Object pk = item instanceof DynamicObject ? ((DynamicObject) item).getPkValue() : item;
			DynamicObject obj = item instanceof DynamicObject ? (DynamicObject) item : ORM.load(entity, pk);
			String error = null;
			if (obj == null) {
				error = "no " + entity + " with id " + pk;
			} else if ("delete".equals(opKey)) {
				ORM.delete(entity, pk);
			} else if ("save".equals(opKey) || "submit".equals(opKey) || "audit".equals(opKey)) {
				if (!"save".equals(opKey))
					obj.set("billstatus", "submit".equals(opKey) ? "B" : "C");
				ORM.save(obj);
			} else {
				// Any key other than delete, save, submit or audit fails in this stub, while the
				// platform runs any operation the entity's metadata defines, such as unaudit.
				error = "unknown operation " + opKey;
			}
			if (error == null) {
				result.getSuccessPkIds().add(obj.getPkValue());
			} else {
				OperateErrorInfo info = new OperateErrorInfo(opKey, ErrorLevel.FatalError, pk);
				info.setTitle(opKey);
				info.setMessage(error);
				result.getAllErrorInfo().add(info);
			}
		}
		result.setSuccess(result.getAllErrorInfo().isEmpty());
		return result;
	}
}
