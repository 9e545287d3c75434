/*
 * Maps source bills or source entry rows to the ids of bills generated from them downstream, using
 * the platform's business-flow link tracker. Each public method loads link-down nodes for the
 * given sources. It walks only the immediate target nodes of each source node. It resolves each
 * target's entity number from its main table id through the metadata cache, and keeps the bill ids
 * whose entity matches the requested target. The class holds no state.
 */
package kd.mmc.om.common.botp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.BFRowLinkDownNode;
import kd.bos.servicehelper.botp.BFTrackerServiceHelper;

/**
 *@desc botp协同
 */
public class BotpTrackerHelper {

    /**
     * Result is keyed by source bill id. Every loaded source bill gets an entry, even an empty set
     * when none of its targets match. calcDirty is passed straight to the tracker load.
     */
    public static Map<Object, Set<Object>> billLinkTrackDown(String sourceEntity, String targetEntity, Long[] sourceBillIds, boolean calcDirty){
        Map<Object, Set<Object>> billIdMap = new HashMap<>(6);
        Map<Long, BFRowLinkDownNode> nodeMap = BFTrackerServiceHelper.loadBillLinkDownNodes(sourceEntity,sourceBillIds,calcDirty);
        for (Map.Entry<Long, BFRowLinkDownNode> entry : nodeMap.entrySet()) {
            Long sBillId = entry.getKey();
            BFRowLinkDownNode node = entry.getValue();
            // Only the direct children of the source node are checked; their own children are not
            // visited, so bills further down the chain are not reported.
            Map<BFRowId, BFRowLinkDownNode> tNodes = node.getTNodes();
            Iterator<Map.Entry<BFRowId, BFRowLinkDownNode>> tIterator = tNodes.entrySet().iterator();
            Set<Object> tBillIds = new HashSet<>(6);
            if (billIdMap.get(sBillId) != null) {
                tBillIds = billIdMap.get(sBillId);
            }
            while (tIterator.hasNext()) {
                Map.Entry<BFRowId, BFRowLinkDownNode> next = tIterator.next();
                BFRowLinkDownNode value = next.getValue();
                BFRowId rowId = value.getRowId();
                Long billId = rowId.getBillId();
                Long mainTableId = rowId.getMainTableId();
                // The target's entity is found from its main table id, not from the row id itself,
                // so each target row costs one table-define lookup.
                String entityNumber = EntityMetadataCache.loadTableDefine(mainTableId).getEntityNumber();
                // Exact string match on the entity number; a null targetEntity matches nothing
                // unless the entity number is also null.
                if (StringUtils.equals(targetEntity, entityNumber)) {
                    tBillIds.add(billId);
                }
            }
            // Writing the set back after the loop stores the empty set too, so callers can tell
            // "loaded but no matches" from "not loaded".
            billIdMap.put(sBillId, tBillIds);

        }
        return billIdMap;
    }

    /**
     * @param sourceEntity 源单单据标识
     * @param sourceEntryEntity 源单单据分录标识
     * @param targetEntitys 下游单据
     * @param sourceEntryIds 分录id数组
     * @return 分录id与下游单据id集合的映射
     */
    public static Map<Object, Set<Object>> trackDown(String sourceEntity,String sourceEntryEntity,List<String> targetEntitys,Long[] sourceEntryIds) {
        // Result is keyed by source entry id rather than bill id, and entries whose targets match
        // none of targetEntitys are left out entirely.
        Map<Object, Set<Object>> entryIdMap=new HashMap<>(6);
        // Dirty link nodes are loaded per entry row, and several nodes may share one entry id.
        // That is why the set already stored for an entry is reused below, so matches from all of
        // its nodes are merged.
        List<BFRowLinkDownNode> nodes = BFTrackerServiceHelper.loadDirtLinkDownNodes(sourceEntity,sourceEntryEntity,sourceEntryIds);
        for (BFRowLinkDownNode node : nodes) {
            BFRowId sRowId = node.getRowId();
            Long sEntryId = sRowId.getEntryId();
            Map<BFRowId, BFRowLinkDownNode> tNodes = node.getTNodes();
            Iterator<Map.Entry<BFRowId, BFRowLinkDownNode>> tIterator = tNodes.entrySet().iterator();
            Set<Object> tBillIds=new HashSet<>(6);
            if(entryIdMap.get(sEntryId)!=null){
                tBillIds=entryIdMap.get(sEntryId);
            }
            while(tIterator.hasNext()){
                Map.Entry<BFRowId, BFRowLinkDownNode> next = tIterator.next();
                BFRowLinkDownNode value = next.getValue();
                BFRowId rowId = value.getRowId();
                Long billId = rowId.getBillId();
                Long mainTableId = rowId.getMainTableId();
                String entityNumber = EntityMetadataCache.loadTableDefine(mainTableId).getEntityNumber();
                if(targetEntitys.contains(entityNumber)){
                    tBillIds.add(billId);
                }
            }
            // Unlike billLinkTrackDown, entries with no matching downstream bill are not stored,
            // so callers must treat a missing key as "none".
            if(!tBillIds.isEmpty()) {
                entryIdMap.put(sEntryId,tBillIds);
            }
        }
        return entryIdMap;
    }

    /**
     * @param sourceEntity 源单单据标识
     * @param sourceEntryEntity 源单单据分录标识
     * @param targetEntity 下游单据
     * @param sourceEntryIds 分录id数组
     * @return 分录id与下游单据id集合的映射
     */
    public static Map<Object, Set<Object>> trackDown(String sourceEntity,String sourceEntryEntity,String targetEntity,Long[] sourceEntryIds) {
        // Wraps the single target in a one-element list so both overloads share the same lookup
        // and filtering.
        List<String> targetEntitys = new ArrayList<>(1);
        targetEntitys.add(targetEntity);
        return trackDown(sourceEntity,sourceEntryEntity,targetEntitys,sourceEntryIds);
    }

}
