/*
 * Checks SHArgsContent's typed getters: stored ints and doubles read back, absent keys give zero,
 * and a value of another type throws ClassCastException.
 */
package com.quavalor.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SHArgsContentTest {

	@Test
	public void readsMissingKeysAsZeroAndRefusesOtherTypes() {
		SHArgsContent<String, Object> args = new SHArgsContent<String, Object>();
		args.setInt("page", 3);
		args.setDouble("lat", 39.9);
		args.put("name", "x");
		assertEquals(3, args.getInt("page"));
		assertEquals(39.9, args.getDouble("lat"), 0);
		assertEquals(0, args.getInt("missing"));
		assertEquals(0.0, args.getDouble("missing"), 0);
		try {
			args.getInt("name");
			throw new AssertionError("a String read as int");
		} catch (ClassCastException expected) {
		}
		try {
			// The Integer 3 from setInt is not widened to 3.0; the getter must throw, not convert.
			args.getDouble("page");
			throw new AssertionError("an Integer read as double");
		} catch (ClassCastException expected) {
		}
	}
}
