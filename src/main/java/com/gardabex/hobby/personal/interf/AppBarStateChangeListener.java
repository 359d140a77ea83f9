/*
 * Reduces AppBarLayout offsets to three states. onStateChanged is called, with the raw offset,
 * only when the new state differs from the last one reported.
 */
package com.gardabex.hobby.personal.interf;

import android.support.design.widget.AppBarLayout;

/**
 * Turns AppBarLayout offsets into three states (expanded, collapsed, in between) and reports a
 * state only when it changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first in-between offset is not reported, while a fully expanded or
     * collapsed start is.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        State state;
        if (i == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state, i);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);
}
