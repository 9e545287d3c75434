/*
 * Defines five material-feed modes keyed by the codes A to E, each paired with a bridge that
 * yields its display label; code lookups scan values() and labels are read through the bridge on
 * demand.
 */
package kd.mmc.om.common.enums;

public enum FeedTypeEnum {

	/**
	 * 展BOM
	 */
	ZBOM(new MultiLangEnumBridge("展BOM", "FeedTypeEnum_0", "mmc-om-common"),"A"),
	/**
	 * 手工录入
	 */
	SGLR(new MultiLangEnumBridge("手工录入", "FeedTypeEnum_1", "mmc-om-common"),"B"),
	/**
	 * 不投料
	 */
	BTL(new MultiLangEnumBridge("不投料","FeedTypeEnum_2", "mmc-om-common"),"C"),
	/**
	 * 已投料
	 */
	YTL(new MultiLangEnumBridge("已投料","FeedTypeEnum_3", "mmc-om-common"),"D"),
	/**
	 * 仅委外件
	 */
	JWWJ(new MultiLangEnumBridge("仅委外件", "FeedTypeEnum_4", "mmc-om-common"),"E")
	;

	private String code;
	/**
	 * The constructor replaces this with its argument for each constant, so the null initializer
	 * is never seen once the constants exist.
	 */
	private MultiLangEnumBridge bridge = null;

	private FeedTypeEnum(MultiLangEnumBridge bridge, String code) {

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
		for (FeedTypeEnum se : values()) {
			// Codes A to E are distinct, so at most one constant matches; getName("E") yields
			// JWWJ's label and an unknown code returns null.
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
