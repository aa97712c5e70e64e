package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar (the support-library era artifact is not served; the served one is
 * for androidx): lays the window out under a transparent status bar, with dark status-bar icons,
 * a status-bar placeholder view, a hidden status bar and keyboard resizing on request.
 */
public class ImmersionBar {

    public final Window window;
    public final View root;
    public View statusBarView;
    public boolean darkFont;
    public float statusBarAlpha;
    public boolean keyboardEnable;
    public OnKeyboardListener keyboardListener;
    public BarHide barHide;

    public ImmersionBar(Window window, View root) {
        this.window = window;
        this.root = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity.getWindow(), activity.getWindow().getDecorView());
    }

    /** A dialog fragment's own window when it has a dialog, else its activity's window. */
    public static ImmersionBar with(Fragment fragment) {
        Window window = fragment.getActivity().getWindow();
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                window = dialog.getWindow();
            }
        }
        View root = fragment.getView() != null ? fragment.getView() : window.getDecorView();
        return new ImmersionBar(window, root);
    }

    public ImmersionBar transparentStatusBar() {
        darkFont = false;
        statusBarAlpha = 0f;
        return this;
    }

    /**
     * Dark status-bar icons; where the system cannot draw them, the bar is darkened by alpha.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        statusBarAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        return statusBarView(root.findViewById(viewId));
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public void init() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = Color.TRANSPARENT;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = Color.argb((int) (statusBarAlpha * 255), 0, 0, 0);
            }
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);
        if (statusBarView != null) {
            applyStatusBarHeight(window.getContext(), statusBarView);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (keyboardListener != null) {
                watchKeyboard(window.getDecorView(), keyboardListener);
            }
        }
    }

    /** Reports each change of the keyboard's height, read from the window's visible frame. */
    public static void watchKeyboard(final View decorView, final OnKeyboardListener listener) {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = Math.max(0, decorView.getRootView().getHeight() - visible.bottom);
                if (keyboardHeight != lastHeight) {
                    lastHeight = keyboardHeight;
                    listener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
                }
            }
        });
    }

    public static void applyStatusBarHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    public static void setStatusBarView(Fragment fragment, View view) {
        applyStatusBarHeight(fragment.getActivity(), view);
    }

    public static int getStatusBarHeight(Activity activity) {
        return getStatusBarHeight((Context) activity);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.getActivity());
    }

    public static int getNavigationBarHeight(Activity activity) {
        return systemDimension(activity, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int systemDimension(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
