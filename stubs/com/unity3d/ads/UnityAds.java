// Stand-in for the Unity Ads SDK (version 3 API), which is not served here: only what WatchActivity calls.
// No ad is fetched or played: once initialized every placement is ready, and show reports it watched to the end.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { }

	private static final List<IUnityAdsListener> listeners = new ArrayList<>();
	private static boolean initialized;

	public static void initialize(Activity activity, String gameId, boolean testMode, boolean enablePerPlacementLoad) {
		initialized = true;
	}

	public static void addListener(IUnityAdsListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(IUnityAdsListener listener) {
		listeners.remove(listener);
	}

	public static boolean isReady(String placementId) {
		return initialized;
	}

	public static void show(Activity activity, String placementId) {
		for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
			listener.onUnityAdsStart(placementId);
			// This runs inside show itself; the real SDK reports only after playback ends.
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		}
	}
}
