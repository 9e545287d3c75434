/*
 * Collects the error text of a failed operation result into one string: the result's own message
 * first, then every message of each validation error, each followed by a space.
 */
package kd.mmc.om.common.utils;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.operate.result.OperationResult;

/**
 * 操作返回结果工具类
 *
 */
public class OperationResultUtil {

    /**
     * 获取报错信息
     */
    public static String getErrorMsg(OperationResult operationResult) {
        StringBuilder result = new StringBuilder();
        // A null or successful result gives an empty string.
        if(operationResult != null && !operationResult.isSuccess()) {

            if(StringUtils.isNotEmpty(operationResult.getMessage())) {
                result.append(operationResult.getMessage()).append(" ");
            }
            if(operationResult.getValidateResult()!=null && operationResult.getValidateResult().getValidateErrors() != null && operationResult.getValidateResult().getValidateErrors().size() > 0) {
                operationResult.getValidateResult().getValidateErrors().stream().forEach(vr ->{
                    if(vr.getAllErrorInfo() != null && vr.getAllErrorInfo().size() > 0) {
                        vr.getAllErrorInfo().stream().forEach(oer ->{
                            result.append(oer.getMessage()).append(" ");
                        });
                    }
                });
            }

        }
        return result.toString();
    }

}
