/*
 * Checks that AppUtils.arrayToString joins entries with commas and drops null and empty ones,
 * though a leading empty entry still leaves a comma.
 */
package com.veltaria.mmoney;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppUtilsTest {

	@Test
	public void arrayToStringSkipsNullAndEmptyEntries() {
		assertEquals("a,b", AppUtils.arrayToString(new String[] { "a", null, "", "b" }));
		assertEquals("", AppUtils.arrayToString(new String[] { null, "" }));
	}

	@Test
	public void arrayToStringKeepsCommaAfterLeadingEmptyEntry() {
		assertEquals(",b", AppUtils.arrayToString(new String[] { "", "b" }));
	}
}
