/*
 * Names three quantity types, CHANGE coded A, REGULAR coded B and STEP coded C, and converts
 * between these codes and the labels their bridges supply.
 */
package kd.mmc.om.common.enums;

public enum OMQtyTypeEnum {  
    /** 
     * 变动
     */  
    CHANGE(new MultiLangEnumBridge("变动", "OMQtyTypeEnum_0", "mmc-om-common"),"A"),  
    /** 
     * 固定
     */  
    REGULAR(new MultiLangEnumBridge("固定", "OMQtyTypeEnum_1", "mmc-om-common"),"B"),  
    /** 
     * 阶梯
     */  
    STEP(new MultiLangEnumBridge("阶梯","OMQtyTypeEnum_2", "mmc-om-common"), "C");  
      /**
       * Assigned once per constant in the constructor and read by getCode, getName(String) and
       * equalsCode.
       */
      private String code;
	private MultiLangEnumBridge bridge = null;

	private OMQtyTypeEnum(MultiLangEnumBridge bridge, String code) {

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
		for (OMQtyTypeEnum se : values()) {
			// The argument is the receiver of equals, which is why the null check above is needed;
			// getName("C") returns STEP's label.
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
		// Returns true only for an exact match, so equalsCode("A") holds for CHANGE and no other
		// constant.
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
