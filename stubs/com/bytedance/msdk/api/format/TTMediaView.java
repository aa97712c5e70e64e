package com.bytedance.msdk.api.format;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the view a video native ad plays in. */
public class TTMediaView extends FrameLayout {
    public TTMediaView(Activity activity) {
        super(activity);
    }
}
