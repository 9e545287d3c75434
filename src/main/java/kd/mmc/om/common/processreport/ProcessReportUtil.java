/*
 * Checks the outsourced work orders linked to a bill's summary rows. It returns one localized
 * refusal message for each linked order row whose bizstatus is not "A". The method gathers the
 * entry ids from the bill's sumentry collection and queries the matching om_mftorder tree entries.
 * It then formats each hit with the order's billno and the row's seq. An empty list means nothing
 * blocks the operation, and any failure is logged and rethrown as a KDException.
 */
package kd.mmc.om.common.processreport;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class ProcessReportUtil {

    private static final Log logger = LogFactory.getLog(ProcessReportUtil.class);

    public static List<String> mftOrderBizStatus(DynamicObject dataEntity, String entity) {
        List<String> result = new ArrayList<>();
        try {
            String entityentry = ProcessReportConsts.KEY_SUMENTRY;
            String mftentryid = "manufactureentryid.id";
            if (StringUtils.isNotBlank(mftentryid)) {
                List<Long> idList = new ArrayList<>();
                if (StringUtils.isNotBlank(entityentry)) {
                    DynamicObjectCollection sumEntries = dataEntity.getDynamicObjectCollection(entityentry);
                    for (DynamicObject sumEntry : sumEntries) {
                        // Both lookup keys above are fixed non-blank literals, so ids always come
                        // from each sumentry row. Repeated ids are kept, which is harmless inside
                        // the IN filter.
                        idList.add(sumEntry.getLong(mftentryid));
                    }
                } else {
                    idList.add(dataEntity.getLong(mftentryid));
                }
                // 查出并判断委外工单状态
                if (idList.size() > 0) {
                    QFilter qfilter = new QFilter("treeentryentity.id", "in", idList);
                    // Combined with the id filter, the query returns one row per matching tree
                    // entry. For example, an order with two non-"A" rows yields two messages.
                    QFilter qfilter1 = new QFilter("treeentryentity.bizstatus", "!=", "A");
                    DynamicObjectCollection mftorders = QueryServiceHelper.query(ProcessReportConsts.KEY_MFTORDER,
                            "id,billno,treeentryentity,treeentryentity.seq,treeentryentity.bizstatus",
                            new QFilter[] { qfilter, qfilter1 });
                    for (DynamicObject mftorder : mftorders) {
                        String orderno = mftorder.getString("billno");
                        result.add(String
                                .format(
                                        ResManager.loadKDString("委外工单[%1$s]第[%2$s]行的业务状态不为正常，不允许反审核。",
                                                "ProcessReportUtil_1", "mmc-om-common", new Object[0]),
                                        orderno, mftorder.getString("treeentryentity.seq")));
                    }
                }
            }
            return result;
        } catch (Throwable e) {
            logger.error(e.getMessage());
            ErrorCode errorCode = new ErrorCode("mftOrderBizStatusError", e.getMessage());
            throw new KDException(e, errorCode, new Object[] { e.getMessage() });
        }
    }
}
