// Stand-in for the host platform: the conversion rules between two entities, read from botp/convertrules.json.
package kd.bos.entity.botp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ConvertRuleCache {

	private static JSONArray rules;

	public static List<ConvertRuleElement> loadRules(String sourceEntity, String targetEntity) {
		List<ConvertRuleElement> result = new ArrayList<>();
		for (ConvertRuleElement rule : loadAllRules()) {
			if (rule.getSourceEntityNumber().equals(sourceEntity) && rule.getTargetEntityNumber().equals(targetEntity))
				result.add(rule);
		}
		return result;
	}

	/** Every rule of the rules file, as new objects. */
	public static synchronized List<ConvertRuleElement> loadAllRules() {
		if (rules == null) {
			try (InputStream in = ConvertRuleCache.class.getClassLoader().getResourceAsStream("botp/convertrules.json")) {
				rules = in == null ? new JSONArray() : JSON.parseArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		List<ConvertRuleElement> result = new ArrayList<>();
		for (int i = 0; i < rules.size(); i++) {
			JSONObject json = rules.getJSONObject(i);
			ConvertRuleElement rule = new ConvertRuleElement();
			rule.setId(json.getString("id"));
			rule.setName(json.getString("name"));
			rule.setSourceEntityNumber(json.getString("source"));
			rule.setTargetEntityNumber(json.getString("target"));
			rule.setEnabled(json.getBooleanValue("enabled"));
			rule.setVisibled(json.getBooleanValue("visible"));
			rule.setSourceEntryKey(json.getString("sourceEntry"));
			rule.setTargetEntryKey(json.getString("targetEntry"));
			putAll(rule.getHeadMap(), json.getJSONObject("header"));
			putAll(rule.getEntryMap(), json.getJSONObject("entry"));
			result.add(rule);
		}
		return result;
	}

	private static void putAll(Map<String, String> map, JSONObject json) {
		if (json != null)
			for (String key : json.keySet())
				map.put(key, json.getString(key));
	}
}
