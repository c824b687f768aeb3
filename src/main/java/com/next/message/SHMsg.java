/*
 * Base message stamped at construction with the creation time in milliseconds and a random UUID
 * string; its payload is empty.
 */
package com.next.message;

import java.util.UUID;

public class SHMsg {
	private long time;
	private String guid;

	public SHMsg() {
		time = System.currentTimeMillis();
		guid = UUID.randomUUID().toString();
	}

	public long getTime() {
		return this.time;
	}

	public String getGuid() {
		return this.guid;
	}

	public byte[] getData() {
		return new byte[] {};
	}

}
