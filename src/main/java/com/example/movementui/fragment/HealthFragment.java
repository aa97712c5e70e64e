/*
 * Lets the user enter height in centimetres and weight, computes BMI, and shows its value, a
 * category label in that category's color and a matching suggestion. The height and weight fields
 * recompute through TextWatchers attached only while each field has focus. calculateBmi parses
 * them, saves the pair to BmiStorage2 and hands the result to showBmiResult. On start the last
 * saved pair is reloaded and shown. Two seek bars hold a start and target weight from 0 to 100,
 * stored in SportsStorage when a drag ends, and a button opens the weight diary.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.SportsStorage;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.BmiStorage2;

import java.util.List;

public class HealthFragment extends BaseMvpFragment {
    public EditText heightEdit;
    public EditText weightEdit;
    public TextView countText;
    public TextView stateText;
    public TextView suggestText;
    /**
     * Track the seek bars while dragging; SportsStorage holds the values that persist.
     */
    public int startWeight = 0;
    public int targetWeight = 0;
    /**
     * suggestions, statusLabels and statusColors are parallel arrays indexed by the category from
     * getBmiCategory (1 to 4); index 0 is the blank state shown when there is no valid input.
     */
    public String suggestions[] = {"/", "您的身体偏瘦，建议平时多吃高脂肪、高热量、高蛋白食物，多一些有氧锻炼如快走、慢跑等以促进饮食，日常饮食中吃清淡少盐食物，适当的补充红肉类，深海鱼类食物，可以补充锌，增强身体机能。", "您的身体很健康，继续保持饮食搭配均衡，保持良好的生活习惯哦~", "您的身体偏重，建议您开始运动，并且结合科学搭配的饮食进行合理的减重", "您的身体超重，建议通过饮食控制和科学运动来改善。避免进食油腻肥厚食物，避免进食油炸烧烤食物。避免进食膨化食品及动物内脏。坚持有氧运动，慢跑，快走，骑车，跳绳，游泳等都是不错的选择。"};
    public String statusLabels[] = {"/", "偏瘦", "正常", "过重", "肥胖"};
    public int statusColors[] = {R.color.color_999999, R.color.color_EA84E6, R.color.color_46D2A1, R.color.color_FFB155, R.color.color_F67B7B};
    public TextView recordTimeText;
    public ImageView diaryButton;
    public SeekBar startSeekBar;
    public TextView startKgText;
    public SeekBar targetSeekBar;
    public TextView targetText;


    /**
     * Attached and removed by the focus listener in initView, so only edits made while the height
     * field has focus recompute.
     */
    public TextWatcher heightWatcher = new TextWatcher() {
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

    public static HealthFragment newInstance() {

        Bundle args = new Bundle();

        HealthFragment fragment = new HealthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void initView(View view) {
        diaryButton = view.findViewById(R.id.img_weight_diary_in);
        recordTimeText = view.findViewById(R.id.tv_record_time);
        diaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(WeightDiaryFragment.newInstance());
            }
        });
        suggestText = view.findViewById(R.id.tv_suggest);
        heightEdit = view.findViewById(R.id.et_height);
        weightEdit = view.findViewById(R.id.et_weight);
        countText = view.findViewById(R.id.tv_health_count);
        stateText = view.findViewById(R.id.tv_health_state);
        // Because watchers are added only on focus, the setText calls that reload saved values
        // below don't trigger calculateBmi or a new save.
        heightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    heightEdit.addTextChangedListener(heightWatcher);
                } else {
                    heightEdit.removeTextChangedListener(heightWatcher);
                }
            }
        });
        weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    weightEdit.addTextChangedListener(weightWatcher);
                } else {
                    weightEdit.removeTextChangedListener(weightWatcher);
                }
            }
        });
        BmiResultBean bean = BmiStorage2.getBmiResult();
        // Saved values are used only when both are positive; showBmiResult stores 0, 0 as its
        // cleared state, which this check treats as nothing saved.
        if (bean != null && 0.0 < bean.getHeight() && 0.0 < bean.getWeight()) {
            heightEdit.setText(String.valueOf(bean.getHeight()));
            weightEdit.setText(String.valueOf(bean.getWeight()));
            // Same formula as calculateBmi, with height in centimetres: 170 and 65 give 65 / 1.7²
            // ≈ 22.49, category 2.
            double bmi = bean.getWeight() / Math.pow(bean.getHeight() / 100, 2);
            int type = getBmiCategory(bmi);
            showBmiResult(bmi, type);
        } else {
            showBmiResult(-1, 0);
        }

        startSeekBar = (SeekBar) view.findViewById(R.id.seekBar_start);
        startKgText = view.findViewById(R.id.tv_start_kg);
        int startKg = SportsStorage.getStartWeight();
        // Start weight is picked on a 0 to 100 scale, starting at the stored value.
        startSeekBar.setMax(100);
        startSeekBar.setProgress(startKg);
        startKgText.setText(String.valueOf(startKg));
        startSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only tracks the drag; the stored value and the label change on release.
                startWeight = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startWeight = seekBar.getProgress();
                SportsStorage.saveStartWeight(startWeight);
                startKgText.setText(String.valueOf(startWeight));
            }
        });
        targetSeekBar = (SeekBar) view.findViewById(R.id.seekBar_target);
        targetText = view.findViewById(R.id.tv_target_kg);
        int targetKg = SportsStorage.getTargetWeight();
        targetSeekBar.setMax(100);
        targetSeekBar.setProgress(targetKg);
        targetText.setText(String.valueOf(targetKg));
        targetSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                targetWeight = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved and shown only when the finger lifts, so a drag in progress isn't stored.
                targetWeight = seekBar.getProgress();
                SportsStorage.saveTargetWeight(targetWeight);
                targetText.setText(String.valueOf(targetWeight));
            }
        });


    }

    /**
     * Runs after each edit of a focused field. Empty or unparsable input clears the result; a zero
     * height or weight also empties that field and shows a toast; otherwise the pair is saved
     * before the BMI is shown.
     */
    public final void calculateBmi() {
        String heightString = heightEdit.getText().toString().trim();
        String weightString = weightEdit.getText().toString().trim();
        if (TextUtils.isEmpty(heightString)) {
            showBmiResult(-1, 0);
            return;
        }
        if (TextUtils.isEmpty(weightString)) {
            showBmiResult(-1, 0);
            return;
        }
        // parseDouble takes any text the field accepts; a partial value such as "." is shown as
        // no result.
        double height;
        double weight;
        try {
            height = Double.parseDouble(heightString);
            weight = Double.parseDouble(weightString);
        } catch (NumberFormatException e) {
            showBmiResult(-1, 0);
            return;
        }
        if (0 == height) {
            // Clearing the focused field fires its watcher again, which finds it empty and shows
            // the blank state as well.
            heightEdit.setText("");
            showBmiResult(-1, 0);
            ToastUtils.show("请输入正确的身高");
            return;
        }
        if (0 == weight) {
            weightEdit.setText("");
            showBmiResult(-1, 0);
            ToastUtils.show("请输入正确的体重");
            return;
        }
        // Only input that passed every check above is saved.
        BmiStorage2.saveBmiResult(height, weight);
        double bmi = weight / Math.pow(height / 100, 2);
        int type = getBmiCategory(bmi);
        showBmiResult(bmi, type);
    }

    /**
     * Bands: below 18.5 is 1, 18.5 up to 24 is 2, 24 up to 28 is 3, and 28 and above is 4; for
     * example 24.0 falls in 3.
     */
    public int getBmiCategory(double bmi) {
        //偏瘦
        if (18.5 > bmi) {
            return 1;
        }
        //正常
        if (18.5 <= bmi && 24 > bmi) {
            return 2;
        }
        //过重
        if (24 <= bmi && 28 > bmi) {
            return 3;
        }
        //肥胖
        return 4;
    }

    /**
     * A bmi of -1 marks no result: category is forced to 0, the count shows the "/" label instead
     * of a number, and any stored BMI pair is reset to 0, 0. Otherwise the value is shown to one
     * decimal, so 22.49 appears as 22.5.
     */
    public final void showBmiResult(double bmi, int category) {
        if (-1 == bmi) {
            if (null != BmiStorage2.getBmiResult()) {
                BmiStorage2.saveBmiResult(0, 0);
            }
            category = 0;
        }
        // category must lie in 0 to 4, the shared index range of the three arrays.
        int color = getResources().getColor(statusColors[category]);
        String bmiString = 0 == category ? statusLabels[category] : String.format("%.1f", bmi);
        countText.setText(bmiString);
        stateText.setText(statusLabels[category]);
        suggestText.setText(suggestions[category]);
        stateText.setTextColor(color);
    }

    /**
     * Does nothing unless the host activity is a BaseMvpActivity, which then opens the new
     * fragment from this one.
     */
    public void navigateTo(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.startFragment(this, fragment);
        }
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-read on each visible event rather than once in initView, so the text follows the
        // stored time.
        recordTimeText.setText(String.format("更新于%s", SportsStorage.getLastWeightUpdateTime()));
    }
}
