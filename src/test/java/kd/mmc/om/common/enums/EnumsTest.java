/*
 * Tests ten code enums through their static lookup of a name by code and through each constant's
 * code and name methods. assertNames checks listed pairs plus null and an unknown code. The
 * reflective test compares every constant with the next one in declaration order.
 */
package kd.mmc.om.common.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.function.Function;

import org.junit.Test;

public class EnumsTest {

	/** Pairs of code and name; null and unknown codes give null. */
	private static void assertNames(Function<String, String> byCode, String... codeAndName) {
		for (int i = 0; i < codeAndName.length; i += 2)
			assertEquals(codeAndName[i], codeAndName[i + 1], byCode.apply(codeAndName[i]));
		assertNull(byCode.apply(null));
		assertNull(byCode.apply("Z9"));
	}

	@Test
	public void nameByCodeForEveryEnum() {
		assertNames(StatusEnum::getName, "A", "暂存", "B", "提交", "C", "审核");
		assertNames(OMQtyTypeEnum::getName, "A", "变动", "B", "固定", "C", "阶梯");
		assertNames(ControlScopeEnum::getName, "A", "非倒冲物料", "B", "关键物料", "C", "全部物料");
		// The lookup is case sensitive: lowercase a gives null, although A is known.
		assertNames(FeedTypeEnum::getName, "A", "展BOM", "B", "手工录入", "C", "不投料", "D", "已投料", "E", "仅委外件", "a", null);
		// Codes are not trimmed, so a code with a leading space gives null.
		assertNames(MaterialAttrEnum::getName, "10020", "虚拟件", "10030", "自制件", "10040", "外购件", "10050", "委外件",
				" 10040", null);
		assertNames(MaterialSourceEnum::getName, "A", "BOM", "B", "物料生产信息");
		assertNames(OMBillTypeEnum::getName, "WWDD", "委外订单", "WWDDBG", "委外订单变更", "WWLL", "委外领料", "WWTL", "委外退料",
				"WWBL", "委外补料", "WWRK", "委外入库", "WWSWLX", "委外事务类型", "WWHX", "委外核销", "WWZZ", "委外组件清单", "WWZZBG",
				"委外组件清单变更");
		assertNames(OMBizTypeEnum::getName, "320", "普通领料", "360", "生产领料", "3201", "普通领料退回", "3601", "生产领料退回",
				"4011", "普通委外", "4051", "普通委外退货", "331", "完工入库", "3311", "完工入库退回", "401", "标准生产", "402", "返工生产",
				"403", "改制生产", "404", "回修生产");
		assertNames(OMManubillPickStatusEnum::getName, "A", "未领料", "B", "部分领料", "C", "全部领料", "D", "超额领料");
		assertNames(ResTypeEnum::getName, "A", "设备", "B", "工具", "C", "工装", "D", "模具", "E", "人员");
	}

	@Test
	public void constantsAnswerTheirOwnCodeAndName() throws Exception {
		Class<?>[] enums = { StatusEnum.class, OMQtyTypeEnum.class, ControlScopeEnum.class, FeedTypeEnum.class,
				MaterialAttrEnum.class, MaterialSourceEnum.class, OMBillTypeEnum.class, OMBizTypeEnum.class,
				OMManubillPickStatusEnum.class, ResTypeEnum.class };
		for (Class<?> e : enums) {
			// The static getName(String) is later invoked with null as its target, which
			// reflection allows for static methods.
			Method code = e.getMethod("getCode"), name = e.getMethod("getName"), byCode = e.getMethod("getName", String.class);
			Method eqCode = e.getMethod("equalsCode", String.class), eqName = e.getMethod("equalsName", String.class);
			Object[] values = e.getEnumConstants();
			for (Object v : values) {
				// The other constant is the next one in declaration order, wrapping to the first.
				// In an enum with a single constant this would compare the constant with itself
				// and fail the assertFalse checks.
				Object other = values[(((Enum<?>) v).ordinal() + 1) % values.length];
				String msg = v.toString();
				assertEquals(msg, byCode.invoke(null, code.invoke(v)), name.invoke(v));
				assertTrue(msg, (Boolean) eqCode.invoke(v, code.invoke(v)));
				assertFalse(msg, (Boolean) eqCode.invoke(v, code.invoke(other)));
				// The Object cast passes null as one argument; without it, invoke would take null
				// as the whole argument array.
				assertFalse(msg, (Boolean) eqCode.invoke(v, (Object) null));
				assertTrue(msg, (Boolean) eqName.invoke(v, name.invoke(v)));
				assertFalse(msg, (Boolean) eqName.invoke(v, name.invoke(other)));
				assertFalse(msg, (Boolean) eqName.invoke(v, (Object) null));
			}
		}
	}
}
