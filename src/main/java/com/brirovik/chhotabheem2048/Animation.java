/*
 * Portrait splash screen that shows two logo frames for 3000 ms each, then opens Instructions and
 * finishes itself. launchGame picks large or small logo drawables from the screen size and
 * density. Both variants start the AnimationDrawable through a posted Starter and run a 6000 ms
 * CountDownTimer whose onFinish hides the view, stops the animation, unbinds the layout and moves
 * on. Leaving the screen or destroying it stops the animation and cancels the timer so that
 * onFinish does not run later.
 */
package com.brirovik.chhotabheem2048;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Animation extends Activity {
   public AnimationDrawable animation;
   ImageView cast_view_anim, animationimage;
   DisplayMetrics displayMetrics;
   int width, height, margin_left, margin_top;
   CountDownTimer timer_animation;

   int t = 0;


   @Override public void onCreate(Bundle icicle) {
      super.onCreate(icicle);

      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setContentView(R.layout.animation);
      launchGame();
   }

   private void launchGame() {

      // get display resolution
      displayMetrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

      // 800x444 screens use the large logos
      if (displayMetrics.widthPixels == 800 && displayMetrics.heightPixels == 444) {
         animateCastBheemLarge();
      }
      // low and high density screens use the small logos
      else if (displayMetrics.densityDpi == DisplayMetrics.DENSITY_LOW || displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
         animateCastBheemSmall();
      } else {
         animateCastBheemLarge();
      }

   }

   public void animateCastBheemLarge() {

      animation = new AnimationDrawable();
      animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_large), 3000);
      animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo_large), 3000);

      cast_view_anim = findViewById(R.id.imageview);
      cast_view_anim.setImageDrawable(animation);
      // The start is posted to the view's queue so that it runs after the view is attached to the
      // window, not while onCreate is still running.
      cast_view_anim.post(new Starter());

      animation.setOneShot(true);
      // 6000 ms is the sum of the two 3000 ms frames, so the timer ends when the last frame's time
      // is up. onTick does nothing.
      timer_animation = new CountDownTimer(6000, 3000) {
         public void onTick(long millisUntilFinished) {
         }

         public void onFinish() {
            cast_view_anim.setVisibility(View.INVISIBLE);
            animation.stop();
            Intent i = new Intent(Animation.this, Instructions.class);
            startActivity(i);
            // Runs after startActivity and before finish, so the background callbacks and child
            // views are released as this screen closes.
            unbindDrawables(findViewById(R.id.relativeLayout1));
            finish();
         }
      }.start();
   }

   public void animateCastBheemSmall() {

      animation = new AnimationDrawable();
      animation.addFrame(getResources().getDrawable(R.drawable.gg_logo_small), 3000);
      animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo_small), 3000);

      cast_view_anim = findViewById(R.id.imageview);
      cast_view_anim.setImageDrawable(animation);
      cast_view_anim.post(new Starter());

      // Unlike the large variant, this one loops, but the same 6000 ms timer still stops it after
      // one pass of both frames.
      animation.setOneShot(false);
      timer_animation = new CountDownTimer(6000, 3000) {
         public void onTick(long millisUntilFinished) {
         }

         public void onFinish() {
            cast_view_anim.setVisibility(View.INVISIBLE);
            animation.stop();
            unbindDrawables(findViewById(R.id.relativeLayout1));
            Intent i = new Intent(Animation.this, Instructions.class);
            startActivity(i);
            finish();
         }
      }.start();
   }

   /**
    * Reads the animation field when it runs, so it starts whichever drawable was assigned last.
    */
   class Starter implements Runnable {
      public void run() {
         animation.start();
      }
   }

   @Override public void onUserLeaveHint() {
      super.onUserLeaveHint();
      animation.stop();

      // Cancelling keeps onFinish from opening Instructions after the user has left the screen.
      if (timer_animation != null) timer_animation.cancel();
      finish();
   }

   // releases drawable callbacks and removes child views recursively
   private void unbindDrawables(View view) {
      if (view.getBackground() != null) {
         view.getBackground().setCallback(null);
      }
      if (view instanceof ViewGroup) {
         // Works depth-first: each child subtree is unbound before removeAllViews detaches the
         // children of this group.
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            unbindDrawables(((ViewGroup) view).getChildAt(i));
         }
         ((ViewGroup) view).removeAllViews();
      }
   }

   @Override public void onDestroy() {
      super.onDestroy();
      animation.stop();

      if (timer_animation != null) timer_animation.cancel();
      unbindDrawables(findViewById(R.id.relativeLayout1));
   }
}
