/*
 * Hosts the game. onCreate stores itself in the static field that getMainActivity returns, then
 * sets a new GameView as the whole content. alertDialog shows the win message with an OK button.
 */
package com.brirovik.chhotabheem2048;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class MainActivity extends Activity {

	private static MainActivity mainActivity = null;

	public static MainActivity getMainActivity() {
		return mainActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = this;
		setContentView(new GameView(this));
	}

	public void alertDialog() {
		new AlertDialog.Builder(this).setMessage(R.string.win).setPositiveButton(android.R.string.ok, null).show();
	}
}
