/*
 * Wraps a real FragmentTransaction held in the public field delegate and forwards each builder
 * call to it, returning this so that chained calls keep passing through the wrapper. The add,
 * replace, show and attach calls first run the operation on the delegate, then pass the delegate,
 * the arguments and that result to a matching VdsAgent hook. The commit calls return whatever the
 * delegate returns. The delegate must be assigned before any forwarding method is used.
 */
package com.daltezo.ahead.manager;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DefaultFragmentTransaction extends FragmentTransaction{
    /**
     * Must be set before use; every forwarding method except hide with a null fragment
     * dereferences it.
     */
    public FragmentTransaction delegate;

    @Override
    public int commit() {
        // Returns the delegate's own commit result unchanged.
        return delegate.commit();
    }

    @Deprecated
    @Override
    public void commitNow() {

    }

    @Override
    public int commitAllowingStateLoss() {
        return delegate.commitAllowingStateLoss();
    }

    @Deprecated
    @Override
    public void commitNowAllowingStateLoss() {

    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return delegate.isAddToBackStackAllowed();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    /**
     * Returns this rather than the delegate's return value, so chained calls stay on the wrapper
     * and keep reaching the hooked methods.
     */
    @Override
    public DefaultFragmentTransaction addSharedElement(View sharedElement, String name) {
        delegate.addSharedElement(sharedElement, name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction addToBackStack(@Nullable String name) {
        delegate.addToBackStack(name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction attach(Fragment fragment) {
        // The argument delegate.attach(fragment) is evaluated before the hook runs, so the
        // fragment is already attached when VdsAgent is told; whatever the hook returns is
        // ignored.
        VdsAgent.onFragmentAttach(delegate, fragment, delegate.attach(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction detach(Fragment fragment) {
        delegate.detach(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction disallowAddToBackStack() {
        delegate.disallowAddToBackStack();
        return this;
    }

    @Override
    public DefaultFragmentTransaction hide(Fragment fragment) {
        // Only hide checks for a null fragment and skips the call; detach, remove, show and attach
        // pass a null fragment straight on to the delegate.
        if (fragment != null) delegate.hide(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction remove(Fragment fragment) {
        delegate.remove(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransition(int transition) {
        delegate.setTransition(transition);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransitionStyle(@StyleRes int styleRes) {
        delegate.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public DefaultFragmentTransaction show(Fragment fragment) {
        // As with attach, the show runs on the delegate first and its result becomes the last
        // argument to the hook.
        VdsAgent.onFragmentShow(delegate, fragment, delegate.show(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment) {
        // Two-argument replace uses the hook overload without a tag; the three-argument version
        // below uses the one that takes the tag.
        VdsAgent.onFragmentTransactionReplace(delegate, containerViewId, fragment, delegate.replace(containerViewId, fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(@StringRes int res) {
        delegate.setBreadCrumbShortTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(@StringRes int res) {
        delegate.setBreadCrumbTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
        delegate.setCustomAnimations(enter, exit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(Fragment fragment, String tag) {
        // Each of the three add overloads calls the hook overload with the same parameters plus
        // the delegate's result, so the hook can tell a tagged, container or combined add apart.
        VdsAgent.onFragmentTransactionAdd(delegate, fragment, tag, delegate.add(fragment, tag));

        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        VdsAgent.onFragmentTransactionReplace(delegate, containerViewId, fragment, tag, delegate.replace(containerViewId, fragment, tag));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        delegate.setBreadCrumbShortTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(CharSequence text) {
        delegate.setBreadCrumbTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter,
                                                          @AnimRes int popExit) {
        delegate.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }


    @NonNull
    @Override
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return null;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment) {
        VdsAgent.onFragmentTransactionAdd(delegate, containerViewId, fragment,  delegate.add(containerViewId, fragment));

        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        VdsAgent.onFragmentTransactionAdd(delegate, containerViewId, fragment, tag, delegate.add(containerViewId, fragment, tag));

        return this;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean allowOptimization) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction setPrimaryNavigationFragment(@Nullable Fragment fragment) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction runOnCommit(@NonNull Runnable runnable) {
        return null;
    }
}
