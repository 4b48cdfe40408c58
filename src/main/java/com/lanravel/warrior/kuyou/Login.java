package com.lanravel.warrior.kuyou;

import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.cyhj.hc.az.R;
import com.quicksdk.QuickSdkSplashActivity;

import java.util.Timer;
import java.util.TimerTask;

public class Login extends QuickSdkSplashActivity{

	private Timer timer;

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		//设置启动界面
		LinearLayout loadingLayer = (LinearLayout) getLayoutInflater().inflate(R.layout.app_loading, null);
		setContentView(loadingLayer);
		// Runs on the Timer thread after 1200 ms and starts flyHero in a fresh task, clearing the
		// current one; the timer then ends, and leaving Login before then cancels it.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Intent intent = new Intent(getApplicationContext(), flyHero.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
						Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				timer.cancel();
			}
		};
		timer=new Timer();
		timer.schedule(task, 1200);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
	}
}
