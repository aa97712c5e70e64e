/*
 * Shows an about page with a title, the app's version name and a back button that calls goBack.
 * Views are bound with ButterKnife in onCreateView once the base class has built the view, and
 * they are unbound in onDestroyView before the base class tears down. The version name comes from
 * the package manager for the app's own package, and an IAboutUsPresenter is added to the base
 * presenter list.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.presenter.IAboutUsPresenter;
import com.daltezo.ahead.AboutUsView;

import java.util.List;

public class AboutUsFragment extends BaseMvpFragment implements AboutUsView, View.OnClickListener {

    @BindView(R.id.textView1)
    public TextView textView1;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public Unbinder unbinder2;
    public IAboutUsPresenter presenter;


    /**
     * The arguments are an empty Bundle, because the fragment takes no parameters.
     */
    public static AboutUsFragment newInstance() {
        
        Bundle args = new Bundle();
        
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Requests dark status bar text and icons through ImmersionBar after the base setup has
        // run.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView(View view) {
        AboutUsFragment fragment = new AboutUsFragment();
        // The version name is read through a fresh fragment instance, but getVersionName uses only
        // the context passed in, so the current activity decides which package is read.
        textView2.setText(fragment.getVersionName(getActivity()));
        tvTitle.setText("关于我们");
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new IAboutUsPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that super.onCreateView returns, and the Unbinder is kept so
        // onDestroyView can release the bound views.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that is destroyed before binding ran.
        if (unbinder2 != null) unbinder2.unbind();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back)
            goBack();
    }

    public String getVersionName(Context context) {
        return getPackageInfo2(context).versionName;
    }

    /**
     * Returns the package info for this app's own package, or prints the stack trace and returns
     * null if the lookup throws.
     */
    public PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData(View view) {

    }
}
