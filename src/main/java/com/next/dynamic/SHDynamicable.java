/*
 * Single-method callback contract; done() takes no arguments and returns nothing.
 */
package com.next.dynamic;

public interface SHDynamicable {
	public void done();
}
