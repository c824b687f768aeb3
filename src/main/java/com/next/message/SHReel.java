/*
 * Transport hook whose base doRequest ignores messages; responses go to the registered delegate.
 */
package com.next.message;

public class SHReel {
	protected SHProcessable _delegate;

	public void doRequest(SHMsg msg) {

	}

	public void setProcessDelagte(SHProcessable delegate) {
		this._delegate = delegate;
	}

	public SHProcessable getProcessDelagte() {
		return _delegate;
	}

}
