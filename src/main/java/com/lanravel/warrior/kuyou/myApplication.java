/*
 * Application class whose onCreate only runs QuickSdkApplication's own.
 */
package com.lanravel.warrior.kuyou;

import com.quicksdk.QuickSdkApplication;

public class myApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
