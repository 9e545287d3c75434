// Stand-in for the sibling application: repairs the row links of a target bill to its source bill.
package kd.bd.mpdm.common.botp;

public class BotpRowLinkUtils {

	public static void fixRowLink(String targetEntity, String targetEntryKey, String srcEntity, String srcEntryFld,
			String srcRowSeqFld, Object targetBillId, String srcBillNo) {
		throw new UnsupportedOperationException("issue 5");
	}
}
