/*
 * Screen for editing the current user's nickname. initView sets the title and pre-fills the edit
 * box with the stored name. initData installs input filters and a watcher that copies the trimmed
 * text into name and switches the confirm button on or off. Confirming passes name to the
 * presenter, which is created in initPresenters and registered with the base class. The binding
 * class fills the view fields and routes clicks to onViewClicked.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.MvpView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.mvp.presenter.UpdatePersonNamePresenter;

import java.util.List;

public class UpdatePersonNameFragment extends BaseMvpFragment implements MvpView {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_update_name)
    public EditText tvUpdateName;
    @BindView(R.id.bottom_line)
    public View bottomLine;
    @BindView(R.id.tv_bind)
    public TextView tvBind;
    /**
     * Trimmed copy of the edit box text, refreshed on every change. It stays null until the
     * watcher first fires, and it is the value the confirm click sends.
     */
    public String name;
    public UpdatePersonNamePresenter presenter;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static UpdatePersonNameFragment newInstance() {
        Bundle args = new Bundle();
        UpdatePersonNameFragment fragment = new UpdatePersonNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("修改昵称");
        // The stored name is copied in only when it is non-empty; otherwise the box keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getName())) {
            tvUpdateName.setText(UserManager.getInstance().getUserInfo().getName());
        }

    }

    /**
     * Appearance and enabled state change together. Each branch picks a text color and a
     * background, then setEnabled makes the button clickable or not.
     */
    public void updateConfirmButton(boolean enabled){
        if (enabled){
            tvBind.setTextColor(getResources().getColor(2131099733));
            tvBind.setBackground(getResources().getDrawable(2131232232));
        }else {
            tvBind.setTextColor(getResources().getColor(2131099715));
            tvBind.setBackground(getResources().getDrawable(2131232233));
        }
        tvBind.setEnabled(enabled);
    }

    @Override
    public int getLayoutId() {
        return 2131493106;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new UpdatePersonNamePresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void finish() {
        goBack();
    }

    @OnClick({R.id.tv_bind, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_bind:
                // Sends the last trimmed text. The watcher disables this button while the box is
                // empty, so a click cannot arrive then.
                presenter.updateName(name);
                break;
        }
    }

    @Override
    public void initData(View view) {
        // Rejects single spaces and line breaks typed into the name
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter sees each inserted chunk as source. A chunk that is exactly one space
                // or one newline becomes empty. Any other chunk passes unchanged, including a
                // pasted string with spaces inside, because null means accept.
                if (" ".equals(source) || "\n".equals(source)) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // Filters run in array order: the space filter first, then a cap of 14 characters, so a
        // 15th typed character is dropped.
        tvUpdateName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(14)});
        tvUpdateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "Ann" sets name to "Ann" and enables the button; deleting
                // back to an empty box disables it again.
                name=s.toString().trim();
                if (TextUtils.isEmpty(s)){
                    updateConfirmButton(false);
                }else {
                    updateConfirmButton(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setupListeners() {

    }
}
