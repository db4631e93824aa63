/*
 * Shows a prompt that asks the user to rate the app or to watch an interstitial ad. It reads
 * settings and counters from one SharedPreferences file, copying them into a victories holder and
 * into long fields. onCreate uses them to pick the image, arrange the buttons and decide whether
 * to preload an ad through mega. The click listeners check the counters again, raise the stored
 * counts and then open a store page, a developer page, the forte activity or an ad; most paths
 * then finish the screen. The ad button's isLoaded check depends on mega.load having run in
 * onCreate, and onActivityResult passes every result on to mega.
 */
package com.mivizo.sunrise.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.google.android.gms.ads.InterstitialAd;

public class suggests extends Activity{

    /**
     * Each count mirrors one stored long: extraCount is "kick", adClickCount "hastings",
     * pleaCount "moose", storeOpenCount "fisher", ratePromptCount "battle". Later checks in this
     * instance read the fields, so every stored increment is also applied to its field.
     */
    long resumeCount, pacedValue, extraCount, attachCount, weeklyCount, ratePromptCount, wajidCount, pleaCount,
            witnessCount, jazzCount, adClickCount, likelyCount, storeOpenCount;
    /**
     * Filled once in onCreate; the listeners read it through p.settings rather than reloading
     * prefs.
     */
    victories settings;
    String messageText, titleText;
    SharedPreferences prefs;
    /**
     * Each write path creates a new editor from prefs before its puts, so no edits are left
     * pending between clicks.
     */
    android.content.SharedPreferences.Editor editor;
    Button adButton, rateButton;
    private InterstitialAd interstitialAd;
    public Activity c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Counting restarts with each creation, so onResume's thresholds count resumes of this
        // instance only.
        this.resumeCount=0;
        settings=new victories();
        // load rate dialog preferences
        prefs=getSharedPreferences(getString(R.string.salisbury), Context.MODE_PRIVATE);

        // A missing string key gives null, and getAdUnitId(), getPromptType() and getPublisherType() are later
        // called with equals or toLowerCase, so those keys must be stored before this screen
        // opens.
        settings.setNetwork(prefs.getString("frankly", null));
        settings.setAdUnitId(prefs.getString("summary", null));
        settings.defend(prefs.getLong("narinder", 0));
        settings.setForceAd(prefs.getLong("compliment", 0));
        settings.turkish(prefs.getLong("displaced", 0));
        settings.setMaxAdClicks(prefs.getLong("expo", 0));
        settings.setThreshold(prefs.getLong("chairs", 0));
        settings.setPromptType(prefs.getString("paramananda", null));
        settings.setPublisherType(prefs.getString("concludes", null));
        settings.setDeveloperId(prefs.getString("search", null));


        // Absent keys read as 0, so a first run starts with every counter at zero and passes the
        // "nothing done yet" test below.
        extraCount=prefs.getLong("kick",0);
        adClickCount=prefs.getLong("hastings",0);
        likelyCount=prefs.getLong("cliffs",0);
        pleaCount=prefs.getLong("moose",0);
        wajidCount=prefs.getLong("gwen",0);
        jazzCount=prefs.getLong("counselor",0);
        attachCount=prefs.getLong("katz",0);
        weeklyCount=prefs.getLong("powell",0);
        witnessCount=prefs.getLong("followed",0);
        storeOpenCount=prefs.getLong("fisher",0);
        ratePromptCount=prefs.getLong("battle",0);

        // The layout must be set before the findViewById calls, or they return null.
        setContentView(R.layout.sequential);
        rateButton = findViewById(R.id.minnie);
        adButton = findViewById(R.id.banners);
        Button close = findViewById(R.id.allah);


        // Each listener gets this activity so it can read and change its counter fields, prefs and
        // settings.
        rateButton.setOnClickListener(new RateClickListener(this));
        adButton.setOnClickListener(new AdClickListener(this));
        ImageView imageView = findViewById(R.id.rate_5star_img);

        // hide close button
        close.setVisibility(View.GONE);
        // The listener is attached even while the button is hidden; the button becomes visible
        // only on the centered rate path below.
        close.setOnClickListener(new CloseClickListener(this));

        //5 star image
        if(extraCount + adClickCount==0 && storeOpenCount<1 && ratePromptCount<3){
            imageView.setImageResource(R.drawable.searched);
            // && binds tighter than ||, so this is (no ad settings, wajidCount above getThreshold() and
            // type "RATE") OR (attach+weekly above 10 and wajid+jazz above 1).
            if((settings.getForceAd()==0 || settings.getAdUnitId().equals("")) && wajidCount>settings.getThreshold() && settings.getPromptType().equals("RATE") || (attachCount+weeklyCount)>10 && (wajidCount+jazzCount)>1){
                //disable interstitial ad button
                adButton.setVisibility(View.GONE);

                // center the rate button
                RelativeLayout.LayoutParams rateParams = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                // The right-edge rule is cleared before centering is added; keeping both would pin
                // the button to the right.
                rateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rateParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateButton.setLayoutParams(rateParams);

                //enable close button
                close.setVisibility(View.VISIBLE);

                // increase rate prompt count
                editor = prefs.edit();
                // The field is raised too, so the ratePromptCount>0 check below already sees this
                // showing in the same onCreate.
                editor.putLong("battle", prefs.getLong("battle", 0)+1);
                editor.apply();
                ratePromptCount+=1;
            }
        }else{
            imageView.setImageResource(R.drawable.graded);
        }

        //status text
        TextView status = findViewById(R.id.extent);
        status.setText(prefs.getString("barry", null));

        // Preloading needs a non-empty ad unit and a non-zero click limit. It then needs a forced
        // ad, the threshold test with type "AD", or a rate prompt already shown, including the one
        // counted just above.
        if(!settings.getAdUnitId().equals("") && settings.getMaxAdClicks()!=0){
            if((settings.getForceAd()==0 && wajidCount>settings.getThreshold() && settings.getPromptType().equals("AD"))
                    ||settings.getForceAd()>0 || ratePromptCount>0)
            {


                // The network is set before load so the load uses it.
                mega.setNetwork(settings.getNetwork());
                mega.load(settings.getAdUnitId(),this);



            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases mega's resources before the activity is torn down.
        mega.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // With pacedValue 0 the screen closes on its second resume, for example on returning from
        // the store. Once an ad sets pacedValue, it closes only on the third resume, so one extra
        // return is allowed.
        this.resumeCount+=1;
        if(pacedValue==0){
            if(resumeCount>1){
                finish();
            }

        }else{
            if(resumeCount>2)
            {
                finish();
            }
        }


    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
             // Every result goes to mega, and super is not called.
             mega.onActivityResult(requestCode,resultCode,data);
    }

    // Open google play store
    public static void openStorePage(Context context,String appId) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(i, 0);
        boolean opened = false;
        for (ResolveInfo info : list){
            if(info.activityInfo.applicationInfo.packageName.equals("com.android.vending")){
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName component = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK is needed because the caller may pass a non-activity Context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(component);
                context.startActivity(i);
                opened = true;
                break;
            }
        }

        if(!opened){
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

    class RateClickListener implements View.OnClickListener {

        suggests p;
        public RateClickListener(suggests p) {
            this.p=p;
        }

        @Override
        public void onClick(View view) {

            // Reads the live fields, so a store open counted by an earlier click already sends
            // later clicks to the else branch.
            if(p.extraCount+p.adClickCount==0 && p.storeOpenCount<1 && p.ratePromptCount<3){

                // open Store
                try {
                    openStorePage(p,p.getPackageName());
                    p.editor = p.prefs.edit();
                    // "fisher" is raised only after openStorePage returns without throwing. Once it is 1,
                    // both this screen and the ad button leave the store path.
                    p.editor.putLong("fisher", p.prefs.getLong("fisher", 0)+1);
                    p.editor.apply();
                    p.storeOpenCount+=1;
                }
                catch (ActivityNotFoundException anfe) {
                    p.finish();
                }

            }else{
                // Groups as (even wajid+jazz and type "both") OR type "publisher", matched
                // case-insensitively. Example: wajid 2 plus jazz 1 is 3, which is odd, so type
                // "both" goes to forte. A null publisher type throws here.
                if((p.wajidCount+p.jazzCount)%2==0 && p.settings.getPublisherType().toLowerCase().equals("both") || p.settings.getPublisherType().toLowerCase().equals("publisher")){
                    // "search" is the same key passed to settings.setDeveloperId() in onCreate.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+p.prefs.getString("search", null)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try{
                        p.startActivity(intent);
                    }catch(ActivityNotFoundException anfe){
                        p.finish();
                    }
                }else{
                    // Taken for every other publisher type, and for "both" when the sum is odd.
                    Intent intent = new Intent(p,forte.class);
                    p.startActivity(intent);
                }
            }
            // Runs on every path, including after the catch has already called finish.
            p.finish();
        }
    }

    class AdClickListener implements View.OnClickListener {

        suggests p;
        public AdClickListener(suggests p) {
            this.p=p;
        }

        @Override
        public void onClick(View view) {

            // The stored limit "expo" must exceed the stored click count "hastings". With expo 3
            // and hastings 2, one more click passes. It reads prefs, so applied increments count.
            if(p.prefs.getLong("expo", 0)>p.prefs.getLong("hastings", 0)){
                // Same test as the preload in onCreate, except a forced ad is read straight from
                // "compliment".
                if((p.settings.getForceAd()==0 && p.wajidCount>p.settings.getThreshold() && p.settings.getPromptType().equals("AD"))
                        ||p.prefs.getLong("compliment", 0)>0 || p.ratePromptCount>0)
                {
                    // Allows an ad only while fewer than five clicks are recorded today and the
                    // store has never been opened.
                    if(mega.clicksToday(p)<5 && p.prefs.getLong("fisher", 0)<1){
                        // An ad that has not finished loading closes the screen instead of waiting
                        // for it.
                        if(mega.isLoaded() && mega.clicksToday(p)<5){
                            p.editor = p.prefs.edit();
                            p.editor.putLong("hastings", p.prefs.getLong("hastings", 0)+1);
                            p.editor.putLong("moose", p.prefs.getLong("moose", 0)+1);
                            p.editor.apply();
                            p.adClickCount+=1;
                            p.pleaCount+=1;

                            // The value must hold at least two comma-separated parts with a number
                            // second. The "" default splits to one element, so index 1 throws.
                            String[] adConfig = p.prefs.getString("attorney","").split(",");
                            // This sets the outer field that onResume reads, raising its finish
                            // point to the third resume.
                            pacedValue=Long.parseLong(adConfig[1]);
                            mega.show(pacedValue);


                        }else{
                            p.finish();
                        }

                    }else{
                        p.finish();
                    }
                }else{
                    p.finish();
                }
            }else{
                p.finish();
            }

        }
    }

    /**
     * Finishes the screen without changing any counter.
     */
    class CloseClickListener implements View.OnClickListener {

        suggests p;
        public CloseClickListener(suggests p) {
            this.p=p;
        }

        @Override
        public void onClick(View view) {
            p.finish();
        }
    }

}
