package com.daltezo.ahead.mvp.view.activity;

import android.app.Activity;

/**
 * TEMPORARY (issue 6): minimal version so that LoginPresenter/SettingFragment build; take the owner's version on merge.
 */
public class LoginActivity extends Activity {
}
