/*
 * Runs SDKActivity's creation, then registers this activity with SDKJniHelper, so later helper
 * calls act on it.
 */
package com.lanravel.warrior.kuyou;

import android.os.Bundle;

import com.lanravel.flyhero.SDKActivity;
import com.lanravel.flyhero.SDKJniHelper;

/**
 * The game's activity, which Login starts.
 */
public class flyHero extends SDKActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKJniHelper.setFlyHeroContext(this);
	}
}
