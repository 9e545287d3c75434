/*
 * Looks up closing dates for a set of accounting orgs by calling getAcctOrgCloseDate on the remote
 * fi/cal CalCloseService and returning its map as is.
 */
package kd.mmc.om.common.finservice;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;

public class GetAcctCloseDate {

    private static Log logger = LogFactory.getLog(GetAcctCloseDate.class);
    
    /**
     * 获取核算组织的关账日期
     * @param acctOrgIds 核算组织id集合
     * @return Map<核算组织id，关账日期>
     */
    public static Map<Long, Date> getAcctOrgCloseDate(Set<Long> acctOrgIds){
        try {
            return (Map<Long, Date>) DispatchServiceHelper.invokeBizService("fi", "cal", "CalCloseService",
                "getAcctOrgCloseDate", new Object[] {acctOrgIds});
        } catch (Exception e) {
            logger.info("CalCloseService:"+e.getMessage());
            // Any exception, including a result that is not a Map, ends here, so callers must
            // expect null.
            return null;
        }
    }
}
