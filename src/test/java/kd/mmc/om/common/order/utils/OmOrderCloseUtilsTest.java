/*
 * Builds order rows that are either clean or held open by an unaudited process report or by
 * component lists with parts to return. It then checks OmOrderCloseUtils. batchCloseOrder should
 * set only the clean rows to close status B. checkPushInfoAndClose with false should only return
 * the blocking reasons per row id and leave every row open. The rows sit on two orders whose
 * transaction types have control scope A and B, and the expected results show that the scope
 * decides which component lists block.
 */
package kd.mmc.om.common.order.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class OmOrderCloseUtilsTest {

	private static final String REPORT = "存在未审核的委外工序汇报单。";
	private static final String STOCK = "对应的组件清单存在退料为是且未完全退料的分录。";

	/** Rows: clean (A), unaudited report (A), to return (A), key part to return (B), non-key to return (B). */
	private Long[] rows;

	private DynamicObject save(DynamicObject obj) {
		return SaveServiceHelper.save(new DynamicObject[] { obj })[0];
	}

	/**
	 * Every row starts with close status A, the open value that the assertions compare against.
	 */
	private DynamicObject order(String scope, int rowCount) {
		DynamicObject type = BusinessDataServiceHelper.newDynamicObject("mpdm_transactproduct");
		type.set("controlscope", scope);
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject("om_mftorder");
		order.set("transactiontype", save(type));
		for (int i = 0; i < rowCount; i++)
			order.getDynamicObjectCollection("treeentryentity").addNew().set("rowclosestatus", "A");
		return save(order);
	}

	/**
	 * Both components allow returning and still have one unit in process; keyPart sets the
	 * key-part flag on both.
	 */
	private void stock(Object orderEntryId, boolean keyPart) {
		DynamicObject stock = BusinessDataServiceHelper.newDynamicObject("om_mftstock");
		stock.set("orderentryid", orderEntryId);
		// Two components to return, so a row would get the reason twice if each counted.
		for (int i = 0; i < 2; i++) {
			DynamicObject row = stock.getDynamicObjectCollection("stockentry").addNew();
			row.set("iscannegative", true);
			row.set("iskeypart", keyPart);
			row.set("wipqty", BigDecimal.ONE);
		}
		save(stock);
	}

	/**
	 * Puts rows[0..2] on a scope-A order and rows[3..4] on a scope-B order, an unaudited (status
	 * B) report on rows[1], and component lists on rows[2] to rows[4]. Returns all five ids as a
	 * new mutable set, so a test may add more.
	 */
	private Set<Long> setUp() {
		DynamicObject a = order("A", 3);
		DynamicObject b = order("B", 2);
		rows = new Long[5];
		for (int i = 0; i < 5; i++)
			rows[i] = (Long) (i < 3 ? a : b).getDynamicObjectCollection("treeentryentity").get(i < 3 ? i : i - 3).getPkValue();
		DynamicObject report = BusinessDataServiceHelper.newDynamicObject("om_processreport");
		report.set("billstatus", "B");
		report.getDynamicObjectCollection("sumentry").addNew().set("manufactureentryid", rows[1]);
		save(report);
		stock(rows[2], false);
		stock(rows[3], true);
		stock(rows[4], false);
		return new HashSet<>(Arrays.asList(rows));
	}

	private String status(Long rowId) {
		// Reloads the whole order holding the row, so the status read is the stored one after the
		// utility has run.
		DynamicObject order = BusinessDataServiceHelper.loadSingle("om_mftorder", "", new QFilter("treeentryentity.id", "=", rowId).toArray());
		for (DynamicObject row : order.getDynamicObjectCollection("treeentryentity"))
			if (rowId.equals(row.getPkValue()))
				return row.getString("rowclosestatus");
		return null;
	}

	@Test
	public void batchCloseOrderClosesOnlyCleanRows() {
		Set<Long> ids = setUp();
		// a row whose component is issued in part is not fully picked, so it stays open
		Long partlyPicked = (Long) order("A", 1).getDynamicObjectCollection("treeentryentity").get(0).getPkValue();
		DynamicObject stock = BusinessDataServiceHelper.newDynamicObject("om_mftstock");
		stock.set("orderentryid", partlyPicked);
		DynamicObject component = stock.getDynamicObjectCollection("stockentry").addNew();
		component.set("demandqty", new BigDecimal(5));
		component.set("actissueqty", new BigDecimal(2));
		save(stock);
		ids.add(partlyPicked);
		OmOrderCloseUtils.batchCloseOrder(ids);
		// rows[0] and the scope-B non-key row close. The reported row, the scope-A row with parts
		// to return, the scope-B key part and the partly issued row (2 of 5 issued) stay A.
		assertEquals(Arrays.asList("B", "A", "A", "A", "B", "A"), Arrays.asList(status(rows[0]), status(rows[1]),
				status(rows[2]), status(rows[3]), status(rows[4]), status(partlyPicked)));
	}

	@Test
	public void checkOnlyReportsReasons() {
		Map<Long, List<String>> info = OmOrderCloseUtils.checkPushInfoAndClose(setUp(), false);
		// Only the three blocked rows appear, each reason once, even though every component list
		// has two rows to return.
		assertEquals(3, info.size());
		assertEquals(Collections.singletonList(REPORT), info.get(rows[1]));
		assertEquals(Collections.singletonList(STOCK), info.get(rows[2]));
		assertEquals(Collections.singletonList(STOCK), info.get(rows[3]));
		for (Long row : rows)
			assertEquals("A", status(row));
	}
}
