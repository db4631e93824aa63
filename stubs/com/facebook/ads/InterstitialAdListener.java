// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener (the ad service is not rebuilt here).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
