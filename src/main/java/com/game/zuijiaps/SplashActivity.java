package com.game.zuijiaps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: shows the splash and starts the game. It stays underneath MainActivity, which
 * finishes it on exit.
 */
public class SplashActivity extends Activity {
	public static SplashActivity splashActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the game starts, so MainActivity can reach this instance and finish it when
		// the game exits.
		splashActivity = this;
		setContentView(R.layout.activity_splash);

		// The engine's preload cache, beside the index.json that MainActivity downloads.
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("preloadPath", getFilesDir().getAbsolutePath() + "/assets/");
		startActivity(intent);
	}
}
