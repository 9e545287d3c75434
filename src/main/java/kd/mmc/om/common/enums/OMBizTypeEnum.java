/*
 * Defines twelve business types, from material issues and their returns to outsourcing, completion
 * receipts and production kinds, keyed by numeric strings such as 320 or 4011. Each constant holds
 * a bridge that produces its display label; getName(String) maps a code to that label and the
 * instance methods compare one constant's code or label with a given value.
 */
package kd.mmc.om.common.enums;

/**
 * 业务类型定义（单据业务类型中的编码“业务类型”）
 * 
 *
 */
public enum OMBizTypeEnum {

	/**
	 * 普通领料
	 */
	COMMONREQOUT(new MultiLangEnumBridge("普通领料", "OMBizTypeEnum_0", "mmc-om-common"),"320"),
	
	/**
	 * 生产领料
	 */
	PROREQOUT(new MultiLangEnumBridge("生产领料", "OMBizTypeEnum_1", "mmc-om-common"),"360"),
	
	/**
	 * 普通领料退回
	 */
	COMMONREQOUTRETURN(new MultiLangEnumBridge("普通领料退回", "OMBizTypeEnum_2", "mmc-om-common"),"3201"),
	/**
	 * 生产领料退回
	 */
	PROREQOUTRETURN(new MultiLangEnumBridge("生产领料退回", "OMBizTypeEnum_3", "mmc-om-common"),"3601"),
	
	/**
	 * 普通委外
	 */
	COMMONSOURCEOUT(new MultiLangEnumBridge("普通委外", "OMBizTypeEnum_4", "mmc-om-common"),"4011"),
	
	/**
	 * 普通委外退货
	 */
	COMMONSOURCEOUTRETURN(new MultiLangEnumBridge("普通委外退货", "OMBizTypeEnum_5", "mmc-om-common"),"4051"),
	
	/**
	 * 完工入库
	 */
	PROIN(new MultiLangEnumBridge("完工入库", "OMBizTypeEnum_6", "mmc-om-common"),"331"),
	/**
	 * 完工入库退回
	 */
	PROINRETURN(new MultiLangEnumBridge("完工入库退回", "OMBizTypeEnum_7", "mmc-om-common"),"3311"),
	
	/**
	 * 标准生产
	 */
	STANDPRODUCT(new MultiLangEnumBridge("标准生产", "OMBizTypeEnum_8", "mmc-om-common"),"401"),
	
	/**
	 * 返工生产
	 */
	REWORKPRODUCT(new MultiLangEnumBridge("返工生产", "OMBizTypeEnum_9", "mmc-om-common"),"402"),
	
	/**
	 * 改制生产
	 */
	RESTRUCTPRODUCT(new MultiLangEnumBridge("改制生产", "OMBizTypeEnum_10", "mmc-om-common"),"403"),
	
	/**
	 * 回修生产
	 */
	REPAIRPRODUCT(new MultiLangEnumBridge("回修生产", "OMBizTypeEnum_11", "mmc-om-common"),"404");

	/**
	 * Kept as a String, so codes are compared as text and a leading zero or trailing space makes a
	 * different code.
	 */
	private String code;
	private MultiLangEnumBridge bridge = null;
	
	private OMBizTypeEnum(MultiLangEnumBridge bridge, String code) {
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
		for(OMBizTypeEnum se : values()){
			// Several codes share prefixes, as 320 and 3201 or 331 and 3311, but equals matches
			// only whole strings: getName("3201") returns COMMONREQOUTRETURN's label, never
			// COMMONREQOUT's.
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
        // A null argument returns false before the bridge is consulted; otherwise the comparison
        // is exact and case-sensitive.
        if(thisName.equals(name)) {  
     
        	return true;  
        }  
        return false;  
    }  
}
