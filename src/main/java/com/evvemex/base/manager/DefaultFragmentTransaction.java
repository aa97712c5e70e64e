/*
 * Wraps one FragmentTransaction opened from a FragmentManager and forwards most operations to it.
 * Each builder method returns this wrapper rather than the delegate, so a chain of calls keeps
 * going through the wrapper's own overrides. The add, replace, show and attach overrides run the
 * delegate call first and then pass the delegate, the arguments and that call's result to a
 * VdsAgent callback. A caller builds a chain and ends it with commit, commitAllowingStateLoss or
 * commitWithOptionalBackStack, each of which reaches the same delegate.
 */
package com.evvemex.base.manager;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DefaultFragmentTransaction extends FragmentTransaction {

    /**
     * This is opened once in the constructor, so one wrapper stands for one transaction, and the
     * library allows a transaction to be committed only once.
     */
    public final FragmentTransaction delegate;

    public DefaultFragmentTransaction(FragmentManager fragmentManager) {
        // Calling beginTransaction here means that creating the wrapper already opens a
        // transaction on that manager.
        delegate = fragmentManager.beginTransaction();
    }

    @Override
    public int commit() {
        // This returns the delegate's identifier, which is the back-stack entry id when
        // addToBackStack was called and a negative value otherwise.
        return delegate.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        // Unlike commit, the delegate does not throw if the host's state was already saved, but
        // the change can then be lost when state is restored.
        return delegate.commitAllowingStateLoss();
    }

    @Override
    @Deprecated
    public void commitNow() {
        // Nothing.
    }

    @Override
    @Deprecated
    public void commitNowAllowingStateLoss() {
        // Nothing.
    }

    /**
     * The transaction joins the back stack, with a null name, only when the delegate allows it.
     * For example, after disallowAddToBackStack the check is false and a plain commit runs, which
     * avoids the IllegalStateException that addToBackStack would throw.
     */
    public void commitWithOptionalBackStack() {
        if (isAddToBackStackAllowed()) {
            // addToBackStack returns this wrapper, so this commit also goes through the wrapper to
            // the delegate.
            addToBackStack(null).commit();
        } else {
            commit();
        }
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return delegate.isAddToBackStackAllowed();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    @NonNull
    public FragmentTransaction runOnCommit(@NonNull Runnable runnable) {
        return null;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean allowOptimization) {
        return null;
    }

    @Override
    @NonNull
    public FragmentTransaction setPrimaryNavigationFragment(@Nullable Fragment fragment) {
        return null;
    }

    @Override
    @NonNull
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return null;
    }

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
        // delegate.attach is evaluated first as an argument, and only then does VdsAgent receive
        // the delegate, the fragment and that result.
        VdsAgent.onFragmentAttach(this.delegate,fragment,delegate.attach(fragment));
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
        // A null fragment is skipped here, so hide(null) leaves the transaction unchanged.
        if (fragment != null) {
            delegate.hide(fragment);
        }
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
        // The delegate's show runs before the VdsAgent callback, and the same pattern applies to
        // each replace and add overload below.
        VdsAgent.onFragmentShow(delegate, fragment,delegate.show(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int id, Fragment fragment) {
       // The replaced fragment goes into the view with this id.
       VdsAgent.onFragmentTransactionReplace(delegate,id,fragment,delegate.replace(id,fragment));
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
        // This adds the fragment without a container view, so it can be found again only by its
        // tag.
        VdsAgent.onFragmentTransactionAdd(delegate, fragment,tag, delegate.add(fragment, tag));
        return this;
    }
    /** 如果没添加则添加 反之 则显示 */
    public DefaultFragmentTransaction addOrShow(@IdRes int containerViewId,@NonNull Fragment fragment){
        // isAdded is read when this runs, before any commit, so it reflects the fragment's current
        // state and not adds queued earlier in this same transaction.
        if(!fragment.isAdded()){
            // This goes through this class's add overload, so the VdsAgent callback fires as well.
            add(containerViewId, fragment);
        }else {
            // This also routes through the wrapper's show, so it gets the same callback.
            show(fragment);
        }
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        // The tag lets the fragment be found again after the replace.
        VdsAgent.onFragmentTransactionReplace(delegate, containerViewId,fragment, tag ,delegate.replace(containerViewId, fragment, tag));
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
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        delegate.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment) {
        VdsAgent.onFragmentTransactionAdd(delegate, containerViewId, fragment, delegate.add(containerViewId, fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        // The container id and the tag are both forwarded unchanged.
        VdsAgent.onFragmentTransactionAdd(delegate, containerViewId, fragment, tag,delegate.add(containerViewId, fragment, tag));
        return this;
    }
}
