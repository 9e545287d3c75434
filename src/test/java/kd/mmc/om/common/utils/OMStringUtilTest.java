/*
 * Pins the behaviour of OMStringUtil's text helpers: number checking, display names, repetition,
 * cutting the last char, UTF-8 bytes, splitting into number arrays, boolean parsing and null-aware
 * case-insensitive equality.
 */
package kd.mmc.om.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OMStringUtilTest {

	@Test
	public void checkNumberAcceptsOnlyWholeSignedDecimals() {
		// Accepted: an optional leading minus, at least one digit, and an optional fraction with
		// digits after the point; leading zeros are allowed.
		for (String s : new String[] { "0", "42", "-12.5", "007.10" })
			assertTrue(s, OMStringUtil.checkNumber(s));
		// Rejected: empty text, a plus sign, a missing integer or fraction part, exponents,
		// letters and surrounding or inner signs or spaces.
		for (String s : new String[] { "", "+1", ".5", "1.", "1e3", "12a", " 1", "1-2" })
			assertFalse(s, OMStringUtil.checkNumber(s));
	}

	@Test(expected = NullPointerException.class)
	public void checkNumberRejectsNull() {
		OMStringUtil.checkNumber(null);
	}

	@Test
	public void textHelpers() throws Exception {
		assertEquals("Alias(name)", OMStringUtil.getDisplayName("name", "Alias"));
		assertEquals("name", OMStringUtil.getDisplayName("name", ""));
		assertEquals("name", OMStringUtil.getDisplayName("name", null));
		assertEquals("ababab", OMStringUtil.getCycleString("ab", 3));
		assertEquals("", OMStringUtil.getCycleString("ab", 0));
		StringBuffer sb = new StringBuffer("a,b,");
		OMStringUtil.cutLastChar(sb);
		assertEquals("a,b", sb.toString());
		sb.setLength(0);
		OMStringUtil.cutLastChar(sb);
		assertEquals("", sb.toString());
		// A null buffer is ignored without an exception.
		OMStringUtil.cutLastChar(null);
		// The expected bytes are UTF-8, in which the accented letter takes two bytes.
		assertArrayEquals(new byte[] { 'a', (byte) 0xC3, (byte) 0xA9 }, OMStringUtil.getBytes("a\u00e9"));
	}

	@Test
	public void splitIntoNumbers() {
		// The separator is a regex, hence "\\|" below; tokens are trimmed and the empty token
		// after the final comma is not counted.
		assertArrayEquals(new int[] { 1, 22, -3 }, OMStringUtil.str2IntArray(" 1, 22 ,-3,", ","));
		assertArrayEquals(new int[] { 4, 5 }, OMStringUtil.str2IntArray("4|5", "\\|"));
		assertArrayEquals(new int[0], OMStringUtil.str2IntArray("  ", ","));
		assertArrayEquals(new int[0], OMStringUtil.str2IntArray(null, ","));
		assertArrayEquals(new float[] { 1.5f, -2f }, OMStringUtil.str2FloatArray("1.5; -2", ";"), 0f);
		assertArrayEquals(new float[0], OMStringUtil.str2FloatArray("", ";"), 0f);
	}

	@Test(expected = NumberFormatException.class)
	public void innerEmptyTokenIsNotANumber() {
		// An empty token between two separators is parsed and fails.
		OMStringUtil.str2IntArray("1,,2", ",");
	}

	@Test
	public void booleansAndCaseInsensitiveEquality() {
		assertTrue(OMStringUtil.getBooleanFromString("TRUE"));
		assertTrue(OMStringUtil.getBooleanFromString("1"));
		// Only "true" in any case and "1" are true; a leading space already makes the value false.
		for (String s : new String[] { null, "yes", "0", " true", "2" })
			assertFalse(s, OMStringUtil.getBooleanFromString(s));
		assertTrue(OMStringUtil.equalsIgnoreCase("AbC", "aBc"));
		assertTrue(OMStringUtil.equalsIgnoreCase(null, null));
		assertFalse(OMStringUtil.equalsIgnoreCase(null, "a"));
		assertFalse(OMStringUtil.equalsIgnoreCase("a", null));
		assertFalse(OMStringUtil.equalsIgnoreCase("a", "b"));
	}
}
