package com.daltezo.ahead;

import android.view.View;

/** An ad that renders itself into a view (banner, express native ad). */
public interface AdAdapter2 {
    View getView();
}
