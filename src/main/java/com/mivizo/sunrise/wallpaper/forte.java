/*
 * Shows a screen of eight labelled entries, each opening a store page for a package name read from
 * a string resource, plus a share action in the options menu. onCreate fills each label and wires
 * a separate clickable view to openStorePage. It also sets a bitmap background. openStorePage
 * resolves a market link and, when the store app's own package can handle it, targets that
 * activity directly. Otherwise it falls back to an https link that any handler may open. The share
 * item sends a plain-text store link for this app's own package.
 */
package com.mivizo.sunrise.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;

public class forte extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Takes a View so it fits a click-callback signature; it closes this activity whichever view
     * is passed.
     */
    public void exits(View v) {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greet);
        this.prefs = getSharedPreferences("economy", MODE_PRIVATE);
        ((TextView) findViewById(R.id.tanmay)).setText(R.string.captured);
        // Each label below is a different view from the one that receives the click, and every
        // handler calls getString when clicked, not when the screen is built.
        findViewById(R.id.panties).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The string resource supplies the package name that is passed to openStorePage.
                forte.openStorePage(forte.this, forte.this.getString(R.string.familiar));
            }
        });
        ((TextView) findViewById(R.id.bind)).setText(R.string.kite);
        findViewById(R.id.mcafee).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forte.openStorePage(forte.this, forte.this.getString(R.string.television));
            }
        });
        ((TextView) findViewById(R.id.testing)).setText(R.string.bloodhound);
        findViewById(R.id.forget).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forte.openStorePage(forte.this, forte.this.getString(R.string.africa));
            }
        });
        ((TextView) findViewById(R.id.cartridge)).setText(R.string.friedrich);
        findViewById(R.id.harding).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forte.openStorePage(forte.this, forte.this.getString(R.string.opened));
            }
        });
        ((TextView) findViewById(R.id.datasheet)).setText(R.string.gorilla);
        findViewById(R.id.namit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forte.openStorePage(forte.this, forte.this.getString(R.string.ample));
            }
        });
        ((TextView) findViewById(R.id.lifecycle)).setText(R.string.maryland);
        findViewById(R.id.ellu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forte.openStorePage(forte.this, forte.this.getString(R.string.pixar));
            }
        });
        ((TextView) findViewById(R.id.offspring)).setText(R.string.customs);
        findViewById(R.id.canceled).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forte.openStorePage(forte.this, forte.this.getString(R.string.bland));
            }
        });
        ((TextView) findViewById(R.id.rammohan)).setText(R.string.stainless);
        findViewById(R.id.episode).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                forte.openStorePage(forte.this, forte.this.getString(R.string.sincere));
            }
        });
        // The assignment fixes the cast, so the layout must declare mainLL as a RelativeLayout or
        // this line throws ClassCastException.
        RelativeLayout mainLL = findViewById(R.id.mainLL);
        mainLL.setBackgroundColor(Color.rgb(0, 0, 0));
        Resources res = getResources();
        // The decoded bitmap, wrapped as a drawable, becomes the background and replaces the black
        // color set two lines above.
        mainLL.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(res, R.drawable.count)));
    }

    /**
     * Inflates the menu that holds action_share; returning the super result keeps the menu
     * displayed.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than share is left to the default Activity handling.
        if (item.getItemId() != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        // The link names this app's own package, so package a.b gives details?id=a.b.
        sendIntent.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        // The plain intent is not wrapped in a chooser, so the system decides how to pick a
        // receiving app.
        startActivity(sendIntent);
        return true;
    }

    /**
     * Pause and resume add nothing beyond the Activity defaults.
     */
    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    // Opens the store page of the given package, preferring the Play Store app over the browser.
    public static void openStorePage(Context context, String packageName) {
        boolean wasThere = false;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
        PackageManager pack = context.getPackageManager();
        // Lists the activities that can handle the market URI; the loop below stops at the first
        // one owned by the store package.
        Iterator<ResolveInfo> it = pack.queryIntentActivities(intent, 0).iterator();
        while (true) {
            if (it.hasNext()) {
                ResolveInfo info = it.next();
                if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    ActivityInfo activity = info.activityInfo;
                    ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                    // NEW_TASK lets a Context that is not an activity start it. The other two
                    // flags bring an existing store task forward and drop activities above the
                    // target.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Pinning the component skips any app chooser, even when other apps also
                    // handle market links.
                    intent.setComponent(name);
                    context.startActivity(intent);
                    wasThere = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Reached when no resolved activity belongs to the store package, including when nothing
        // resolves at all; the https URL goes to whatever handles web links.
        if (!wasThere) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
