/*
 * Returns the rate that converts a material's quantity from one measure unit to another, from the
 * conversion's numerator and denominator, and picks a rounding mode from the target unit's
 * settings for results that cannot be exact.
 */
package kd.mmc.om.common.utils;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;

/**
 * Description：物料单位转换，返回转换率
 *
 */
public class UnitRateConvertUtil {

    private static final Log logger = LogFactory.getLog(UnitRateConvertUtil.class);
    /**
     * 物料单位转换
     * @param materialId 物料ID
     * @param srcUnitId 源单位ID
     * @param desUnitId 目标单位ID
     * @return 转换率
     */
    public static BigDecimal getUnitRateConvert(Long materialId, Long srcUnitId, Long desUnitId) {

        BigDecimal unitRate = null;
        // Any null id gives zero; equal units give one without a lookup.
        if(materialId != null && srcUnitId != null && desUnitId != null) {
            if(srcUnitId.longValue() == desUnitId.longValue())// 源单位和目标单位相同
            {
                unitRate = BigDecimal.ONE;
            }
            else {
                DynamicObject muConv= null;
                // The target unit is loaded first because its precision and rounding rule are
                // needed if the exact division fails.
                DynamicObject measureUnits = BusinessDataServiceHelper.loadSingle(desUnitId,"bd_measureunits");
                int roundingMode= getUnitPrecisionAccount(measureUnits);
                try {
                    muConv= BaseDataServiceHelper.getMUConv(materialId, srcUnitId, desUnitId);
                    if(muConv!=null){
                        if(muConv.getInt("denominator")!=0) {
                            // divide without a scale needs an exact result: numerator 1 and
                            // denominator 4 give 0.25, but 1 over 3 throws ArithmeticException.
                            unitRate=new BigDecimal(muConv.getInt("numerator")).divide(new BigDecimal(muConv.getInt("denominator")));
                        }
                    }
                }
                catch(ArithmeticException e){
                	//使用引用模块单位的精度计算数量，防止单位关系中的分子分母无限小数抛出异常
                	if(muConv!=null){
                     if(muConv.getInt("denominator")!=0) {
                         // The retry rounds to the target unit's precision with its mode, so 1
                         // over 3 at precision 2 and half-up gives 0.33.
                         unitRate=new BigDecimal(muConv.getInt("numerator")).divide(new BigDecimal(muConv.getInt("denominator")), measureUnits.getInt("precision"), roundingMode);
                     }
                	}
                	return unitRate;
                }
                catch (Exception e) {
                	// Any other failure, including one from the conversion lookup, becomes a
                	// business exception with a localised message.
                	throw new KDBizException(ResManager.loadKDString("获取单位换算关系异常，请联系管理员。","UnitRateConvertUtil_0","mmc-om-common",new Object[0]));
                }
            }
        }
        else {
            unitRate=BigDecimal.ZERO;
        }
        // No conversion found or a zero denominator leaves the rate null, returned as zero.
        if(null==unitRate){
            unitRate=BigDecimal.ZERO;
        }

        return unitRate;
    }

    /**
     * @return 单位精度换算关系
     */
    public static int getUnitPrecisionAccount(DynamicObject measureUnits) {
        String precisionAccount = measureUnits.getString("precisionaccount");
        int roundingMode = BigDecimal.ROUND_HALF_UP;
        // Code 1 maps to half-up, 2 to rounding down, 3 to rounding up, and any other code keeps
        // half-up.
        switch(precisionAccount){
            case "1": roundingMode=BigDecimal.ROUND_HALF_UP;break;
            case "2": roundingMode=BigDecimal.ROUND_DOWN;break;
            case "3": roundingMode=BigDecimal.ROUND_UP;break;
            default:break;
        }
        return roundingMode;
    }
}
