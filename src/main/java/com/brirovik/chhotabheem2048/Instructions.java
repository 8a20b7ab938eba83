/*
 * Shows the instructions layout and, when the play view is clicked, starts MainActivity without
 * finishing itself.
 */
package com.brirovik.chhotabheem2048;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Instructions extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instructions);
		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Instructions.this, MainActivity.class));
			}
		});
	}
}
