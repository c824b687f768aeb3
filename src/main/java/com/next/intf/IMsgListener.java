/*
 * Callbacks told when a response message finishes or fails; the success callback may throw.
 */
package com.next.intf;

import com.next.message.SHResMsgM;

public interface IMsgListener {
	
	void onMsgFinished(final SHResMsgM msg) throws Exception;
	void onMsgFailed(final SHResMsgM msg);
}
