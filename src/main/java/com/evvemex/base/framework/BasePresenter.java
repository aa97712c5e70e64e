/*
 * Presenter base holding a context, a weak link to its view and the subscriptions it owns; the
 * view attaches and detaches it, and clearDisposables cancels its work when the view goes away.
 */
package com.evvemex.base.framework;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import com.daltezo.ahead.BaseView;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> {
    public Context context;
    /**
     * Weak so the presenter does not keep a destroyed view alive; getAttachedView returns null
     * after detachView or once the view has been collected.
     */
    public WeakReference<V> viewRef;
    public CompositeDisposable disposables;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public Context getContext() {
        return context;
    }

    public V getAttachedView() {
        if (viewRef != null) {
            return viewRef.get();
        } else {
            return null;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) return;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void removeDisposable(Disposable disposable) {
        if (disposables != null && disposable != null) {
            // delete takes the item out of the composite without disposing it, so dispose is
            // called explicitly.
            disposables.delete(disposable);
            disposable.dispose();
        }
    }

    public void clearDisposables() {
        if (disposables != null) {
            // clear disposes every held item but leaves the composite usable for later additions.
            disposables.clear();
        }
    }
}
