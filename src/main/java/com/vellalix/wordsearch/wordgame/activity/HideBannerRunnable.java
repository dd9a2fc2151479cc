/*
 * Runs after a delay to slide the no-connection banner back up with the no_conn_up animation. It
 * hands itself to a RemoveBannerListener, which reads the layout and view fields to take the
 * banner out of its RelativeLayout once the slide ends. Removing the view also removes its tag, so
 * a later banner can be shown.
 */
package com.vellalix.wordsearch.wordgame.activity;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellalix.wordsearch.R;

final class HideBannerRunnable implements Runnable {

    final Activity activity;
    final RelativeLayout layout;
    final TextView view;

    HideBannerRunnable(Activity activity, RelativeLayout layout, TextView view) {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        // With a null activity nothing runs, and the banner stays in the layout.
        if (activity != null) {
            Animation upAnim = AnimationUtils.loadAnimation(activity, R.anim.no_conn_up);
            upAnim.setAnimationListener(new RemoveBannerListener(this));
            view.startAnimation(upAnim);
        }
    }
}
