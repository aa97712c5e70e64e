/*
 * Attaches DiaryFragment's six view fields to a view tree and clears them again. The constructor
 * finds each required view by id into its field, and unbind nulls them all. Binding has no click
 * listeners, so unbinding has nothing to detach.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.daltezo.ahead.R;

public class DiaryFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    public DiaryFragment target;

    @UiThread
    public DiaryFragment_ViewBinding(DiaryFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or has the wrong type, and the message names
        // the field.
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.mCalendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
        target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tvMonthDay, "field 'tvMonthDay'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // These two fields are plain Views, so they are found without a type check.
        target.tvClick = Utils.findRequiredView(source, R.id.tvClick, "field 'tvClick'");
        target.ctlEmpty = Utils.findRequiredView(source, R.id.ctlEmpty, "field 'ctlEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaryFragment target = this.target;
        // A second call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null, so code touching them after unbind
        // fails.
        target.mCalendarLayout = null;
        target.mCalendarView = null;
        target.tvMonthDay = null;
        target.recyclerView = null;
        target.tvClick = null;
        target.ctlEmpty = null;
    }
}
