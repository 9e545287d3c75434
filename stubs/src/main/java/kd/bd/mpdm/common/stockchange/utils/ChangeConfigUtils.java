// Stand-in for the sibling application: the entry fields a change bill type changes.
package kd.bd.mpdm.common.stockchange.utils;

public class ChangeConfigUtils {

	public static String[] getEntryFields(String entity, String typeName) {
		throw new UnsupportedOperationException("issue 6");
	}
}
