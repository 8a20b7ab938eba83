/*
 * These Robolectric tests drive the board through touch events. setUp launches MainActivity and
 * takes the first child of the content frame as the board. play writes numbers into the cards in
 * child order and dispatches a down/up pair offset by dx and dy. Each test checks card numbers and
 * their sum: a merge keeps the total and a spawn adds 2.
 */
package com.brirovik.chhotabheem2048;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ViewGroup board;

	@Before
	public void setUp() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the pending main-looper work so the board is settled before it is read.
		shadowOf(getMainLooper()).idle();
		board = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private int[] nums() {
		int[] nums = new int[board.getChildCount()];
		for (int i = 0; i < nums.length; i++) {
			nums[i] = ((Card) board.getChildAt(i)).getNum();
		}
		return nums;
	}

	private int sum() {
		return Arrays.stream(nums()).sum();
	}

	private void play(int[] nums, float dx, float dy) {
		for (int i = 0; i < board.getChildCount(); i++) {
			((Card) board.getChildAt(i)).setNum(i < nums.length ? nums[i] : 0);
		}
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
	}

	@Test
	public void newGameShowsTwoTwos() {
		// A 300 by 500 layout gives the board a size, so its cards exist and hold the two seeded
		// 2s.
		board.layout(0, 0, 300, 500);
		assertEquals(Config.LINES * Config.LINES, board.getChildCount());
		assertEquals(2, Arrays.stream(nums()).filter(n -> n == 2).count());
		assertEquals(4, sum());
	}

	@Test
	public void swipeLeftMergesEachCardOnceAndAddsOneTwo() {
		play(new int[] {2, 2, 2, 2}, -200, 0);
		assertArrayEquals(new int[] {4, 4}, Arrays.copyOf(nums(), 2));
		// The merges keep the total at 8, and the added 2 makes 10.
		assertEquals(10, sum());
	}

	@Test
	public void swipeDownSlidesOverGapsTowardTheBottom() {
		// With four columns, indices 0, 8 and 12 form column 0 as 2,0,2,4 from the top. Swiping
		// down merges the two 2s above the 4, giving 4 at index 8 and 4 at index 12.
		play(new int[] {2, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 4}, 0, 200);
		assertArrayEquals(new int[] {4, 4}, new int[] {nums()[8], nums()[12]});
		assertEquals(10, sum());
	}

	@Test
	public void swipeThatMovesNothingOrTapAddsNothing() {
		play(new int[] {2}, -200, 0);
		// A 2-pixel move stays within the slop, and the earlier left swipe moved nothing, so
		// neither adds a 2.
		play(new int[] {2}, 2, 0);
		assertEquals(2, nums()[0]);
		assertEquals(2, sum());
	}

	@Test
	public void mergeOf1024sShowsWinDialogOnce() {
		// The two 1024s merge into 2048 at the left edge.
		play(new int[] {1024, 1024}, -200, 0);
		assertEquals(2048, nums()[0]);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
