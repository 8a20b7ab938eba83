/*
 * Implements a square sliding-number board. On first sizing it fills the grid with Card views
 * sized to the smaller side and seeds two 2s. A touch down/up pair is read as a swipe and passed
 * to swipe, which compacts and merges each row or column toward the swipe direction. A 2 is then
 * added to a random empty cell only when something moved. The cards array holds the same objects
 * as the child views, so setting a card's number updates what is shown.
 */
package com.brirovik.chhotabheem2048;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameView extends GridLayout {

	private Card[][] cards = new Card[Config.LINES][Config.LINES];
	private Random random = new Random();
	private float startX, startY;

	public GameView(Context context) {
		super(context);
		setColumnCount(Config.LINES);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// onSizeChanged can fire again, and returning once children exist keeps the cards from
		// being built twice.
		if (getChildCount() > 0) {
			return;
		}
		// With four lines on a 300 by 500 view: (300 - 10) / 4 = 72 pixels per card.
		Config.CARD_WIDTH = (Math.min(w, h) - 10) / Config.LINES;
		for (int y = 0; y < Config.LINES; y++) {
			for (int x = 0; x < Config.LINES; x++) {
				cards[y][x] = new Card(getContext());
				addView(cards[y][x], Config.CARD_WIDTH, Config.CARD_WIDTH);
			}
		}
		addRandomNum();
		addRandomNum();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startX = event.getX();
			startY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - startX, dy = event.getY() - startY;
			// The larger axis decides the direction, and a positive delta (right or down) counts
			// as forward.
			boolean horizontal = Math.abs(dx) > Math.abs(dy);
			// Movement within the touch slop counts as a tap, and short-circuiting means swipe
			// never runs for it.
			if (Math.max(Math.abs(dx), Math.abs(dy)) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
					&& swipe(horizontal, horizontal ? dx > 0 : dy > 0)) {
				addRandomNum();
			}
		}
		return true;
	}

	private boolean swipe(boolean horizontal, boolean forward) {
		boolean changed = false;
		Card[] line = new Card[Config.LINES];
		for (int i = 0; i < Config.LINES; i++) {
			for (int j = 0; j < Config.LINES; j++) {
				// Reversing for forward keeps line[0] at the edge the cards move toward.
				int k = forward ? Config.LINES - 1 - j : j;
				line[j] = horizontal ? cards[i][k] : cards[k][i];
			}
			// For each slot j, the next non-empty k is taken. If j is empty, k's number moves
			// there and j is retried so it can still merge. If the cards are equal, j doubles and
			// the scan stops, so each slot merges at most once: 2,2,2,2 becomes 4,4,0,0.
			for (int j = 0; j < Config.LINES; j++) {
				for (int k = j + 1; k < Config.LINES; k++) {
					if (line[k].getNum() <= 0) {
						continue;
					}
					if (line[j].getNum() <= 0) {
						line[j].setNum(line[k].getNum());
						line[k].setNum(0);
						j--;
						changed = true;
					} else if (line[j].equals(line[k])) {
						line[j].setNum(line[j].getNum() * 2);
						line[k].setNum(0);
						changed = true;
					}
					break;
				}
			}
		}
		return changed;
	}

	private void addRandomNum() {
		List<Card> empty = new ArrayList<Card>();
		for (Card[] row : cards) {
			for (Card card : row) {
				if (card.getNum() <= 0) {
					empty.add(card);
				}
			}
		}
		// This is only called on a fresh board or after a swipe that emptied a cell, so the list
		// is never empty here.
		empty.get(random.nextInt(empty.size())).setNum(2);
	}
}
