/*
 * Shows a full-screen page with one centered white line of text taken from the launching intent
 * and, when given a positive duration, closes itself after that time with RESULT_OK. The result
 * intent carries an empty string under a key read from the "credible" preference. onCreate also
 * copies "gallons" into "systemic", the key hath fills from "cleavage". onDestroy cancels the
 * timer so that a screen already closed does not set a result later.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class madhuk extends Activity {
	SharedPreferences prefs;
	long durationMillis;
	String message, resultKey;
	Bundle extras;
	CountDownTimer timer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		if (extras == null) {
			durationMillis = 0;
			message = "";
		} else {
			// A missing "flip" reads as 0, which, like absent extras, leaves the screen without a
			// timer, so it stays open until the user leaves it.
			durationMillis = extras.getLong("flip");
			message = extras.getString("rebecca");
		}
		prefs = getSharedPreferences("orbit", MODE_PRIVATE);
		resultKey=prefs.getString("credible", "");
		prefs.edit()
				.putString("systemic",
						prefs.getString("gallons", "")).apply();

		// requestWindowFeature has to run before setContentView, so the window is set up before
		// the layout is built.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout layout = new RelativeLayout(this);
		TextView messageView = new TextView(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(layoutParams);
		messageView.setText(message);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		messageView.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(messageView, textViewParams);
		setContentView(layout);

		// Closes with RESULT_OK once the given duration has passed
		if (durationMillis > 0)
			timer = new CountDownTimer(durationMillis, durationMillis) {
				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					Intent result=new Intent();
					result.putExtra(resultKey, "");
					setResult(RESULT_OK, result);
					finish();
				}
			}.start();
	}

	@Override
	protected void onDestroy() {
		// The timer is null when no duration was given; cancelling it stops onFinish from setting
		// a result and calling finish after the user has already left, for example by pressing
		// back before the duration ends.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
