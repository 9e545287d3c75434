/*
 * Supplies three custom functions, dealEntry, ceil and floor, to the platform formula engine
 * through IFormulaFunctions. The constructor registers one FuncInfo per function in an
 * insertion-ordered map. The metadata getters and existFunction answer by looking names up in that
 * map, and return null or false for null or unknown names. evalFunction sends each call by exact
 * name to a private handler, and each handler first checks that exactly one argument was passed
 * and returns null for a null argument. Any InvokeFunctionException a handler throws reaches the
 * engine as a KScriptException.
 */
package kd.mmc.om.common.order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.formula.platform.api.FuncInfo;
import kd.bos.formula.platform.api.IFormulaFunctions;
import kd.bos.formula.platform.api.InvokeFunctionException;
import kd.bos.kscript.KScriptException;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 自定义公式函数
 */
public class OMCustFormulaFuntions implements IFormulaFunctions {

	/**
	 * Maps each function name to its metadata and is filled only in the constructor; the
	 * LinkedHashMap keeps registration order, so getAllFuncNames yields dealEntry, ceil, floor in
	 * that order.
	 */
	private Map<String, FuncInfo> funcInfos;

	public String[] getAllFuncNames() {
		return this.funcInfos.keySet().toArray(new String[0]);
	}

	public OMCustFormulaFuntions() {
		this.funcInfos = new LinkedHashMap<String, FuncInfo>();
		// Caption, category and description texts are loaded through ResManager with a resource
		// key and project name, so the shown texts can be localized.
		String entryDeal = ResManager.loadKDString("分录处理", "OMCustFormulaFuntions_0", "mmc-om-common");
		String custFormStr = ResManager.loadKDString("自定义", "OMCustFormulaFuntions_1", "mmc-om-common");
		// One builder is reused for all three descriptions and is emptied with delete before each
		// new function so the texts do not run together; each description is four lines joined by
		// newlines.
		StringBuilder sb = new StringBuilder();
		sb.append(ResManager.loadKDString(
				"1、函数描述：自定义函数，处理分录取值，如果公式需要引用分录字段则必须使用此函数处理；", "OMCustFormulaFuntions_7", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("2、参数描述：参数a需要处理的实体分录字段；", "OMCustFormulaFuntions_8", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("3、函数格式：dealEntry(a)", "OMCustFormulaFuntions_9", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("4、举例：dealEntry(*.entry.qty)，返回qty的值", "OMCustFormulaFuntions_10",
				"mmc-om-common"));
		FuncInfo funcInfo = new FuncInfo("dealEntry", entryDeal, "dealEntry(a)", custFormStr, sb.toString(), "");
		// The map key, the name given to FuncInfo and the string evalFunction compares against
		// must match, or the function is listed but evaluates to null.
		this.funcInfos.put("dealEntry", funcInfo);

		String upStr = ResManager.loadKDString("向上取整", "OMCustFormulaFuntions_3", "mmc-om-common");
		sb.delete(0, sb.length());
		sb.append(ResManager.loadKDString("1、函数描述：自定义函数，向上取整；", "OMCustFormulaFuntions_11", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("2、参数描述：参数a需要的实体分录字段；", "OMCustFormulaFuntions_12", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("3、函数格式：ceil(a)", "OMCustFormulaFuntions_13", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("4、举例：ceil(1.4)，返回2", "OMCustFormulaFuntions_14", "mmc-om-common"));
		FuncInfo funcInfoCeil = new FuncInfo("ceil", upStr, "ceil(a)", custFormStr, sb.toString(), "");
		this.funcInfos.put("ceil", funcInfoCeil);

		String downStr = ResManager.loadKDString("向下取整", "OMCustFormulaFuntions_5", "mmc-om-common");
		sb.delete(0, sb.length());
		sb.append(ResManager.loadKDString("1、函数描述：自定义函数，向下取整；", "OMCustFormulaFuntions_15", "mmc-om-common"));
		sb.append("\n");
		// Reuses the resource key from ceil's parameter line, so both functions show the same
		// parameter description.
		sb.append(ResManager.loadKDString("2、参数描述：参数a需要的实体分录字段；", "OMCustFormulaFuntions_12", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("3、函数格式：floor(a)", "OMCustFormulaFuntions_16", "mmc-om-common"));
		sb.append("\n");
		sb.append(ResManager.loadKDString("4、举例：floor(1.4)，返回1", "OMCustFormulaFuntions_17", "mmc-om-common"));
		FuncInfo funcInfoFloor = new FuncInfo("floor", downStr, "floor(a)", custFormStr, sb.toString(), "");
		this.funcInfos.put("floor", funcInfoFloor);
	}

	/**
	 * Like the other metadata getters, returns null when the name is null or not registered, so
	 * callers must handle a null result.
	 */
	public String getFuncCategory(String funcName) {
		if (funcName != null && this.funcInfos.containsKey(funcName)) {
			return this.funcInfos.get(funcName).getFuncCatetory();
		} else {
			return null;
		}
	}

	public String getFuncCaption(String funcName) {
		if (funcName != null && this.funcInfos.containsKey(funcName)) {
			return this.funcInfos.get(funcName).getFuncCaption();
		} else {
			return null;
		}
	}

	public String getFuncFormula(String funcName) {
		if (funcName != null && this.funcInfos.containsKey(funcName)) {
			return this.funcInfos.get(funcName).getFuncFormula();
		} else {
			return null;
		}
	}

	public String getFuncDesc(String funcName) {
		if (funcName != null && this.funcInfos.containsKey(funcName)) {
			return this.funcInfos.get(funcName).getFuncDesc();
		} else {
			return null;
		}
	}

	public String getParaFormId(String funcName) {
		if (funcName != null && this.funcInfos.containsKey(funcName)) {
			return this.funcInfos.get(funcName).getParaFormId();
		} else {
			return null;
		}
	}

	public boolean existFunction(String funcName) {
		if (funcName == null) {
			return false;
		} else {
			return this.funcInfos.containsKey(funcName);
		}
	}

	/**
	 * Returns null for a null or unrecognized name instead of throwing, so an unknown name cannot
	 * be told apart from a function whose result is null.
	 */
	public Object evalFunction(String funcName, List paramList) throws KScriptException {
		if (funcName == null) {
			return null;
		}
		try {
			if (StringUtils.equals("dealEntry", funcName)) {
				return this.doDealEntry(paramList, funcName);
			}else if (StringUtils.equals("floor", funcName)) {
				return this.doFloor(paramList, funcName);
			}else if (StringUtils.equals("ceil", funcName)) {
				return this.doCeil(paramList, funcName);
			}else {
				return null;
			}
		} catch (InvokeFunctionException e) {
			// Hands argument errors to the formula engine as its own exception type, keeping the
			// original as the cause and its toString as the message.
			throw new KScriptException(e.toString(), e);
		}
	}

	/**
	 * Returns the floor of the single argument as a Double: Double and Integer are unboxed
	 * directly and any other Number goes through doubleValue, so a BigDecimal 2.7 gives 2.0 and
	 * -1.4 gives -2.0. CollectionUtils.isEmpty treats a null list as empty, so a null or empty
	 * list and a list of two or more arguments are rejected with different codes before the value
	 * is read.
	 */
	private Object doFloor(List paramList, String funcName) throws InvokeFunctionException {
		// params count
		if (CollectionUtils.isEmpty(paramList)) {
			throw new InvokeFunctionException(funcName, 2);
		}

		if (paramList.size() > 1) {
			throw new InvokeFunctionException(funcName, 1);
		}
		// param type
		if (paramList.get(0) == null) {
			return null;
		}
		double a = 0;
		if (paramList.get(0) instanceof Double) {
			a = (Double) paramList.get(0);
			return Math.floor(a);
		}else if (paramList.get(0) instanceof Integer) {
			a = (Integer) paramList.get(0);
			return Math.floor(a);
		}else {
			// Any other number, such as BigDecimal, Long or Float
			a = ((Number) paramList.get(0)).doubleValue();
			return Math.floor(a);
		}
	}

	/**
	 * Same argument-count and null rules as doFloor. Only Integer, Double, BigDecimal or Float are
	 * accepted, and anything else gives code 3. The result is a Double, e.g. 1.4 gives 2.0 and
	 * -1.4 gives -1.0.
	 */
	private Object doCeil(List paramList, String funcName) throws InvokeFunctionException {
		// params count
		if (CollectionUtils.isEmpty(paramList)) {
			throw new InvokeFunctionException(funcName, 2);
		}

		if (paramList.size() > 1) {
			throw new InvokeFunctionException(funcName, 1);
		}
		// param type
		if (paramList.get(0) == null) {
			return null;
		}
		// Long, Short and other Number types are rejected here, unlike doFloor, which converts any
		// Number.
		if (paramList.get(0) instanceof Integer || paramList.get(0) instanceof Double
				|| paramList.get(0) instanceof BigDecimal || paramList.get(0) instanceof Float) {
			double a = 0;
			if (paramList.get(0) instanceof Double) {
				a = (Double) paramList.get(0);
				return Math.ceil(a);
			}else if (paramList.get(0) instanceof Integer) {
				a = (Integer) paramList.get(0);
				return Math.ceil(a);
			}else {
				// BigDecimal or Float
				a = ((Number) paramList.get(0)).doubleValue();
				return Math.ceil(a);
			}
		} else {
			throw new InvokeFunctionException(funcName, 3);
		}
	}

	// 处理分录字段
	private Object doDealEntry(List paramList, String funcName) throws InvokeFunctionException {
		// params count
		if (CollectionUtils.isEmpty(paramList)) {
			throw new InvokeFunctionException(funcName, 2);
		}

		if (paramList.size() > 1) {
			throw new InvokeFunctionException(funcName, 1);
		}
		// param type
		if (paramList.get(0) == null) {
			return null;
		}
		// A list argument is reduced to its first element, so [5, 7] gives 5. An empty list is not
		// unwrapped and falls through to be returned as is, and any argument that is not a list is
		// returned unchanged.
		if (paramList.get(0) instanceof List) {
			// 当 ArrayList大小大于0 时，取list中的第一个元素
			List list = (ArrayList) paramList.get(0);
			if (list.size() > 0)
				return list.get(0);
		}

		return paramList.get(0);
	}

}
