// Stand-in for the host platform: a conversion rule from a source entity to a target entity.
package kd.bos.entity.botp;

import java.util.LinkedHashMap;
import java.util.Map;

/** Its mappings are "target field <- source path"; a path starting with the source entry is read from a source row. */
public class ConvertRuleElement {

	private String id;
	private String name;
	private boolean enabled;
	private boolean visibled;
	private String sourceEntityNumber;
	private String targetEntityNumber;
	private String sourceEntryKey;
	private String targetEntryKey;
	private final Map<String, String> headMap = new LinkedHashMap<>();
	private final Map<String, String> entryMap = new LinkedHashMap<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisibled() {
		return visibled;
	}

	public void setVisibled(boolean visibled) {
		this.visibled = visibled;
	}

	public String getSourceEntityNumber() {
		return sourceEntityNumber;
	}

	public void setSourceEntityNumber(String sourceEntityNumber) {
		this.sourceEntityNumber = sourceEntityNumber;
	}

	public String getTargetEntityNumber() {
		return targetEntityNumber;
	}

	public void setTargetEntityNumber(String targetEntityNumber) {
		this.targetEntityNumber = targetEntityNumber;
	}

	public String getSourceEntryKey() {
		return sourceEntryKey;
	}

	public void setSourceEntryKey(String sourceEntryKey) {
		this.sourceEntryKey = sourceEntryKey;
	}

	public String getTargetEntryKey() {
		return targetEntryKey;
	}

	public void setTargetEntryKey(String targetEntryKey) {
		this.targetEntryKey = targetEntryKey;
	}

	/** Header fields of the target and the source paths they are filled from. */
	public Map<String, String> getHeadMap() {
		return headMap;
	}

	/** Fields of the target entry rows and the source paths they are filled from. */
	public Map<String, String> getEntryMap() {
		return entryMap;
	}
}
