/*
 * Collects warehouse ids for an inventory org from its im_warehousesetup records, loaded through
 * the cache. The unfinished-initialization query and the finished-and-enabled query each hand
 * their map to getWarehouseID, and getAllWarehouseIDs concatenates the two results.
 */
package kd.mmc.om.common.helper;

import java.util.ArrayList;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 仓库
 */
public class WarehouseHelper {

    /**
     * Only static methods; the private constructor blocks instances.
     */
    private WarehouseHelper() {}


    /**
     * 获取指定库存组织下所有仓库，包括已完成初始化的及未完成初始化的
     *
     * @param orgID 库存组织ID
     * @return 仓库ID数组
     */
    public static Long[] getAllWarehouseIDs(Long orgID) {
        // 获取指定库存组织下所有未完成初始化的仓库
        Long[] unfinishedIds = getAllUnFinishInitWarehouseIDs(orgID);
        unfinishedIds = (unfinishedIds == null) ? new Long[0] : unfinishedIds;

        // 获取指定库存组织下所有已完成初始化且已启用的仓库
        Long[] finishedIds = getAllFinishInitWarehouseIDs(orgID);
        finishedIds = (finishedIds == null) ? new Long[0] : finishedIds;

        // 仓库ID汇总
        ArrayList<Long> allIds = new ArrayList<>();
        // Unfinished ids come first. A setup has one initstatus, so no record lands in both lists,
        // but ids are not de-duplicated across records.
        for (Long id : unfinishedIds) {
            allIds.add(id);
        }
        for (Long id : finishedIds) {
            allIds.add(id);
        }

        return allIds.toArray(new Long[allIds.size()]);
    }


    /**
     * 获取指定库存组织下所有未完成初始化仓库
     *
     * @param orgID 库存组织ID
     * @return 仓库ID数组
     */
    public static Long[] getAllUnFinishInitWarehouseIDs(Long orgID) {
        // 获取当前库存组织未完成初始化的仓库信息
        QFilter orgFilter = new QFilter("org.id", "=", orgID);
        QFilter initStatusFilter = new QFilter("initstatus", "=", "A");
        // The raw map is passed unchecked to getWarehouseID, which reads its values as
        // DynamicObject.
        Map whsSetupMap = BusinessDataServiceHelper.loadFromCache("im_warehousesetup", new QFilter[] {orgFilter, initStatusFilter});

        return getWarehouseID(whsSetupMap);
    }


    /**
     * 获取指定库存组织下所有已开启仓库
     *
     * @param orgId 库存组织ID
     * @return 仓库ID数组
     */
    public static Long[] getAllFinishInitWarehouseIDs(Long orgId) {
        // 获取当前库存组织已完成初始化且已启用的仓库信息
        QFilter orgFilter = new QFilter("org.id", "=", orgId);
        QFilter initStatusFilter = new QFilter("initstatus", "=", "B");
        // Finished setups also need enable set to "1", while unfinished ones are taken whatever
        // their enable value.
        QFilter enableFilter = new QFilter("enable", "=", "1");
        Map whsSetupMap = BusinessDataServiceHelper.loadFromCache("im_warehousesetup", new QFilter[] {orgFilter, initStatusFilter, enableFilter});

        return getWarehouseID(whsSetupMap);
    }


    /**
     * 抽取公共转数组方法
     *
     * @param whsSetupMap 仓库信息
     * @return 仓库ID数组
     */
    private static Long[] getWarehouseID(Map<Object, DynamicObject> whsSetupMap) {
        // Null or empty input yields an empty array, so callers never see null.
        if (whsSetupMap != null && !whsSetupMap.isEmpty()) {
            ArrayList<Long> warehouseIDs = new ArrayList<>();
            whsSetupMap.forEach((k, v) -> {
                // Setups with no warehouse are skipped; the primary key is cast to Long.
                if (v.getDynamicObject("warehouse") != null) {
                    warehouseIDs.add((Long)v.getDynamicObject("warehouse").getPkValue());
                }
            });
            return warehouseIDs.toArray(new Long[warehouseIDs.size()]);
        }
        return new Long[0];
    }

}
