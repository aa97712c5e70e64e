/*
 * Shows a daily diet-and-drink checklist with four meal labels that can each be marked once, a
 * drink button that adds one cup, and an editable cup volume. All state lives in
 * DietRecordManager. The fragment writes through recordMeal, addDrink and setCupVolume, then
 * updateViews redraws everything from getRecord. initData treats a label's current text color as
 * its recorded flag, so those checks only hold once updateViews has run. The volume watcher is
 * attached only while the input has focus.
 */
package com.example.exerciseui.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public class RecordFragment extends BaseMvpFragment {


    public TextView breakfastText;

    public TextView lunchText;

    public TextView fruitsText;

    public TextView dinnerText;

    public EditText classesInput;

    public TextView drinkValueText;

    public TextView drinkCountText;

    public TextView drinkButton;

    /**
     * checkedColor is white at 0x80 alpha. initData compares a label's text color against it to
     * tell whether that meal is already marked.
     */
    public String uncheckedColor = "#FFFFFF";
    public String checkedColor = "#80FFFFFF";

    /**
     * Index 0 is the background for a recorded meal and index 1 is for one not yet recorded.
     */
    public int[] backgroundIds = {R.drawable.shape_diet_record_bg_select, R.drawable.shape_diet_record_bg};

    /**
     * Holds the cup size added on each drink click. It is loaded from DietRecordManager in
     * initView and changed afterwards only by volumeWatcher.
     */
    public int cupVolume = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView(View rootView) {
        breakfastText=rootView.findViewById(R.id.tv_breakfast);
        lunchText=rootView.findViewById(R.id.tv_lunch);
        fruitsText=rootView.findViewById(R.id.tv_fruits);
        dinnerText=rootView.findViewById(R.id.tv_dinner);
        // The four labels share initData, which tells them apart by comparing the clicked view
        // with each field.
        breakfastText.setOnClickListener(this::initData);
        lunchText.setOnClickListener(this::initData);
        fruitsText.setOnClickListener(this::initData);
        dinnerText.setOnClickListener(this::initData);


        classesInput=rootView.findViewById(R.id.et_classes);
        drinkValueText=rootView.findViewById(R.id.tv_drink_value);
        drinkCountText=rootView.findViewById(R.id.tv_drink_count);
        drinkButton=rootView.findViewById(R.id.btn_drink);

        drinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one cup of the current cupVolume, then redraws the totals from the stored
                // record.
                DietRecordManager.addDrink(cupVolume);
                updateViews();
                // Puts the stored volume back into the input, dropping any text that was not
                // accepted, then detaches the watcher until the field gains focus again.
                classesInput.setText(String.valueOf(cupVolume));
                classesInput.removeTextChangedListener(volumeWatcher);
            }
        });

        // The input is seeded before the focus listener is set, so this first setText runs with no
        // watcher attached.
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
    public void initListeners() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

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
                        // When the keyboard closes, focus moves to the root view, which can take
                        // focus from classesInput and so detach volumeWatcher.
                        if (!isVisible) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public void initData(View view) {
        if(view==breakfastText){
            // A label that updateViews drew in checkedColor counts as already recorded, so a
            // second tap neither records again nor shows the toast.
            if(breakfastText.getCurrentTextColor()==Color.parseColor(checkedColor)){
                return;
            }
            // Meals are passed by index: 0 breakfast, 1 lunch, 2 fruits, 3 dinner.
            DietRecordManager.recordMeal(0);

            ToastUtils.show("今日早餐已记录");
            updateViews();

        }else if(view==lunchText){
            if(lunchText.getCurrentTextColor()==Color.parseColor(checkedColor)){
                return;
            }
            DietRecordManager.recordMeal(1);

            ToastUtils.show("今日午餐已记录");
            updateViews();
        }else if(view==fruitsText){
            if(fruitsText.getCurrentTextColor()==Color.parseColor(checkedColor)){
                return;
            }
            DietRecordManager.recordMeal(2);

            ToastUtils.show("今日水果已记录");
            updateViews();
        }else if(view==dinnerText){
            if(dinnerText.getCurrentTextColor()==Color.parseColor(checkedColor)){
                return;
            }
            DietRecordManager.recordMeal(3);

            ToastUtils.show("今日晚餐已记录");
            updateViews();
        }
    }



    /**
     * With no record it returns without touching the views, so initData's color checks keep their
     * previous state.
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

        // Each meal's color and background come from the same flag, so a recorded meal shows
        // checkedColor on backgroundIds[0].
        breakfastText.setTextColor(Color.parseColor(bean.isRecordBreakfast()?checkedColor:uncheckedColor));
        breakfastText.setBackgroundResource(bean.isRecordBreakfast()?backgroundIds[0]:backgroundIds[1]);
        lunchText.setTextColor(Color.parseColor(bean.isRecordLunch()?checkedColor:uncheckedColor));
        lunchText.setBackgroundResource(bean.isRecordLunch()?backgroundIds[0]:backgroundIds[1]);
        fruitsText.setTextColor(Color.parseColor(bean.isRecordFruits()?checkedColor:uncheckedColor));
        fruitsText.setBackgroundResource(bean.isRecordFruits()?backgroundIds[0]:backgroundIds[1]);
        dinnerText.setTextColor(Color.parseColor(bean.isRecordDinner()?checkedColor:uncheckedColor));
        dinnerText.setBackgroundResource(bean.isRecordDinner()?backgroundIds[0]:backgroundIds[1]);

    }

    @Override
    public void onVisible() {
        super.onVisible();
        updateViews();
    }

    /**
     * Validates typed cup volumes and saves the accepted ones.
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
            // Empty or non-numeric text makes parseInt throw, and the catch drops it with no toast
            // and no change.
            try {
                int value = Integer.parseInt(s.toString());
                // Only a new value from 1 to 3000 is accepted. With cupVolume 200, typing 250
                // saves 250, while 0, 5000 or 200 itself shows the error toast.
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
