// Stand-in for Google Analytics: sends nothing and keeps every hit its trackers were asked to send.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();
	private final ArrayList<Map<String, String>> mSentHits = new ArrayList<Map<String, String>>();

	public static GoogleAnalytics getInstance(Context pContext) {
		return INSTANCE;
	}

	public Tracker newTracker(String pTrackingId) {
		return new Tracker(this);
	}

	public ArrayList<Map<String, String>> getSentHits() {
		return mSentHits;
	}
}
