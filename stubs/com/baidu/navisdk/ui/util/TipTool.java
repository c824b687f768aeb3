package com.baidu.navisdk.ui.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the navigation SDK's tips: a toast.
 */
public class TipTool {
	public static void onCreateToastDialog(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
