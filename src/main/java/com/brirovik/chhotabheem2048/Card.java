/*
 * Grid tile that shows a number and an image background chosen per power of two. A plain
 * background view and a centred label are stacked, each with 10 px top and left margins. setNum
 * stores the value and updates the text and image. A value of 2048 also calls the main activity's
 * alertDialog. equals compares only the values, and clone builds a new Card with the same value.
 */
package com.brirovik.chhotabheem2048;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Card extends FrameLayout{


	/**
	 * 0 marks an empty cell, which shows no text.
	 */
	private int num = 0;
   private View background ;
    private TextView label;

	public Card(Context context){
		super(context);

		LayoutParams lp = null;

		background = new View(getContext());
		// The 10 px top and left margins make the gaps between cards.
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.setMargins(10, 10, 0, 0);

		background.setBackgroundColor(0xffbbada0);
		addView(background, lp);

		label = new TextView(getContext());
		label.setTextSize(28);
		label.setTextColor(Color.BLACK);
		label.setGravity(Gravity.CENTER);

		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.setMargins(10, 10, 0, 0);

		addView(label, lp);

		setNum(0);
	}

	public int getNum(){
		return num;
	}

	public void setNum(int num){
		this.num = num;
		// Negative values are also shown as blank text.
		if (num <= 0) {
			label.setText("");
		}else {
			label.setText(num+"");
		}	
		// Runs on every call with 2048, so copying a 2048 card through clone triggers it too.
		if(num==2048)
		{
			MainActivity.getMainActivity().alertDialog();
		}

		// Values without a case, such as 3 or 8192, keep their number text but get a transparent
		// background.
		switch(num){
        case 0:
			label.setBackgroundColor(Color.TRANSPARENT);
            
			break;
		case 2:
			label.setBackgroundResource(R.drawable.img2);
			break;
		case 4:
			label.setBackgroundResource(R.drawable.img4);
			break;
		case 8:
			label.setBackgroundResource(R.drawable.img8);
			break;
		case 16:
			label.setBackgroundResource(R.drawable.img16);
			break;
		case 32:
			label.setBackgroundResource(R.drawable.img32);
			break;
		case 64:
			label.setBackgroundResource(R.drawable.img64);
			break;
		case 128:
			label.setBackgroundResource(R.drawable.img128);
			break;
		case 256:
			label.setBackgroundResource(R.drawable.img256);
			break;
		case 512:
			label.setBackgroundResource(R.drawable.img512);
			break;
		case 1024:
			label.setBackgroundResource(R.drawable.img1024);
			break;
		case 2048:
			label.setBackgroundResource(R.drawable.img2048);
			break;
		case 4096:
			label.setBackgroundResource(R.drawable.img4096);
			break;
		default:
			label.setBackgroundColor(Color.TRANSPARENT);
			break;
		}
	}

	/**
	 * This overloads Object.equals rather than overriding it, so it is used only where the
	 * argument's static type is Card.
	 */
	public boolean equals(Card o){
		return getNum() == o.getNum();
	}

	@Override
	protected Card clone(){
		Card c = new Card(getContext());
		c.setNum(getNum());
		return c;
	}
	public TextView getLabel() {
		return label;
	}
	
}
