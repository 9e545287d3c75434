// Stand-in for the host platform: multilingual texts; only the given text is known here.
package kd.bos.dataentity.resource;

public class ResManager {

	public static String loadKDString(String text, String resId, String project, Object... args) {
		return text;
	}
}
