/*
 * Listens to the banner's slide-up animation and, when it ends, removes the banner view from the
 * layout held by its HideBannerRunnable.
 */
package com.vellalix.wordsearch.wordgame.activity;

import android.view.animation.Animation;

class RemoveBannerListener implements Animation.AnimationListener {

    final HideBannerRunnable owner;

    RemoveBannerListener(HideBannerRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Waiting for the end callback keeps the banner visible until the slide-up finishes.
        owner.layout.removeView(owner.view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
