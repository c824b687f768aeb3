/*
 * Placeholder implementation of SHDynamicable whose done() does nothing.
 */
package com.next.dynamic;

public class SHDynamicDemo implements SHDynamicable {

	@Override
	public void done() {
	}

}
