/*
 * Keeps a default text together with its resource id and system type. loadKDString asks ResManager
 * for the current-language text on every call and caches nothing.
 */
package kd.mmc.om.common.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 多语言枚举桥接：保存文本及其资源标识，取名称时按当前语言加载
 */
public class MultiLangEnumBridge {

	private String description;
	private String resourceID;
	private String systemType;

	public MultiLangEnumBridge(String description, String resourceID, String systemType) {
		this.description = description;
		this.resourceID = resourceID;
		this.systemType = systemType;
	}

	/**
	 * 加载多语言文本
	 * 
	 * @return 当前语言的文本
	 */
	public String loadKDString() {
		return ResManager.loadKDString(description, resourceID, systemType);
	}
}
