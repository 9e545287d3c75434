/*
 * Maps the one-letter codes A, B and C to three material scopes, each carrying a bridge that
 * supplies its display name; lookups go from code to constant by scanning values(), and names come
 * from the bridge only when asked for.
 */
package kd.mmc.om.common.enums;

public enum ControlScopeEnum {

	/**
	 * 非倒冲物料
	 */
	FDC(new MultiLangEnumBridge("非倒冲物料", "ControlScopeEnum_0", "mmc-om-common"), "A"),
	/**
	 * 关键物料
	 */
	GJWL(new MultiLangEnumBridge("关键物料", "ControlScopeEnum_1", "mmc-om-common"),"B"),
	/**
	 * 全部物料
	 */
	ALL(new MultiLangEnumBridge("全部物料", "ControlScopeEnum_2", "mmc-om-common"),"C");

	private String code;
	private MultiLangEnumBridge bridge = null;

	private ControlScopeEnum(MultiLangEnumBridge bridge, String code) {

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
		for (ControlScopeEnum se : values()) {
			// Exact, case-sensitive match in declaration order: getName("B") returns GJWL's name,
			// while "b" or "D" matches nothing and falls through to null.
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
		// thisCode is never null for these constants because each passes a literal code, so only
		// the null argument needs guarding.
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
