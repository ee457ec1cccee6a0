/*
 * STAND-IN for the Unity Ads SDK (an ad service, not rebuilt): only the members the game calls.
 * There is no ad network: after initialize an ad is ready at once, and show() puts up a toast
 * "Advertisement" in its place and reports the ad as started and completed to the listener.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.widget.Toast;

public final class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR }

	private static final String PLACEMENT = "video";
	private static IUnityAdsListener listener;

	private UnityAds() {
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		listener.onUnityAdsReady(PLACEMENT);
	}

	public static boolean isReady() {
		return listener != null;
	}

	public static void show(Activity activity) {
		if (listener == null) return;
		listener.onUnityAdsStart(PLACEMENT);
		Toast.makeText(activity, "Advertisement", Toast.LENGTH_SHORT).show();
		listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
	}
}
