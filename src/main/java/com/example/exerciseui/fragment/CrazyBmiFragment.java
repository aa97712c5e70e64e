/*
 * Shows a BMI calculator screen that recomputes the result as the user types height in centimetres
 * and weight in kilograms. Each input field has its TextWatcher attached only while it has focus,
 * so text set from code while the field is unfocused does not trigger a recalculation. Every
 * watcher event runs calculateBmi. It validates both fields, stores the pair through BmiStorage2,
 * computes the BMI and passes it with a category from getBmiCategory to updateViews. The value -1
 * serves as a "no result" marker; updateViews then shows the "/" label in grey and resets any
 * stored pair to 0 and 0. On start, initView restores a stored pair if both values are positive.
 */
package com.example.exerciseui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.daltezo.ahead.BmiStorage2;
import com.daltezo.ahead.ToastUtils;

import java.util.List;

public class CrazyBmiFragment extends BaseMvpFragment {

    public EditText heightEdit;
    public EditText weightEdit;

    public TextView healthState;
    public TextView healthCount;


    /**
     * Indexed by category: 0 is the empty state shown as "/", and 1 to 4 are the four values
     * getBmiCategory can return.
     */
    public String[] stateLabels = {"/", "偏瘦", "正常", "过重", "肥胖"};

    /**
     * Parallel to stateLabels, so both arrays need the same length and order; index 0 is the grey
     * used for the empty state.
     */
    public int[] stateColors = {
            R.color.color_999999,
            R.color.color_EA84E6,
            R.color.color_67D372,
            R.color.color_FFB155,
            R.color.color_F67B7B,
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_bmo_layout_bmi;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard closes, focus moves to the root view, so the edit text
                        // loses focus and its focus listener removes the TextWatcher.
                        if (!isPopup){
                            // 隐藏键盘时，将焦点移开输入框
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public void initView(View rootView) {
        heightEdit = rootView.findViewById(R.id.et_height);
        weightEdit = rootView.findViewById(R.id.et_weight);

        healthCount = rootView.findViewById(R.id.tv_health_count);
        healthState = rootView.findViewById(R.id.tv_health_state);

        heightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // The watcher is attached on gaining focus and detached on losing it, so only
                // typing in the focused field calls calculateBmi.
                if (hasFocus) {
                    heightEdit.addTextChangedListener(heightWatcher);
                } else {
                    heightEdit.removeTextChangedListener(heightWatcher);
                }
            }
        });

        weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    weightEdit.addTextChangedListener(weightWatcher);
                } else {
                    weightEdit.removeTextChangedListener(weightWatcher);
                }
            }
        });

        // Restores the last saved pair. setText here runs before either field has focus, so no
        // watcher fires and nothing is written back to storage.
        BmiResultBean bmiResultBean = BmiStorage2.getBmiResult();
        if (null != bmiResultBean) {
            // A stored pair of 0 and 0 is what updateViews writes after the inputs are cleared, so
            // this check treats that case as empty.
            if (0d < bmiResultBean.getHeight() && 0d < bmiResultBean.getWeight()) {
                // 如果已经缓存有值，更新
                heightEdit.setText(String.valueOf(bmiResultBean.getHeight()));
                weightEdit.setText(String.valueOf(bmiResultBean.getWeight()));

                double height = bmiResultBean.getHeight();
                double weight = bmiResultBean.getWeight();

                // Height is in centimetres and is divided by 100 to get metres. For example, 170
                // cm and 65 kg give 65 / 1.7² = 65 / 2.89 ≈ 22.49.
                double currentBti  = weight / Math.pow(height / 100d, 2);
                int bmiCategory = getBmiCategory(currentBti);
                updateViews(currentBti, bmiCategory);
            }else {
                // 缓存的高度或体重未设置，清空界面上的值
                updateViews(-1, 0);
            }
        }else {
            updateViews(-1, 0);
        }
    }

    @Override
    public void initData(View rootView) {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    public TextWatcher heightWatcher = new TextWatcher() {
        /**
         * 在改变之前
         * @param s 描述改变前的文本
         * @param start 下标
         * @param count 要替换的字符总数（如果为0，表示插入）
         * @param after 要插入的字符总数（如果为0，这就是删除操作）
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * 在改变时
         * @param s 描述改变后的文本
         * @param start 下标
         * @param before 要替换的字符总数（如果为0，这意味着插入）
         * @param count 要插入的字符总数（如果为0，则表示删除操作）
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    public TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    /**
     * Runs on every text change of either field; each early return shows the empty state instead
     * of a partial result.
     */
    public final void calculateBmi() {
        String heightStr = heightEdit.getText().toString().trim();
        String weightStr = weightEdit.getText().toString().trim();

        // 通过空串来判定是否还有输入
        if (TextUtils.isEmpty(heightStr)) {
            // 说明输入框还没有输入高度
            updateViews(-1, 0);
            return;
        }

        if (TextUtils.isEmpty(weightStr)) {
            // 说明输入框还没有输入体重
            updateViews(-1, 0);
            return;
        }

        double height;
        double weight;
        // Input such as "." or "1.2.3" fails to parse and falls back to the empty state without a
        // message.
        try {
            height = Double.parseDouble(heightStr);
            weight = Double.parseDouble(weightStr);
        } catch (NumberFormatException e) {
            // 输入还不是有效的数字
            updateViews(-1, 0);
            return;
        }

        // An exact zero clears the field and shows a toast. Clearing the focused field fires its
        // watcher again, and that call hits the empty-string branch above.
        if (0d == height) {
            heightEdit.setText("");
            updateViews(-1, 0);
            ToastUtils.show("请输入正确的身高");
            return;
        }

        if (0d == weight) {
            weightEdit.setText("");
            updateViews(-1, 0);
            ToastUtils.show("请输入正确的体重");
            return;
        }

        // The pair is saved before the BMI is computed, so every input that passes validation is
        // kept, whatever category it gets.
        BmiStorage2.saveBmiResult(height, weight);

        // BMI公式，体质指数=体重(kg) / 身高(m)2
        double bmi = weight / Math.pow(height / 100d, 2);
        // getBmiCategory returns 1 below 18.5, 2 below 24, 3 below 28 and 4 otherwise; 22.49 gives
        // 2, which is "正常" in green.
        int bmiCategory = getBmiCategory(bmi);
        updateViews(bmi, bmiCategory);
    }

    /**
     * 更新UI。通过bmi的值和标签来更新页面
     * @param bmi
     * @param category
     */
    public final void updateViews(double bmi, int category) {
        // -1 is the empty-state marker. Storage is reset to 0 and 0 only if a result exists, and
        // category is forced to 0 whatever the caller passed.
        if (-1 == bmi) {
            // 清空输入时，将存储的高度和体重重置为0d
            if (null != BmiStorage2.getBmiResult()) {
                BmiStorage2.saveBmiResult(0d, 0d);
            }

            category = 0;
        }

        int color = getResources().getColor(stateColors[category]);

        // The empty state shows "/" in the count view. Any other result is formatted to one
        // decimal, so 22.49 is shown as "22.5".
        healthCount.setText(0 == category ? stateLabels[category] : String.format("%.1f", bmi));
        healthState.setText(stateLabels[category]);

        healthCount.setTextColor(color);
        healthState.setTextColor(color);
    }

    /**
     * 获取bmi的标签
     * @param bmi
     * @return
     */
    public int getBmiCategory(double bmi) {
        // 区分bmi的不同参数，以区分身体品性
         if (18.5d > bmi) {
             // 偏瘦
             return 1;
         }else if (24d > bmi) {
             // 正常
             return 2;
         }else if (28d > bmi) {
             // 过重
             return 3;
         }else {
             // 肥胖
             return 4;
         }
    }
}
