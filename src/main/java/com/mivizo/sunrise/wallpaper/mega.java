/*
 * Loads and shows one full-screen interstitial ad through AdMob or Facebook Audience Network,
 * picked by a lowercased name, and counts ad clicks per calendar day in private preferences.
 * Callers set the network, call load with an ad unit id and host activity, poll isLoaded, then
 * call show. show either displays the ad at once or first launches swap and displays only on its
 * RESULT_OK, which the host must pass on. The load counter, host activity and ad objects are
 * static, so the latest load decides what show and isLoaded act on.
 */
package com.mivizo.sunrise.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.sql.Date;

/**
 * Static holder for one interstitial at a time, for the network chosen by setNetwork(). All state is
 * shared across activities and replaced on each load() call.
 */
public class mega {
    /**
     * Built fresh on each AdMob load and passed to that loadAd call.
     */
    private static AdRequest adRequest;
    private static String placementId;
    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static String network;
    /**
     * Receives startActivityForResult in show(), so swap's result returns to the activity passed
     * to the latest load().
     */
    private static Activity hostActivity;
    /**
     * Same object as hostActivity; the listeners use it for toasts and for the click-count
     * preferences.
     */
    private static Context context;
    /**
     * Counts load() calls since the last reset(); isLoaded() treats zero as nothing loaded.
     */
    private static int loadCount;

    public static void setNetwork(String name) {
        // Lowercasing lets "AdMob" or "FACEBOOK" match the lowercase switch cases; a null name
        // throws.
        network = name.toLowerCase();
    }

    public static void reset() {
        // After this reset, isLoaded() reports false until load() runs again.
        loadCount = 0;
    }

    // Number of ad clicks recorded for today's date.
    public static long clicksToday(Activity activity) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone, so stripping dashes leaves an
        // eight-digit day and the key changes at local midnight.
        return activity.getSharedPreferences("reactive", Context.MODE_PRIVATE).getLong("yajna" + new Date(System.currentTimeMillis()).toString().replace("-", ""), 0);
    }

    /**
     * Needs setNetwork() first. An unknown network prints a message and loads nothing, and any
     * exception is swallowed.
     */
    public static void load(String adUnitId, Activity activity) {
        try {
            hostActivity = activity;
            context = activity;
            // Raised before the switch, so it also counts calls that load nothing; a null network
            // throws from the switch and lands in the catch.
            loadCount++;
            switch (network) {
                case "admob":
                    admobInterstitial = new InterstitialAd(activity);
                    admobInterstitial.setAdUnitId(adUnitId);
                    adRequest = new AdRequest.Builder().build();
                    admobInterstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdFailedToLoad(int errorCode) {
                            // Shows the numeric error code through the static context, which is
                            // the activity of the latest load.
                            Toast.makeText(mega.context, "find: " + errorCode, Toast.LENGTH_LONG).show();
                        }

                        public void onAdOpened() {
                        }

                        public void onAdLeftApplication() {
                            // Same key as clicksToday(), which reads this count back.
                            String key = "yajna" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences.Editor editor = context.getSharedPreferences("reactive", Context.MODE_PRIVATE).edit();
                            // Read, add one, write: a missing key starts at 0, so the first click
                            // of a day stores 1.
                            editor.putLong(key, context.getSharedPreferences("reactive", Context.MODE_PRIVATE).getLong(key, 0) + 1);
                            // apply() updates the in-memory value at once and writes to disk in
                            // the background, so the next read already sees the new count.
                            editor.apply();
                        }

                        public void onAdClosed() {
                        }
                    });
                    admobInterstitial.loadAd(adRequest);
                    return;
                case "facebook":
                    // Facebook takes the placement id in the constructor rather than through a
                    // setter.
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                    facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                        }

                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(mega.context, "find: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        public void onAdLoaded(Ad ad) {
                        }

                        // Counts clicks with the same per-day key and increment as the AdMob
                        // branch's onAdLeftApplication.
                        public void onAdClicked(Ad ad) {
                            String key = "yajna" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences.Editor editor = context.getSharedPreferences("reactive", Context.MODE_PRIVATE).edit();
                            editor.putLong(key, context.getSharedPreferences("reactive", Context.MODE_PRIVATE).getLong(key, 0) + 1);
                            editor.apply();
                        }

                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                    facebookInterstitial.loadAd();
                    return;
                default:
                    // Unknown network: no ad object is created, yet loadCount has already risen.
                    System.out.println("darker");
                    return;
            }
        } catch (Exception e) {
            System.out.println("radhavallabh");
        }
    }

    public static boolean isLoaded() {
        boolean loaded;
        try {
            // Zero before any load or after reset() gives false without touching the ad objects,
            // which may be null.
            if (loadCount == 0) {
                return false;
            }
            // A null network or ad object throws here, and the catch turns that into false.
            switch (network) {
                case "admob":
                    loaded = admobInterstitial.isLoaded();
                    break;
                case "facebook":
                    loaded = facebookInterstitial.isAdLoaded();
                    break;
                default:
                    System.out.println("darker");
                    loaded = false;
                    break;
            }
            return loaded;
        } catch (Exception e) {
            System.out.println("radhavallabh");
            return false;
        }
    }

    /**
     * With no wait the ad shows at once. Otherwise swap waits waitMillis, received under
     * "cookbooks", and the ad shows only if swap returns RESULT_OK through onActivityResult().
     */
    public static void show(long waitMillis) {
        try {
            // Any non-zero value, negative ones included, takes the wait path.
            if (waitMillis != 0) {
                // swap is started for a result by the host activity, so its answer arrives in that
                // activity's onActivityResult.
                Intent intent = new Intent(context, swap.class);
                intent.putExtra("cookbooks", waitMillis);
                // Request code 789 must match the check in onActivityResult().
                hostActivity.startActivityForResult(intent, 789);
                return;
            }
            showNow();
        } catch (Exception e) {
            System.out.println("radhavallabh occurred");
        }
    }

    /**
     * The AdMob interstitial gets no release call here; only the Facebook ad is destroyed, and a
     * null network does nothing.
     */
    public static void destroy() {
        if (network != null) {
            switch (network) {
                case "admob":
                    return;
                case "facebook":
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                        return;
                    }
                    return;
                default:
                    System.out.println("compulsory");
                    return;
            }
        }
    }

    /**
     * The host activity must forward onActivityResult here.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, leaves the ad unshown.
        if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            showNow();
        }
    }

    static void showNow() {
        // Displays the ad object from the latest load for the current network; if none was
        // created, it returns without showing anything.
        switch (network) {
            case "admob":
                if (admobInterstitial != null) {
                    admobInterstitial.show();
                    return;
                }
                return;
            case "facebook":
                if (facebookInterstitial != null) {
                    facebookInterstitial.show();
                    return;
                }
                return;
            default:
                System.out.println("darker");
                return;
        }
    }
}
