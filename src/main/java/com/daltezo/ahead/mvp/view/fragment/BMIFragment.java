/*
 * Computes body mass index from a weight and a height typed into two fields and a sex picked in a
 * dialog. It shows the value, a highlighted category, a line of weight advice and a needle rotated
 * on a gauge. Each text change and each sex choice ends in updateBmiView, which first saves
 * weight, height and sex to SpHelper. When all three are positive, it also saves the BMI and
 * writes it into today's StepCountBean record. restoreSavedState reloads the saved values into the
 * fields, and because the text watchers are attached first, setting that text runs the calculation
 * again. rotateAnimator is shared, so each new needle move cancels the one before it.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.KeyboardVisibilityHelper;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.mvp.model.StepCountModel;
import com.daltezo.ahead.mvp.view.activity.LittleTigerCountingStepsActivity;
import com.daltezo.ahead.widget.BmiTextView;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public class BMIFragment extends BaseMvpFragment {

    @BindView(R.id.edtWeight)
    public EditText edtTz;
    @BindView(R.id.edtHeight)
    public EditText edtSg;
    @BindView(R.id.bmiSex)
    public TextView bmiSex;
    @BindView(R.id.tvBmiTips)
    public TextView tvBmiTips;
    @BindView(R.id.tvJsTips)
    public TextView tvJsTips;
    @BindView(R.id.ivNoddle)
    public ImageView ivNoddle;
    @BindView(R.id.tvOverweight)
    public BmiTextView tvPp;
    @BindView(R.id.tvError)
    public TextView tvError;

    @BindView(R.id.tvUnderweight)
    public BmiTextView tvPs;
    @BindView(R.id.tvNormal)
    public BmiTextView tvZc;

    @BindView(R.id.iv_temp_1)
    public View iv_temp_1;
    @BindView(R.id.iv_temp_2)
    public View iv_temp_2;
    @BindView(R.id.iv_temp_3)
    public View iv_temp_3;
    /**
     * Preference keys for the last inputs and the last BMI; restoreSavedState reads them and
     * updateBmiView writes them.
     */
    public static String sexKey = "SEX_KEY";
    public static String bmiKey = "BMI_KEY";
    public static String weightKey = "TZ_KEY";
    public static String heightKey = "SG_KEY";

    /**
     * Current inputs: weight in kilograms, height in centimetres (the formula divides by 100), and
     * sex, which is 0 when unset, 1 for the 男 label and any other positive value for 女. Any of
     * them at 0 or below puts updateBmiView into its error state.
     */
    public float weight = 0.f;
    public int height = 0;
    public int sex = 0;
    /**
     * Needle animation in progress, kept so that cancelAnimation can stop it before a new move or
     * when the view is destroyed.
     */
    public ValueAnimator rotateAnimator;

    public static BMIFragment newInstance() {
        Bundle args = new Bundle();
        BMIFragment fragment = new BMIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void cancelAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    /**
     * All three fields are assigned before any setText, so the recalculations that the watchers
     * run during setText see every restored value rather than a mix of old and new. The final
     * updateBmiView handles the case where neither field was set.
     */
    public final void restoreSavedState() {
        this.weight = SpHelper.getInstance().getFloat(weightKey, 0.f);
        this.height = SpHelper.getInstance().getInt(heightKey, 0);
        this.sex = SpHelper.getInstance().getInt(sexKey, 0);
        if (this.sex != 0) {
            bmiSex.setText(sex == 1 ? "男" : "女");
        }
        if (this.weight != 0.f) {
            // The float is written as text such as "70.0", which the weight watcher parses back.
            edtTz.setText(String.valueOf(weight));
        }
        if (this.height != 0) {
            edtSg.setText(String.valueOf(height));
        }
        updateBmiView();
    }

    @Override
    public void setupListeners() {
        edtTz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, or a string that Float.parseFloat rejects such as a lone ".", counts
                // as weight 0 and leads to the error state.
                String weightString = edtTz.getText().toString();
                if (TextUtils.isEmpty(weightString)) {
                    setWeight(0);
                } else {
                    try {
                        setWeight(Float.parseFloat(weightString));
                    } catch (NumberFormatException e) {
                        setWeight(0);
                    }
                }
                refreshBmi();
            }
        });
        edtSg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String heightString = edtSg.getText().toString();
                // An empty field sets height to 0, which hides the result and shows the prompt
                // text.
                if (TextUtils.isEmpty(heightString)) {
                    setHeight(0);
                } else {
                    setHeight(Integer.parseInt(heightString));
                }

                refreshBmi();
            }
        });

        // While the soft keyboard is showing, this sets the activity's static hideKeyboardOnTouch
        // flag. When the keyboard hides, both inputs lose focus and the flag is cleared.
        KeyboardVisibilityHelper.register(getActivity(), new KeyboardVisibilityHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = true;
            }

            @Override
            public void onKeyboardHidden(int height) {
                edtTz.clearFocus();
                edtSg.clearFocus();
                LittleTigerCountingStepsActivity.hideKeyboardOnTouch = false;
            }
        });

        bmiSex.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            BMISexSelectDialog bmiSexSelectDialog = BMISexSelectDialog.newInstance();
            // The dialog reports 1 or 2. The fragment stores that value, relabels the picker and
            // recalculates, and the recalculation also saves the new sex.
            bmiSexSelectDialog.setListener(sex -> {
                this.sex = sex;
                bmiSex.setText(this.sex == 1 ? "男" : "女");
                updateBmiView();
            });
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            // The dialog is shown with an empty tag, and the same show call is passed on to
            // VdsAgent.
            bmiSexSelectDialog.show(supportFragmentManager, "");
            VdsAgent.showDialogFragment(bmiSexSelectDialog, supportFragmentManager, "");
        });
        // Runs after the watchers are attached so the restored text passes through them.
        restoreSavedState();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads the saved inputs each time the fragment becomes visible.
        restoreSavedState();
    }

    /**
     * Saves the inputs first, even when they are incomplete, so a cleared field is stored as 0.
     * Example with sex 1, 175 cm and 70 kg: 1.75 × 1.75 = 3.0625, so BMI = 22.857, shown as 22.9.
     * That lies within 20..25, so the normal label is highlighted, and on the 40 scale the needle
     * turns to 22.857 / 40 × 180 − 90 ≈ 12.9 degrees.
     */
    public final void updateBmiView() {
        SpHelper.getInstance().putFloat(weightKey, this.weight);
        SpHelper.getInstance().putInt(heightKey, this.height);
        SpHelper.getInstance().putInt(sexKey, this.sex);
        // With incomplete input, the needle returns to the middle (0 degrees), every result view
        // is hidden and only the prompt text is shown.
        if (this.height <= 0 || this.weight <= 0 || this.sex <= 0) {
            rotateNeedle(0);
            setViewsHidden(true, tvPs, tvPp, tvZc, iv_temp_1, iv_temp_2, iv_temp_3, tvJsTips);
            setViewsHidden(false, tvError);
            tvBmiTips.setText("BMI指数");
            tvError.setText("请完善个人信息后查看BMI指数");
            return;
        }
        setViewsHidden(false, tvPs, tvPp, tvZc, iv_temp_1, iv_temp_2, iv_temp_3, tvJsTips);
        setViewsHidden(true, tvError);
        float bmi = weight / ((height / 100.f) * (height / 100.f));
        String showBmiText = String.format(Locale.getDefault(), "%.1f", bmi);
        tvBmiTips.setText(String.format("BMI指数：%s", showBmiText));
        // The BMI is saved and written to today's record on every complete recalculation, so each
        // keystroke that leaves all inputs valid updates the stored row. A ParseException from the
        // record is only printed, and the display still updates.
        SpHelper.getInstance().putFloat(bmiKey, bmi);
        try {
            saveRecord(bmi, weight, sex);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Full scale of the gauge: 40 for sex 1 and 36 otherwise. Both branches replace the
        // initial 35.
        float maxBmi = 35f;
        if (sex == 1) {
            // Sex 1 treats 20..25 as normal. Gain advice is the weight that would give BMI 20,
            // minus the current weight, minus 1. For 170 cm and 50 kg: BMI 17.3, and 20 × 2.89 −
            // 51 = 6.8 kg.
            if (bmi < 20) {
                showSuggestion(1, 20 * (height / 100.f) * (height / 100.f) - (weight + 1));
            } else if (bmi > 25) {
                showSuggestion(2, (weight - ((height / 100.f) * (height / 100.f) * 25 + 1)));
            } else {
                showSuggestion(3, 0);
            }
            maxBmi = 40;
        } else {
            // Any other sex treats 18..23 as normal and uses the same gain and loss formulas with
            // 18 and 23.
            if (bmi < 18) {
                showSuggestion(1, 18 * (height / 100.f) * (height / 100.f) - (weight + 1));
            } else if (bmi > 23) {
                showSuggestion(2, (weight - ((height / 100.f) * (height / 100.f) * 23 + 1)));
            } else {
                showSuggestion(3, 0);
            }
            maxBmi = 36;
        }

        // Maps BMI 0..maxBmi onto −90..90 degrees. Values beyond the scale are clamped in
        // rotateNeedle; for example, BMI 45 on the 40 scale gives 112.5, which is shown as 90.
        float p = bmi / maxBmi;
        rotateNeedle(p * 180 - 90);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bmi;
    }

    @Override
    public void initView(View root) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the needle animator so that its update listener no longer sets ivNoddle's rotation
        // after the view is gone.
        cancelAnimation();
    }

    @Override
    public void initData(View root) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }


    private void refreshBmi() {
        updateBmiView();
    }

    private void setWeight(float c) {
        this.weight = c;
    }

    private void setHeight(int h) {
        this.height = h;
    }

    /**
     * true hides views with GONE, so they take no layout space; false makes them VISIBLE. Each
     * change is also passed on to VdsAgent.
     */
    public final void setViewsHidden(boolean b, View... views) {
        for (View view : views) {
            int visibility = b ? View.GONE : View.VISIBLE;
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
    }

    /**
     * Index 1 highlights the underweight label and advises a gain, 2 highlights the overweight
     * label and advises a loss, and 3 highlights the normal label. Any other index changes
     * nothing. needWeight is shown to one decimal place and is ignored for 3.
     */
    public final void showSuggestion(int index, float needWeight) {
        switch (index) {
            case 1:
                tvPs.setMySelect(true);
                tvPp.setMySelect(false);
                tvZc.setMySelect(false);
                tvJsTips.setText(String.format(Locale.getDefault(), "建议您适当补充营养，增重%.1fKg", needWeight));
                break;
            case 2:
                tvPs.setMySelect(false);
                tvPp.setMySelect(true);
                tvZc.setMySelect(false);
                tvJsTips.setText(String.format(Locale.getDefault(), "建议您控制饮食，增加运动，减重%.1fKg", needWeight));
                break;
            case 3:
                tvPs.setMySelect(false);
                tvPp.setMySelect(false);
                tvZc.setMySelect(true);
                tvJsTips.setText("您的体重非常健康，请继续保持");
                break;
        }
    }

    /**
     * Updates or inserts today's row. A row found by queryByDate keeps its other fields, gets bmi,
     * weight and sex, and goes through update3. Otherwise a new bean is dated with getTodayDate
     * and saved.
     */
    public final void saveRecord(float bmi, float weight, int sex) throws ParseException {


        String today = StepCountModel.getInstance(getContext()).getTodayDate();

        StepCountBean todayBean = StepCountModel.getInstance(getActivity()).queryByDate(today);
        boolean isInsert = false;

        if (todayBean == null) {
            isInsert = true;
            todayBean = new StepCountBean();
        }
        todayBean.setBmi(bmi);
        todayBean.setWeight(weight);
        todayBean.setSex(sex);

        if (!isInsert) {
            StepCountModel.getInstance(getContext()).update3(todayBean);
        } else {
            todayBean.setDate(StepCountModel.getInstance(getContext()).getTodayDate());
            StepCountModel.getInstance(getContext()).save(todayBean);
        }

    }

    /**
     * Clamps the target to −90..90, cancels any move in progress and animates from the needle's
     * current rotation over one second. A new target therefore starts from wherever the previous
     * move stopped.
     */
    public final void rotateNeedle(float v) {
        cancelAnimation();
        if (v > 90) {
            v = 90;
        }

        if (v < -90) {
            v = -90;
        }
        rotateAnimator = ValueAnimator.ofFloat(this.ivNoddle.getRotation(), v);
        rotateAnimator.setDuration(1000);
        rotateAnimator.addUpdateListener(animation -> {
            float rotate = (float) animation.getAnimatedValue();
            ivNoddle.setRotation(rotate);
        });
        rotateAnimator.start();
    }
}
