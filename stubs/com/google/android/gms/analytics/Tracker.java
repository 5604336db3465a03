// Stand-in for Google Analytics' Tracker: each hit it sends is kept, with the screen name set at the time.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	private final GoogleAnalytics mAnalytics;
	private String mScreenName;

	Tracker(GoogleAnalytics pAnalytics) {
		mAnalytics = pAnalytics;
	}

	public void setScreenName(String pScreenName) {
		mScreenName = pScreenName;
	}

	public void send(Map<String, String> pParams) {
		HashMap<String, String> hit = new HashMap<String, String>(pParams);
		hit.put("&cd", mScreenName);
		mAnalytics.getSentHits().add(hit);
	}
}
