// Stand-in for the host platform: reads the stored link rows between source and target bills.
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.BFRowLinkDownNode;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

/**
 * A target row (or a target header linked as a whole) keeps its sources in an entry of link rows,
 * "links": source table id "stableid", source bill id "sbillid", source entry row id "sid". Saving
 * the target stores them with it.
 */
public class BFTrackerServiceHelper {

	public static final String LINKS = "links";

	/** Adds a link row to a target row (or header): the source table, bill and row it came from. */
	public static void addLink(DynamicObject targetRow, String srcEntity, String srcEntryKey, Object srcBillId, Object srcRowId) {
		DynamicObject link = targetRow.getDynamicObjectCollection(LINKS).addNew();
		link.set("stableid", EntityMetadataCache.loadTableDefine(srcEntity, srcEntryKey).getTableId());
		link.set("sbillid", srcBillId);
		link.set("sid", srcRowId);
	}

	/** A node per stored source bill, with the target rows linked to any of its rows. */
	public static Map<Long, BFRowLinkDownNode> loadBillLinkDownNodes(String entity, Long[] billIds, boolean calcDirty) {
		Long mainId = tableId(entity, null);
		Map<Long, BFRowLinkDownNode> nodes = new LinkedHashMap<>();
		for (Long billId : billIds)
			if (ORM.load(entity, billId) != null)
				nodes.put(billId, new BFRowLinkDownNode(new BFRowId(mainId, billId, mainId, billId)));
		for (Link link : links())
			if (entity.equals(EntityMetadataCache.loadTableDefine(link.sTableId).getEntityNumber()) && nodes.containsKey(link.sBillId))
				link.addTo(nodes.get(link.sBillId));
		return nodes;
	}

	/** A node per given source entry row that has targets, with the target rows linked to it. */
	public static List<BFRowLinkDownNode> loadDirtLinkDownNodes(String entity, String entryKey, Long[] entryIds) {
		Long tableId = tableId(entity, entryKey);
		List<Long> ids = Arrays.asList(entryIds);
		Map<Long, BFRowLinkDownNode> nodes = new LinkedHashMap<>();
		for (Link link : links())
			if (link.sTableId.equals(tableId) && ids.contains(link.sRowId))
				link.addTo(nodes.computeIfAbsent(link.sRowId,
						k -> new BFRowLinkDownNode(new BFRowId(tableId(entity, null), link.sBillId, tableId, link.sRowId))));
		return new ArrayList<>(nodes.values());
	}

	/** The ids of the bills linked directly below the given source bills, by target entity. */
	public static Map<String, HashSet<Long>> findTargetBills(String entity, Long[] billIds) {
		Map<String, HashSet<Long>> result = new HashMap<>();
		for (BFRowLinkDownNode node : loadBillLinkDownNodes(entity, billIds, false).values())
			for (BFRowId t : node.getTNodes().keySet())
				result.computeIfAbsent(EntityMetadataCache.loadTableDefine(t.getMainTableId()).getEntityNumber(), k -> new HashSet<>())
						.add(t.getBillId());
		return result;
	}

	private static Long tableId(String entity, String entryKey) {
		return EntityMetadataCache.loadTableDefine(entity, entryKey).getTableId();
	}

	/** Every stored link row, from the headers and entry rows of all stored bills. */
	private static List<Link> links() {
		List<Link> links = new ArrayList<>();
		for (String entity : ORM.entities())
			for (DynamicObject bill : ORM.load(entity, (QFilter[]) null))
				collect(links, entity, null, bill.getLong("id"), bill);
		return links;
	}

	private static void collect(List<Link> links, String entity, String entryKey, long billId, DynamicObject row) {
		for (IDataEntityProperty prop : new ArrayList<>(row.getDynamicObjectType().getProperties())) {
			if (!(prop instanceof EntryProp) || entryKey != null && !LINKS.equals(prop.getName()))
				continue;
			for (DynamicObject child : row.getDynamicObjectCollection(prop.getName())) {
				if (LINKS.equals(prop.getName()))
					links.add(new Link(child, entity, entryKey, billId, row.getLong("id")));
				else
					collect(links, entity, prop.getName(), billId, child);
			}
		}
	}

	private static class Link {
		final Long sTableId, sBillId, sRowId;
		final BFRowId target;

		Link(DynamicObject link, String entity, String entryKey, long billId, long rowId) {
			sTableId = link.getLong("stableid");
			sBillId = link.getLong("sbillid");
			sRowId = link.getLong("sid");
			target = new BFRowId(tableId(entity, null), billId, tableId(entity, entryKey), rowId);
		}

		void addTo(BFRowLinkDownNode node) {
			node.getTNodes().putIfAbsent(target, new BFRowLinkDownNode(target));
		}
	}
}
