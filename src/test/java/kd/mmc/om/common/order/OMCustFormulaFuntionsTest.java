/*
 * Checks OMCustFormulaFuntions through the IFormulaFunctions interface. The class registers
 * dealEntry, ceil and floor in that order, each with its own description. ceil and floor return a
 * Double for any numeric argument. dealEntry unwraps the first element of a non-empty list. Calls
 * with the wrong argument count or type raise a KScriptException whose cause carries the function
 * name and an error code.
 */
package kd.mmc.om.common.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import kd.bos.formula.platform.api.IFormulaFunctions;
import kd.bos.formula.platform.api.InvokeFunctionException;
import kd.bos.kscript.KScriptException;

public class OMCustFormulaFuntionsTest {

	private final IFormulaFunctions funcs = new OMCustFormulaFuntions();

	/**
	 * Copies the arguments into a mutable list, which evalFunction receives.
	 */
	private Object eval(String name, Object... args) throws KScriptException {
		return funcs.evalFunction(name, new ArrayList<>(Arrays.asList(args)));
	}

	@Test
	public void registeredFunctions() {
		assertArrayEquals(new String[] { "dealEntry", "ceil", "floor" }, funcs.getAllFuncNames());
		assertTrue(funcs.existFunction("ceil"));
		assertFalse(funcs.existFunction("round"));
		// Each description covers only its own function; floor's text includes the example
		// floor(1.4)，返回1 (returns 1).
		assertFalse(funcs.getFuncDesc("ceil").contains("dealEntry"));
		assertFalse(funcs.getFuncDesc("floor").contains("ceil(a)"));
		assertTrue(funcs.getFuncDesc("floor").contains("floor(1.4)，返回1"));
	}

	@Test
	public void ceilAndFloorGiveDoubles() throws Exception {
		// Integer, long, float and BigDecimal inputs all come back as a Double, so 3 becomes 3.0;
		// ceil(2.5f) gives 3.0.
		assertEquals(2.0, eval("ceil", 1.4));
		assertEquals(-1.0, eval("ceil", -1.4));
		assertEquals(3.0, eval("ceil", 3));
		assertEquals(3.0, eval("ceil", new BigDecimal("2.01")));
		assertEquals(3.0, eval("ceil", 2.5f));
		assertEquals(2.0, eval("floor", 2.7));
		assertEquals(-2.0, eval("floor", -1.2));
		assertEquals(5.0, eval("floor", 5));
		assertEquals(2.0, eval("floor", new BigDecimal("2.99")));
		assertEquals(7.0, eval("floor", 7L));
		// A null argument gives null rather than an error.
		assertNull(eval("ceil", (Object) null));
		assertNull(eval("floor", (Object) null));
	}

	@Test
	public void dealEntryTakesFirstRowValue() throws Exception {
		// A list gives its first element, 8, and the rest of the list is ignored.
		assertEquals(new BigDecimal("8"), eval("dealEntry", new ArrayList<>(Arrays.asList(new BigDecimal("8"), 9))));
		List<Object> empty = new ArrayList<>();
		// An empty list is returned itself, the same instance.
		assertSame(empty, eval("dealEntry", empty));
		// An argument that is not a list is returned as given.
		assertEquals("x", eval("dealEntry", "x"));
		assertNull(eval("dealEntry", (Object) null));
		// An unknown name or a null name returns null rather than failing.
		assertNull(eval("round", 1.5));
		assertNull(funcs.evalFunction(null, Collections.singletonList(1)));
	}

	private void assertFails(int code, String name, Object... args) {
		try {
			eval(name, args);
			fail(name + " should fail");
		} catch (KScriptException e) {
			// The failure arrives as a KScriptException whose cause is the InvokeFunctionException
			// that holds the name and code.
			InvokeFunctionException cause = (InvokeFunctionException) e.getCause();
			assertEquals(name, cause.getFuncName());
			assertEquals(code, cause.getCode());
		}
	}

	@Test
	public void wrongArgumentsFail() {
		for (String name : new String[] { "dealEntry", "ceil", "floor" }) {
			// No arguments gives code 2 and two arguments gives code 1, for every one of the three
			// functions.
			assertFails(2, name);
			assertFails(1, name, 1, 2);
		}
		// A string argument to ceil gives code 3, even though its text looks like a number.
		assertFails(3, "ceil", "1.5");
	}
}
