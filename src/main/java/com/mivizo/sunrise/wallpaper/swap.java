/*
 * Shows a full-screen "Please wait" message built in code, then closes itself after the delay
 * given in the "cookbooks" extra. On closing it returns RESULT_OK with an empty "result" extra to
 * its caller. The timer is started in onCreate and cancelled in onDestroy.
 */
package com.mivizo.sunrise.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class swap extends Activity {


	Bundle extras;
	long waitMillis;
	CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		// With no extras at all, the delay is 0. Bundle.getLong also gives 0 when the key is
		// missing.
		if(extras==null){
			waitMillis=0;
		}else{
			waitMillis=extras.getLong("cookbooks");
		}

		// The feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout rl = new RelativeLayout(this);
		TextView textView = new TextView(this);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		textView.setText("Please wait, ad is loading...");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		textView.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		rl.addView(textView,lp);
		setContentView(rl);

		// count down timer
		timer = new CountDownTimer(waitMillis, waitMillis) {

			@Override
			public void onTick(long millisUntilFinished) {

			}
			@Override
			public void onFinish() {
				Intent intent = new Intent();
				intent.putExtra("result","");
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}.start();


    }

	@Override
	protected void onDestroy() {
		// Cancelling stops onFinish from calling setResult and finish on a destroyed activity.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
