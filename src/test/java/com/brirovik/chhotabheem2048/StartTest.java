/*
 * Tests the launch path. launch resolves the package's launcher intent, asserts that it names
 * Animation, and sets Animation up with that intent. start lets six seconds of looper time pass,
 * then expects Animation to have started Instructions and be finishing. It then clicks play and
 * expects MainActivity next. homeDuringSplashStartsNothing leaves via userLeaving before the delay
 * and expects the activity finishing with nothing started.
 */
package com.brirovik.chhotabheem2048;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private ActivityController<Animation> launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.brirovik.chhotabheem2048");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// This fails early if the manifest's launcher entry names another activity, so later steps
		// test the real entry point.
		assertEquals(Animation.class.getName(), info.activityInfo.name);
		return Robolectric.buildActivity(Animation.class, main).setup();
	}

	@Test
	public void start() {
		Animation animation = launch().get();
		// idleFor advances the simulated clock without real waiting, letting any start Animation
		// has delayed run.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
		Intent next = shadowOf(animation).getNextStartedActivity();
		assertEquals(Instructions.class.getName(), next.getComponent().getClassName());
		assertTrue(animation.isFinishing());

		Instructions instructions = Robolectric.buildActivity(Instructions.class, next).setup().get();
		instructions.findViewById(R.id.play).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(instructions).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeDuringSplashStartsNothing() {
		ActivityController<Animation> controller = launch();
		controller.userLeaving();
		assertTrue(controller.get().isFinishing());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
		// Idling after leaving shows that a delayed start does not fire once the activity is
		// finishing.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
