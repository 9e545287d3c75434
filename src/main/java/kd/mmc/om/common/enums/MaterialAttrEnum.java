/*
 * Ties four material attributes to the five-digit string codes 10020 through 10050, with a bridge
 * per constant providing the display label; the static getName translates a stored code into that
 * label and the instance methods compare a value against one constant.
 */
package kd.mmc.om.common.enums;

/**
 * 物料属性
 * 
 *
 */
public enum MaterialAttrEnum {

	/**
	 * 虚拟件
	 */
	PHANTOMPART(new MultiLangEnumBridge("虚拟件", "MaterialAttrEnum_0", "mmc-om-common"),"10020"),
	
	/**
	 * 自制件
	 */
	FABRICATEDPART(new MultiLangEnumBridge("自制件", "MaterialAttrEnum_1", "mmc-om-common"),"10030"),
	
	/**
	 * 外购件
	 */
	PURCHASEDPART(new MultiLangEnumBridge("外购件", "MaterialAttrEnum_2", "mmc-om-common"),"10040"),
			
	/**
	 * 委外件
	 */
	EXTERNALPROCESSINPART(new MultiLangEnumBridge("委外件", "MaterialAttrEnum_3", "mmc-om-common"),"10050");
	
	private String code;
	private MultiLangEnumBridge bridge = null;
	
	private MaterialAttrEnum(MultiLangEnumBridge bridge, String code) {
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
		for(MaterialAttrEnum se : values()){
			// Comparison is on strings, not numbers, so "10030" finds FABRICATEDPART but "10030.0"
			// or " 10030" return null.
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
        // The name is fetched from the bridge on each call, so the result depends on the text
        // loadKDString returns at that moment rather than on a fixed literal.
        if(thisName.equals(name)) {  
     
        	return true;  
        }  
        return false;  
    }  
}
