/*
 * Callbacks for an SHTask's lifecycle: success, failure, retry, and progress reported as finished
 * out of total.
 */
package com.next.intf;

import com.next.net.SHTask;

public interface ITaskListener {

	void onTaskFinished(final SHTask task) throws Exception;

	void onTaskFailed(final SHTask task);
	
	void onTaskTry(final SHTask task);

	void onTaskUpdateProgress(SHTask task, int finished, int total);
}
