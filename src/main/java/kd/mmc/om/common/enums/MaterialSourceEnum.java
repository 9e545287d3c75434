/*
 * Lists two material sources, BOM with code A and MFTINFO with code B, and converts between those
 * codes and the labels their bridges provide.
 */
package kd.mmc.om.common.enums;

public enum MaterialSourceEnum {

	/**
	 * BOM展开
	 */
	BOM(new MultiLangEnumBridge("BOM", "MaterialSourceEnum_1", "mmc-om-common"),"A"),

	/**
	 * 物料生产信息
	 */
	MFTINFO(new MultiLangEnumBridge("物料生产信息", "MaterialSourceEnum_0", "mmc-om-common"),"B");

     
	private String code;
	private MultiLangEnumBridge bridge = null;

	/**
	 * Both arguments are stored as given; the constants pass non-null literals, so getCode never
	 * returns null and equalsCode can call equals on it directly.
	 */
	private MaterialSourceEnum(MultiLangEnumBridge bridge, String code) {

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
		for (MaterialSourceEnum se : values()) {
			// Any code other than exactly A or B, such as lowercase a, ends the loop without a
			// match and yields null.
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
        if (thisName.equals(name)) {

            return true;
        }
		return false;
	}

}
