/*
 * Enumerates ten outsourcing bill types whose codes are spelled the same as the constant names,
 * each paired with a bridge for its display label. The static getName resolves a stored code to
 * that label by scanning the constants, while equalsCode and equalsName test a value against one
 * constant.
 */
package kd.mmc.om.common.enums;

/**
 * 单据类型
 * 
 *
 */

public enum OMBillTypeEnum {

	/**
	 * 委外订单 
	 */
	WWDD(new MultiLangEnumBridge("委外订单", "OMBillTypeEnum_0", "mmc-om-common"),"WWDD"),
	
	/**
	 * 委外订单变更
	 */
	WWDDBG(new MultiLangEnumBridge("委外订单变更", "OMBillTypeEnum_1", "mmc-om-common"),"WWDDBG"),
	
	/**
	 * 委外领料
	 */
	WWLL(new MultiLangEnumBridge("委外领料", "OMBillTypeEnum_2", "mmc-om-common"),"WWLL"),
	
	/**
	 * 委外退料
	 */
	WWTL(new MultiLangEnumBridge("委外退料", "OMBillTypeEnum_3", "mmc-om-common"),"WWTL"),
	
	/**
	 * 委外补料
	 */
	WWBL(new MultiLangEnumBridge("委外补料", "OMBillTypeEnum_4", "mmc-om-common"),"WWBL"),
	
	/**
	 * 委外入库
	 */
	WWRK(new MultiLangEnumBridge("委外入库", "OMBillTypeEnum_5", "mmc-om-common"),"WWRK"),
	
	/**
	 * 委外事务类型
	 */
	WWSWLX(new MultiLangEnumBridge("委外事务类型", "OMBillTypeEnum_6", "mmc-om-common"),"WWSWLX"),
	
	/**
	 * 委外核销
	 */
	WWHX(new MultiLangEnumBridge("委外核销", "OMBillTypeEnum_7", "mmc-om-common"),"WWHX"),
	
	/**
	 * 委外组件清单
	 */
	WWZZ(new MultiLangEnumBridge("委外组件清单", "OMBillTypeEnum_8", "mmc-om-common"),"WWZZ"),
	
	/**
	 * 委外组件清单变更
	 */
	WWZZBG(new MultiLangEnumBridge("委外组件清单变更", "OMBillTypeEnum_9", "mmc-om-common"),"WWZZBG");
	
	/**
	 * Holds the same text as name() for every constant here, yet getName(String) and equalsCode
	 * read only this field.
	 */
	private String code;
	private MultiLangEnumBridge bridge = null;
	
	private OMBillTypeEnum(MultiLangEnumBridge bridge, String code) {
		this.code = code;
		this.bridge = bridge;
	}
	
	/**
	 * 获取编码
	 * @return 编码
	 */
	public String getCode() {
		return this.code;
	}
	
	/**
	 * 根据编码获取名称
	 * @param code
	 * @return
	 */
	public static String getName(String code){
		if(code == null)
			return null;
		for(OMBillTypeEnum se : values()){
			// getName("WWDD") returns the WWDD label, not the string "WWDD"; a code differing in
			// case, such as "wwdd", returns null.
			if(code.equals(se.getCode()))
				return se.getName();
		}
		return null;
	}
	
	/**
	 * 获取名称
	 * @return 名称
	 */
	public String getName(){
		return this.bridge.loadKDString();
	}
	
	/**
	 * 判断编码是否相等
	 * @param code
	 * @return
	 */
	public boolean equalsCode(String code) {
		String thisCode = null;
		if(code == null)
			return false;
		thisCode = this.getCode();
		// String equality is whole-string, so WWDD does not match "WWDDBG" even though one code
		// starts with the other.
		if(thisCode.equals(code)) {
			return true;
		}
		return false;
		
	}
	
	 /** 
     * 判断名称是否相等 
     * @param name 
     * @return 
     */  
    public boolean equalsName(String name){  
        String thisName = null;  
        if(name == null)  
            return false;  
          
        thisName = this.getName();  
        if(thisName.equals(name)) {  
     
        	return true;  
        }  
        return false;  
    } 
}
