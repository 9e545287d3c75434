/*
 * Describes four picking states coded A to D, as the constant comments give them not picked,
 * partly picked, fully picked and over-picked, each with a bridge that yields its label; codes
 * resolve to labels through getName(String).
 */
package kd.mmc.om.common.enums;

public enum OMManubillPickStatusEnum {


	/**
	 * 未领料
	 */
	NOBEGINWORK(new MultiLangEnumBridge("未领料", "OMManubillPickStatusEnum_0", "mmc-om-common"),"A"),
	/**
	 * 部分领料
	 */
	BEGINWORK(new MultiLangEnumBridge("部分领料", "OMManubillPickStatusEnum_1", "mmc-om-common"),"B"),
    /** 
     * 全部领料
     */  
    ENDWORK(new MultiLangEnumBridge("全部领料","OMManubillPickStatusEnum_2", "mmc-om-common"),"C"),
    /** 
     * 超额领料
     */  
    SOMEENDWORK(new MultiLangEnumBridge("超额领料", "OMManubillPickStatusEnum_3", "mmc-om-common"),"D");

	private String code;
	/**
	 * Set by the constructor for every constant; the null initializer only holds until then.
	 */
	private MultiLangEnumBridge bridge = null;

	private OMManubillPickStatusEnum(MultiLangEnumBridge bridge, String code) {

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
		for (OMManubillPickStatusEnum se : values()) {
			// Checks constants in declaration order; getName("D") gives SOMEENDWORK's label and
			// any letter beyond D gives null.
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

		// Starts as null and is only assigned after the null check, so a null name returns false
		// without calling the bridge.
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
