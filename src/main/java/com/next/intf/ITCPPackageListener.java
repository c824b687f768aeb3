/*
 * Callback that receives one raw packet together with its cmd and cid values.
 */
package com.next.intf;

public interface ITCPPackageListener {

	public abstract void processPackage(int cmd, int cid, byte[] packet);
}
