/*
 * Shows a loading dialog that loops a Lottie animation read from the app's assets; touches outside
 * the dialog do not close it.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseDialogFragment;
import com.daltezo.ahead.R;

public class LoadingFragment extends BaseDialogFragment {
    public LottieAnimationView lottieView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading;
    }

    @Override
    public void initView(View view) {
        getDialog().setCanceledOnTouchOutside(false);
        lottieView = (LottieAnimationView) view.findViewById(R.id.lottie_view);
        // Image files referenced by loading.json are looked up under this assets folder.
        lottieView.setImageAssetsFolder("loadingimages");
        lottieView.setAnimation("loading.json");
        lottieView.loop(true);
        lottieView.playAnimation();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument is the dialog's theme resource id, given here as a literal number.
        setStyle(STYLE_NORMAL, 2131755227);
    }

    @Override
    public void setupListeners() {

    }


    @Override
    public void initData(View parent) {

    }

}
