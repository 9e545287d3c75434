/*
 * Passes row-link repair for a target bill and its source bill straight to
 * BotpRowLinkUtils.fixRowLink with the arguments unchanged.
 */
package kd.mmc.om.common.utils;

import kd.bd.mpdm.common.botp.BotpRowLinkUtils;

public class RowLinkUtils {

	public static void fixRowLink(String targetEntityNumber, String targetEntryKey, String srcEntityNumber, String srcEntryFld, String srcRowSeqFld, Object targetBillId, String srcBillNo) {
		BotpRowLinkUtils.fixRowLink(targetEntityNumber, targetEntryKey, srcEntityNumber, srcEntryFld, srcRowSeqFld, targetBillId, srcBillNo);
	}

}
