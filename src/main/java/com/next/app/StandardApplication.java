package com.next.app;

import android.app.Application;

/**
 * The application the host creates from the manifest; the core reaches it through getInstance()
 * for broadcasts, its package name and its database.
 */
public class StandardApplication extends Application {
	private static StandardApplication _instance;

	public static StandardApplication getInstance() {
		return _instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance() returns null until this line runs, so code reading it statically must load
		// after onCreate.
		_instance = this;
	}
}
