/*
 * A dialog that lets the user go on to a video or give up. Views are bound with ButterKnife in
 * onCreateView, which then calls initListeners, so listeners are attached only after the fields
 * are filled. Both choices close the dialog, and the continue row also reports the choice through
 * EventBus and EventTracker.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.R;
import com.daltezo.ahead.WatchAdEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to watch a video; choosing to continue posts a WatchAdEvent for whatever listens on
 * EventBus.
 */
public class LookAdFirstDialogFragment extends DialogFragment {


    @BindView(R.id.linear_continue)
    public LinearLayout linearContainue;
    @BindView(R.id.tv_give_up)
    public TextView tvGiveUp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.look_ad_dialog_first, container, false);
        // bind must come before initListeners, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        initListeners();
        return view;
    }

    public final void initListeners() {
        getDialog().setCanceledOnTouchOutside(false);

        linearContainue.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The event is posted before the dialog closes and reaches whatever subscribers
                // are registered on the default bus. dismissAllowingStateLoss closes the dialog
                // even after the host's state has been saved.
                EventBus.getDefault().post(new WatchAdEvent());
                Log.e("选择看视频与否","发出点击看视频的消息");
                dismissAllowingStateLoss();
                EventTracker.track("stepExchangeVideoPopClick");
            }
        });

        tvGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Giving up posts no event and tracks nothing.
                dismissAllowingStateLoss();
            }
        });
        // onCreateView is the only caller here, so this show event is tracked once per view
        // creation.
        EventTracker.track("stepExchangeVideoPopShow");
    }



    public static LookAdFirstDialogFragment newInstance() {

        Bundle args = new Bundle();

        LookAdFirstDialogFragment fragment = new LookAdFirstDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument is the dialog's theme resource id, given as a literal number.
        setStyle(DialogFragment.STYLE_NORMAL, 2131755228);
    }

}
