/*
 * Models three bill states, SAVED coded A, SUBMITED coded B and AUDITED coded C, with a bridge per
 * constant that supplies the displayed label; codes translate to labels through getName(String).
 */
package kd.mmc.om.common.enums;

/**
 * 单据状态
 * 
 *
 */
public enum StatusEnum {

	/**
	 * 暂存
	 */
	SAVED(new MultiLangEnumBridge("暂存", "StatusEnum_0", "mmc-om-common"),"A"),
	
	/**
	 * 提交
	 */
	SUBMITED(new MultiLangEnumBridge("提交","StatusEnum_1", "mmc-om-common"), "B"),
	/**
	 * 审核
	 */
	AUDITED(new MultiLangEnumBridge("审核","StatusEnum_2", "mmc-om-common"), "C");
	private String code;
	/**
	 * Overwritten by the constructor for each of the three constants before any method can read
	 * it.
	 */
	private MultiLangEnumBridge bridge = null;

	private StatusEnum(MultiLangEnumBridge bridge, String code) {

		this.code = code;
		this.bridge = bridge;
	}

	/**
	 * 获取编码
	 * 
	 * @return 编码
	 */
	public String getCode() {

		return this.code;
	}

	/**
	 * 根据编码获取名称
	 * 
	 * @param code
	 * @return
	 */
	public static String getName(String code) {

		if (code == null)
			return null;
		for (StatusEnum se : values()) {
			// getName("C") returns AUDITED's label; "c" or any code outside A to C returns null.
			if (code.equals(se.getCode()))
				return se.getName();
		}
		return null;
	}

	/**
	 * 获取名称
	 * 
	 * @return 名称
	 */
	public String getName() {

		return this.bridge.loadKDString();
	}

	/**
	 * 判断编码是否相等
	 * 
	 * @param code
	 * @return
	 */
	public boolean equalsCode(String code) {

		String thisCode = null;
		if (code == null)
			return false;
		thisCode = this.getCode();
		// thisCode is never null here because every constant passes a literal code.
		if (thisCode.equals(code)) {
			return true;
		}
		return false;

	}

	/**
	 * 判断名称是否相等
	 * 
	 * @param name
	 * @return
	 */
	public boolean equalsName(String name) {

		String thisName = null;
		if (name == null)
			return false;

        thisName = this.getName();
        if (thisName.equals(name)) {

            return true;
        }
		return false;
	}

}
