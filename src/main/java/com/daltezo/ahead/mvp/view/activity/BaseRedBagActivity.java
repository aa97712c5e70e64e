/*
 * Base screen for red-bag flows: initView places the subclass's fragment in the container, and the
 * result is later shown as RedBagResultFragment. An AdEvent whose isEnabled is false hides the
 * current fragment, then loads and shows an ad through AdLoader, and the task handed to that ad
 * adds the result fragment. An enabled event only calls onRedBagAdClosed. Subclasses use the
 * abstract hooks to decide whether a result is already shown, which id is used, what back does and
 * how the screen closes. A RedBagCloseEvent closes the screen through closeOnResult(0).
 */
package com.daltezo.ahead.mvp.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.AdLoader;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RedBagCloseEvent;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.mvp.view.fragment.RedBagResultFragment;
import com.daltezo.ahead.AdEvent;
import com.daltezo.ahead.DelayedTask;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRedBagActivity extends BaseMvpActivity {

    public BaseMvpFragment currentFragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRedBagAdEvent(AdEvent event) {
        Logger2.d("DLog", "onEventRedBagAdEvent======" + event.isEnabled());
        if (!event.isEnabled()) {
            // The event's ad id and value are passed on as the title and content of the result,
            // and google is true, so this path always goes through the ad.
            showRedBagResultWithAd(event.getAdId(), event.getValue(), true);
        } else {
            onRedBagAdClosed();
        }
    }

    @Override
    public void initView() {
        currentFragment = createFragment();
        // If a subclass returns null, the container is left empty.
        if (currentFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            FragmentTransaction added = ft.add(R.id.container, currentFragment);
            VdsAgent.onFragmentTransactionAdd(ft, R.id.container, currentFragment, added);
            added.commit();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
          .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
          .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public int getLayoutId() {
        return 2131492895;
    }

    public abstract BaseMvpFragment createFragment();

    public abstract void onResultRedundant();

    public abstract void onRedBagAdClosed();

    public abstract void closeOnResult(int reason);

    public abstract boolean isResultShown();

    public abstract long getRedBagId();

    public abstract boolean canExitOnBack();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed even when canExitOnBack is false, so back then does nothing;
        // all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (canExitOnBack()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(RedBagCloseEvent event) {
        closeOnResult(0);
    }

    public void showRedBagResultWithAd(String title, String content, boolean google) {
        // The content fragment is hidden rather than removed, so it keeps its state under the
        // result. commitAllowingStateLoss lets this run even after the state has been saved.
        if (currentFragment != null && currentFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(currentFragment);
            ft.commitAllowingStateLoss();
        }
        if (google) {
            AdLoader.getInstance().loadRedBagAd(getRedBagId(), title, content)
                .showAd(this, 2, true, new DelayedTask(1) {
                    @Override
                    public void run() {
                        startRedBagResult(BaseRedBagActivity.this, title, content);
                    }
                });
        } else {
            // Without an ad, the result appears at once.
            showRedBagResult(title, content);
        }
    }

    public static void startRedBagResult(BaseRedBagActivity activity, String title, String content) {
        activity.showRedBagResult(title, content);
    }

    public final void showRedBagResult(String title, String content) {
        // When a subclass reports that a result is already shown, no second result fragment is
        // added and onResultRedundant is called instead.
        if (!isResultShown()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            Fragment fragment = RedBagResultFragment.newInstance(getRedBagId(), title, content);
            // A fragment that is not yet added is put in the container; one that is already added
            // is shown again.
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(trans, R.id.container, fragment,
                        trans.add(R.id.container, fragment));
            } else {
                VdsAgent.onFragmentShow(trans, fragment, trans.show(fragment));
            }
            trans.commitAllowingStateLoss();
        } else {
            onResultRedundant();
        }
    }

    public void toggleFragment(Fragment fragment) {
        // A null fragment is ignored. A fragment not yet added goes into the container, and one
        // already added is hidden, so two calls first add it and then hide it.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(ft, R.id.container, fragment,
                        ft.add(R.id.container, fragment));
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
    }
}
