/*
 * Two bill helpers: one resolves an organisation's base currency through its company and that
 * company's accounting settings, the other picks the row entries of one bill number out of a
 * selection string.
 */
package kd.mmc.om.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

public class OMBillUtil {
	
	/**
	 *  获取组织对应法人的对应币别
	 * @param orgId  组织内码
     * @return 本位币内码
	 */
	public static Long  getCurrency(Long orgId){		
		// A zero org id, a null company, a company without id, or empty accounting info all return
		// null.
		if(orgId!=0L) {
			Map<String, Object> company=OrgUnitServiceHelper.getCompanyByOrg(orgId, false,true);
			if(company!=null&&company.get("id")!=null) {
				Map<String, Long> accountingInfo=BaseDataServiceHelper.getBaseAccountingInfo((Long)company.get("id"));
				
				if(accountingInfo!=null&&accountingInfo.size()!=0){
					return accountingInfo.get("baseCurrencyID");
				}
			}
		}
		return null;
		
	}
	

    /**
     * 
     *@Description:根据客户端选择的行数根据单据编号筛出相应行的数据
     *@param operateOptionStr 客户端选择的行数,billno 单号
     *@return List<String> 该单号下所有选中的行数据
     */
    public static List<String> getBillSelectRowInfo(String operateOptionStr,String billno) {
        List<String> resultList =new ArrayList<>();
        //如果选择的行数没有返回结果是空
        String[] rows = operateOptionStr.split("@@@");
        for (String row : rows){
            String[] billNoAndRow = row.split(",");
            // Pieces split on @@@ are billno,row pairs: for B1,1@@@B2,3@@@B1,4 and bill B1 the
            // result is 1 and 4; pieces without exactly one comma are skipped.
            if (billNoAndRow.length==2){
                if (billno.equals(billNoAndRow[0])){
                    resultList.add(billNoAndRow[1]);
                }
            }
        }
        return resultList;
    }
}
