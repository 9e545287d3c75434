/*
 * Keeps the ids from a set whose im_mdc_omcmplinbill record is not of modeltype "B", running one
 * query per id.
 */
package kd.mmc.om.common.inbill;

import java.util.HashSet;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class OmInBillHelper {

    public static Set<Long> filterOpmBill(Set<Long> billIds){
        Set<Long> filterBillIds = new HashSet<>(16);
        // Null or empty input gives a new empty set, never null.
        if (billIds == null || billIds.isEmpty()) {
            return filterBillIds;
        }
        for (Long billId : billIds) {
            if (!isOpmBill(billId)){
                filterBillIds.add(billId);
            }
        }
        return filterBillIds;
    }

    public static boolean isOpmBill(Long billId){
        String algoKey = "mmc-om-OmInBillHelper-isOpmBill";
        String selects = "id,modeltype";
        QFilter[] qf = new QFilter[] {new QFilter("id", "=", billId)};
        try (DataSet dataSet = QueryServiceHelper.queryDataSet(algoKey, "im_mdc_omcmplinbill", selects, qf, null)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String modelType = row.getString("modeltype");
                // One row with another modeltype means false. An id with no rows yields true, so
                // filterOpmBill drops it as well.
                if (!"B".equals(modelType)) {
                    return false;
                }
            }
        }
        return true;
    }
}
