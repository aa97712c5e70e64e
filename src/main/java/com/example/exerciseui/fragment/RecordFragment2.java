/*
 * Shows the daily diet-and-drink checklist in a layout where each of the four meals is a clickable
 * row holding a label and a check image. DietRecordManager holds all state: meal taps call
 * recordMeal, the drink button calls addDrink, the cup-volume input calls setCupVolume, and
 * updateViews then redraws from getRecord. initData decides whether a meal is already recorded
 * from the stored record's flags rather than from view colors. The volume watcher is attached only
 * while the input has focus, and hiding the keyboard pulls focus to the root view.
 */
package com.example.exerciseui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.exerciseui.bean.RecordDrinkBean;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.daltezo.ahead.DietRecordManager;
import com.daltezo.ahead.ToastUtils;

import java.util.List;

/**
 * 饮食记录
 */
public class RecordFragment2 extends BaseMvpFragment {

    public TextView breakfastText;

    public TextView lunchText;

    public TextView fruitsText;

    public TextView dinnerText;

    public EditText classesInput;

    public TextView drinkValueText;

    public TextView drinkCountText;

    public TextView drinkButton;

    /**
     * These clickable rows carry each meal's background, and it is taps on the rows, not on the
     * labels, that reach initData.
     */
    public LinearLayout breakfastLayout;

    public LinearLayout lunchLayout;

    public LinearLayout fruitsLayout;

    public LinearLayout dinnerLayout;

    /**
     * These check marks are made visible by setItemChecked once a meal is recorded.
     */
    public ImageView breakfastOkImage;

    public ImageView lunchOkImage;

    public ImageView fruitsOkImage;

    public ImageView dinnerOkImage;

    public String uncheckedColor = "#FFFFFF";
    /**
     * Both colors are the same white, so text color does not change with the recorded state, and
     * the background and check image show it instead.
     */
    public String checkedColor = "#FFFFFF";

    public int[] backgroundIds = {R.drawable.shape_diet_record_bg_select, R.drawable.shape_diet_record_bg};

    /**
     * Holds the cup size added on each drink click. It is loaded from DietRecordManager in
     * initView and changed afterwards only by volumeWatcher.
     */
    public int cupVolume = 0;

    public static RecordFragment2 newInstance() {
        // The Bundle holds no entries.
        Bundle args = new Bundle();
        RecordFragment2 fragment = new RecordFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record2;
    }

    @Override
    public void initView(View rootView) {
        breakfastText=rootView.findViewById(R.id.tv_breakfast);
        lunchText=rootView.findViewById(R.id.tv_lunch);
        fruitsText=rootView.findViewById(R.id.tv_fruits);
        dinnerText=rootView.findViewById(R.id.tv_dinner);

        breakfastOkImage=rootView.findViewById(R.id.img_breakfast_ok);
        lunchOkImage=rootView.findViewById(R.id.img_lunch_ok);
        fruitsOkImage=rootView.findViewById(R.id.img_fruits_ok);
        dinnerOkImage=rootView.findViewById(R.id.img_dinner_ok);

        breakfastLayout=rootView.findViewById(R.id.ll_breakfast);
        lunchLayout=rootView.findViewById(R.id.ll_lunch);
        fruitsLayout=rootView.findViewById(R.id.ll_fruits);
        dinnerLayout=rootView.findViewById(R.id.ll_dinner);

        breakfastLayout.setOnClickListener(this::initData);
        lunchLayout.setOnClickListener(this::initData);
        fruitsLayout.setOnClickListener(this::initData);
        dinnerLayout.setOnClickListener(this::initData);


        classesInput=rootView.findViewById(R.id.et_classes);
        drinkValueText=rootView.findViewById(R.id.tv_drink_value);
        drinkCountText=rootView.findViewById(R.id.tv_drink_count);
        drinkButton=rootView.findViewById(R.id.btn_drink);

        drinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one cup of cupVolume and redraws the totals before the input is reset.
                DietRecordManager.addDrink(cupVolume);
                updateViews();
                // The watcher is removed before the field is reset to the stored volume, so the
                // unchanged value shows no invalid-volume toast.
                classesInput.removeTextChangedListener(volumeWatcher);
                classesInput.setText(String.valueOf(cupVolume));
            }
        });

        // The input is seeded before the focus listener exists, so this first setText fires no
        // watcher.
        cupVolume = DietRecordManager.getCupVolume();
        classesInput.setText(String.valueOf(cupVolume));
        // The cup volume input is only watched while it has focus
        classesInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    classesInput.addTextChangedListener(volumeWatcher);
                }
                else{
                    classesInput.removeTextChangedListener(volumeWatcher);
                }
            }
        });

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isVisible, int height) {
                        if (!isVisible) {
                            // When the keyboard closes, focus moves to the root view, which can
                            // take focus from classesInput and so detach volumeWatcher.
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    // Drops the first character of a label containing "+" when checked and toggles the check mark
    public final void setItemChecked(TextView textView,ImageView imageView,boolean isChecked){
        String text = textView.getText().toString();
        if(text.contains("+")){
           // This runs on each refresh. A checked label "+Tea" becomes "Tea", while an unchecked
           // label is set back to the same text.
           textView.setText(isChecked?text.substring(1):text);
        }
        // GONE rather than INVISIBLE, so an unchecked row gives up the image's space.
        imageView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }


    @Override
    public void initData(View view) {
        // The record is read once, before the branch, and its flags are the only test for a
        // repeated tap on a row.
        RecordDrinkBean bean = DietRecordManager.getRecord();
        if(view==breakfastLayout){
            if(bean.isRecordBreakfast()){
                return;
            }
            // Meals are passed by index: 0 breakfast, 1 lunch, 2 fruits, 3 dinner. Each new record
            // is followed by a toast and a full redraw.
            DietRecordManager.recordMeal(0);

            ToastUtils.show("今日早餐已记录");
            updateViews();

        }else if(view==lunchLayout){
            if(bean.isRecordLunch()){
                return;
            }
            DietRecordManager.recordMeal(1);

            ToastUtils.show("今日午餐已记录");
            updateViews();
        }else if(view==fruitsLayout){
            if(bean.isRecordFruits()){
                return;
            }
            DietRecordManager.recordMeal(2);

            ToastUtils.show("今日水果已记录");
            updateViews();
        }else if(view==dinnerLayout){
            if(bean.isRecordDinner()){
                return;
            }
            DietRecordManager.recordMeal(3);

            ToastUtils.show("今日晚餐已记录");
            updateViews();
        }
    }



    /**
     * Redraws the drink totals and all four meal rows from the stored record. With no record it
     * returns and leaves the views unchanged.
     */
    public final void updateViews() {
        RecordDrinkBean bean = DietRecordManager.getRecord();
        if(bean==null){
            return;
        }

        // The total volume gets a unit suffix, so 750 becomes "750ml", while the drink count is
        // shown as a bare number.
        drinkValueText.setText(String.format("%dml", bean.getDrinkValue()));
        drinkCountText.setText(String.valueOf(bean.getDrinkTimer()));

        // Each row takes its label text, check image, text color and background from one flag,
        // using backgroundIds[0] when recorded and [1] otherwise.
        setItemChecked(breakfastText,breakfastOkImage,bean.isRecordBreakfast());
        breakfastText.setTextColor(Color.parseColor(bean.isRecordBreakfast()?checkedColor:uncheckedColor));
        breakfastLayout.setBackgroundResource(bean.isRecordBreakfast()?backgroundIds[0]:backgroundIds[1]);

        setItemChecked(lunchText,lunchOkImage,bean.isRecordLunch());
        lunchText.setTextColor(Color.parseColor(bean.isRecordLunch()?checkedColor:uncheckedColor));
        lunchLayout.setBackgroundResource(bean.isRecordLunch()?backgroundIds[0]:backgroundIds[1]);

        setItemChecked(fruitsText,fruitsOkImage,bean.isRecordFruits());
        fruitsText.setTextColor(Color.parseColor(bean.isRecordFruits()?checkedColor:uncheckedColor));
        fruitsLayout.setBackgroundResource(bean.isRecordFruits()?backgroundIds[0]:backgroundIds[1]);

        setItemChecked(dinnerText,dinnerOkImage,bean.isRecordDinner());
        dinnerText.setTextColor(Color.parseColor(bean.isRecordDinner()?checkedColor:uncheckedColor));
        dinnerLayout.setBackgroundResource(bean.isRecordDinner()?backgroundIds[0]:backgroundIds[1]);

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Refreshes whenever the fragment becomes visible, so the rows match the stored record.
        updateViews();
    }

    /**
     * Validates typed cup volumes and saves the accepted ones. It is attached only while the input
     * has focus.
     */
    public TextWatcher volumeWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Empty or non-numeric text makes parseInt throw, and the catch discards it
                // without a toast.
                int value = Integer.parseInt(s.toString());
                // Only a new value from 1 to 3000 is accepted. With cupVolume 200, typing 250
                // saves it, while 0, 5000 or 200 again shows the error toast.
                if(cupVolume!=value && value >= 1 && value <= 3000){
                    cupVolume = value;
                    DietRecordManager.setCupVolume(cupVolume);
                }
                else{
                    ToastUtils.show("请输入正确的水杯容量");
                }
            } catch (Exception e) {
            }

        }
    };
}
