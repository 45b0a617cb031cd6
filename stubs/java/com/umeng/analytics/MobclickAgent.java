/*
 * Stand-in for the analytics service's agent: not the service, only a record of the calls, so
 * that the screens that report their visible period run without it.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

	/** The calls made so far, as "onPause ClassName" and "onResume ClassName". */
	public static final List<String> calls = new ArrayList<String>();

	public static void onPause(Context context) {
		calls.add("onPause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		calls.add("onResume " + context.getClass().getSimpleName());
	}
}
