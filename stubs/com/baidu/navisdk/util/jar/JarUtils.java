package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.next.app.StandardApplication;

/**
 * Stand-in for the navigation SDK's resource loader: the nsdk_ resources are built into the host
 * application's.
 */
public class JarUtils {
	public static View inflate(Activity activity, int layoutId, ViewGroup root) {
		return activity.getLayoutInflater().inflate(layoutId, root);
	}

	public static Resources getResources() {
		return StandardApplication.getInstance().getResources();
	}
}
