/*
 * Receiver for response messages coming back from an SHReel.
 */
package com.next.message;

public interface SHProcessable {
	void processPackage(SHResMsgM msg);

}
