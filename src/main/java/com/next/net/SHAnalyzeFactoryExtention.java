/*
 * No-op hook; returning false lets the factory record failure.
 */
package com.next.net;

public class SHAnalyzeFactoryExtention {
	public Boolean analyze(SHTask task, byte[] data) {
		return false;
	}
}
