/*
 * A LinearLayout that watches touches on its way to the child views and records an ad click each
 * time a finger lifts. It leaves the intercept decision to the superclass, so the touch still
 * reaches the ad views inside.
 */
package com.daltetro.checkspelling;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class AdsHolderLayout extends LinearLayout {
    private static final String TAG = "AdsHolderLayout";

    private Context context;

    public AdsHolderLayout(Context context) {
        super(context);
        this.context = context;
    }

    public AdsHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d(TAG, "ACTION_UP event fired");

            // Static call, so a Context is enough. The stored time decides whether ads stay hidden
            // for the rest of the day.
            CheckSpelling.onClickedAds(context);
        }
        return super.onInterceptTouchEvent(event);
    }

}
