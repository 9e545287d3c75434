// Stand-in for the host platform: what to open in a new form, and how.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the form id, page id, caption, custom parameters and open style for a form to open.
 */
public class FormShowParameter {

	private final Map<String, Object> customParams = new HashMap<>();
	private final OpenStyle openStyle = new OpenStyle();
	private String formId;
	private String pageId;
	private String caption;

	public Map<String, Object> getCustomParams() {
		return customParams;
	}

	public OpenStyle getOpenStyle() {
		return openStyle;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}
}
