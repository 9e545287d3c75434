// Stand-in for the host platform: named options handed to an operation.
package kd.bos.dataentity;

public class OperateOption {

	public static OperateOption create() {
		return new OperateOption();
	}

	/** No operation here reads options. */
	public void setVariableValue(String name, String value) {
	}
}
