/*
 * Assigns the codes A to E to five resource types, EQUIPMENT, TOOLSRESOURCE, TOOLEQUIP, MOULD and
 * MANUPERSON, and resolves those codes to the labels their bridges provide.
 */
package kd.mmc.om.common.enums;

/**
 * 资源类型
 *
 */
public enum ResTypeEnum {

	/**
	 * Declaration order sets the order getName(String) scans in, though with distinct codes at
	 * most one constant can match.
	 */
	EQUIPMENT(new MultiLangEnumBridge("设备","ResTypeEnum_0", "mmc-om-common"),"A"),
	
	TOOLSRESOURCE(new MultiLangEnumBridge("工具","ResTypeEnum_1", "mmc-om-common"),"B"),

	TOOLEQUIP(new MultiLangEnumBridge("工装","ResTypeEnum_2", "mmc-om-common"),"C"),
	
	MOULD(new MultiLangEnumBridge("模具","ResTypeEnum_3", "mmc-om-common"),"D"),

	MANUPERSON(new MultiLangEnumBridge("人员","ResTypeEnum_4", "mmc-om-common"),"E");
	private String code;
	private MultiLangEnumBridge bridge = null;

	private ResTypeEnum(MultiLangEnumBridge bridge, String code) {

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
		for (ResTypeEnum se : values()) {
			// getName("E") yields MANUPERSON's label; a null code returns earlier and an unlisted
			// code reaches the final null.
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
        // Compares against the label loaded now, so the outcome depends on what loadKDString
        // returns, not directly on the literal passed at construction.
        if (thisName.equals(name)) {

            return true;
        }
		return false;
	}

}
