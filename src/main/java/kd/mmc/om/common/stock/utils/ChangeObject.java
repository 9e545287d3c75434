/*
 * Plain holder for one change-log item, a column name and its combined display value, with no
 * checks in the setters.
 */
package kd.mmc.om.common.stock.utils;

/**
 * 变更项：变更日志的列名及其组合后的显示值
 */
public class ChangeObject {

	private String colName;
	private String combinValue;

	public String getColName() {
		return colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	public String getCombinValue() {
		return combinValue;
	}

	public void setCombinValue(String combinValue) {
		this.combinValue = combinValue;
	}
}
