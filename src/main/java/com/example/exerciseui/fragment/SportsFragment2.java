/*
 * Shows a summary of exercise time and calories, a bar chart of daily minutes and a BMI readout,
 * and opens SportsCheckInFragment2 for one of three sports. Each time the fragment becomes
 * visible, SportsPresenter.startRecording posts a message whose handling calls back
 * onSportDataLoaded. That callback refreshes the totals and rebuilds the chart from the records
 * returned by getCurrentWeekSportsCheckIns. The height and weight fields run calculateBmi on each
 * edit only while focused. calculateBmi parses the fields, saves them through BmiStorage2 and
 * hands the result to updateBmiDisplay, which picks the label and colour.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.BmiResultBean;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.libmarketui.R;
import com.example.libmarketui.model.SportsCheckInModel;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BarData;
import com.daltezo.ahead.BmiStorage2;
import com.daltezo.ahead.ChartHelper;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.SportsCheckInEntity;
import com.daltezo.ahead.SportsView;
import com.daltezo.ahead.IBarDataSet;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.WeightDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 运动主页 fragment
 * */
public class SportsFragment2 extends BaseMvpFragment implements SportsView {
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status).statusBarDarkFont(true).init();
    }
    /* 运动时间统计tv*/
    public TextView allTimeText;
    /* 卡路里 tv*/
    public TextView kcalText;

    // 跳绳运动图标iv
    public ImageView ropeSkippingIcon;
    // 游泳运动图标iv
    public ImageView swimIcon;
    // 跑步运动图标iv
    public ImageView goFastIcon;

   /* 身高体重输入框*/
    public EditText heightInput, weightInput;
    // 健康指数
    public TextView healthCountText, healthStateText;

    // 图表
    public BarChart barChart;

   /* 运动数据更新*/
    public SportsPresenter presenter;

    static {
        String[] weekDays = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    }
    // 健康指数
    public String[] healthStateNames = new String[]{"/", "偏瘦", "正常", "过重", "肥胖"};
    /**
     * Indexed by the same category as healthStateNames: 0 means no BMI, and 1 to 4 are what
     * getBmiCategory returns. Both arrays need five entries in this order, or updateBmiDisplay
     * indexes past the end.
     */
    public int[] healthBgColorIds = new int[]{R.color.color_999999, R.color.color_EA84E6, R.color.color_67D372, R.color.color_FFB155, R.color.color_F67B7B};
    /* 签到数据*/
    public List<SportsCheckInEntity> checkInRecords;

    public static SportsFragment2 newInstance() {
        Bundle args = new Bundle();
        SportsFragment2 fragment = new SportsFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_2;
    }

    /**
     * onVisible calls startRecording on this field, so it has to be set before the fragment is
     * first shown.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new SportsPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initView(View view) {

        allTimeText = view.findViewById(R.id.tv_all_time);
        kcalText = view.findViewById(R.id.tv_Kcal);

        // 跳绳
        ropeSkippingIcon = view.findViewById(R.id.item_rope_skipping);
        // 游泳
        swimIcon = view.findViewById(R.id.item_swim);
        // 跑步
        goFastIcon = view.findViewById(R.id.item_go_fast);

        // 图表
        barChart =  view.findViewById(R.id.bar_chart);

        // All three icons share onClick, which tells them apart by reference.
        ropeSkippingIcon.setOnClickListener(this::onClick);
        swimIcon.setOnClickListener(this::onClick);
        goFastIcon.setOnClickListener(this::onClick);

        // 身体数据
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);

        // 品色文本展示
        healthCountText = view.findViewById(R.id.tv_health_count);
        healthStateText = view.findViewById(R.id.tv_health_state);


        // The watcher is attached only while the field has focus, so text set from code while
        // unfocused does not run calculateBmi or save again. The restore further down is one such
        // case.
        heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    // 获得焦点，添加 TextWatcher
                    heightInput.addTextChangedListener(heightWatcher);
                } else {
                    // 失去焦点，移除 TextWatcher
                    heightInput.removeTextChangedListener(heightWatcher);
                }
            }
        });
        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    // 获得焦点，添加 TextWatcher
                   weightInput.addTextChangedListener(weightWatcher);
                } else {
                    // 失去焦点，移除 TextWatcher
                    weightInput.removeTextChangedListener(weightWatcher);
                }
            }
        });

        /*
        * 初次进入时，回显已保存的身高体重并计算健康指数*/
        BmiResultBean bmiResultBean= BmiStorage2.getBmiResult();
        // Only a stored pair with both values above zero is restored, so a missing record or the
        // 0,0 pair written when the BMI is cleared gives the empty display. Example: 170 and 65
        // give 65 / 1.7² ≈ 22.5, category 2.
        if(null!=bmiResultBean&& 0.0<bmiResultBean.getHeight()&& 0.0<bmiResultBean.getWeight()){
            heightInput.setText(String.valueOf(bmiResultBean.getHeight()));
            weightInput.setText(String.valueOf( bmiResultBean.getWeight()));
            double bmi=bmiResultBean.getWeight() / Math.pow(bmiResultBean.getHeight() / 100.0, 2);
            updateBmiDisplay(bmi,getBmiCategory(bmi));
        }else {
            // -1 is the no-value marker that updateBmiDisplay checks for.
            updateBmiDisplay(-1,0);
        }

        // 设置一周运动时间
        setupBarChart();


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
        // Today's record is loaded or created on each show, and the result arrives later through
        // onSportDataLoaded.
        this.presenter.startRecording();

    }

    @Override
    public void onClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Indices 0, 1 and 2 match the exerciseType cases for rope skipping, swimming and running
        // in SportsPresenter.
        if (v == ropeSkippingIcon) {
            openFragment(SportsCheckInFragment2.newInstance(0));
        } else if (v == swimIcon) {
            openFragment(SportsCheckInFragment2.newInstance(1));
        } else if (v == goFastIcon) {
            openFragment(SportsCheckInFragment2.newInstance(2));
        }
    }


    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // Only a BaseMvpActivity host can push the new fragment; in any other host the click does
        // nothing.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).startFragment(this, fragment);
        }
    }
    @Override
    public void onSportDataLoaded(SportsCheckInEntity sportsCheckInEntity) {
        // A null record leaves the totals and chart as they were.
        if(null!=sportsCheckInEntity) {
            // 更新 总和 （累计时长，卡路里）
            this.updateSummary(sportsCheckInEntity.getDuration(),sportsCheckInEntity.getKcal());
            // 更新图表
            this.loadChartData();
        }
    }

    /* 更新图表*/
    public final void loadChartData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        this.checkInRecords = SportsCheckInModel.getInstance(this.getActivity()).getCurrentWeekSportsCheckIns();
        // With no records it still adds one zero bar per label in ChartHelper.weekDays, so every
        // day has a bar.
        if(null== checkInRecords|| checkInRecords.isEmpty()){
            for (int i = 0; i < ChartHelper.weekDays.length; i++) {
                entries.add(new BarEntry(i, 0));
            }
        }else {
            // The loop covers the larger of the label count and the record count, and indices with
            // no record get a zero bar at x = i.
            int size=ChartHelper.weekDays.length>checkInRecords.size() ?  ChartHelper.weekDays.length : checkInRecords.size();
            Logger2.info("STEP_QUERY","size:"+size);
            for (int i = 0; i <size ; i++) {
               if(checkInRecords.size()>i) {
                   SportsCheckInEntity sportsCheckInEntity = checkInRecords.get(i);

                   int position;
                   // weekDay holds Calendar constants, where SUNDAY is 1 and MONDAY to SATURDAY
                   // are 2 to 7. The chart starts on Monday, so Sunday goes to the last slot and
                   // the rest shift down by two: Wednesday (4) lands at x = 2.
                   if (sportsCheckInEntity.getWeekDay() == Calendar.SUNDAY) {
                       position = ChartHelper.weekDays.length - 1;
                   } else {
                       position = sportsCheckInEntity.getWeekDay() - 2;

                   }
                   Logger2.info("STEP_QUERY", position + "====bean:" + sportsCheckInEntity);
                   // Integer division turns seconds into whole minutes, so 1830 s shows as 30 and
                   // anything under 60 s as 0.
                   entries.add(new BarEntry(position, sportsCheckInEntity.getDuration()/60));
               }else {
                   entries.add(new BarEntry(i, 0));
               }
            }
        }



        IBarDataSet barDataSet = new WeightDataSet(entries, "Data Set");
        barDataSet.setDrawValues(false);


        List dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        // 创建并设置数据
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.45f);

        // 隐藏底部Item标注
        barData.setDrawValues(false);
        // The new data is drawn only after invalidate.
        barChart.setData(barData);
        // 更新图表
        barChart.invalidate();



    }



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

    public final void setupBarChart() {
        ChartHelper.initChart(barChart, ChartHelper.weekDays);
    }

    /**
     * The formula divides height by 100, so height is taken as centimetres.
     */
    public final void calculateBmi() {
        String heightStr = heightInput.getText().toString().trim();
        String weightStr = weightInput.getText().toString().trim();
        if(TextUtils.isEmpty(heightStr)){
            updateBmiDisplay(-1,0);

            return;
        }
        if(TextUtils.isEmpty(weightStr)){
            updateBmiDisplay(-1,0);

            return;
        }
        // Text that is not a number, such as a lone ".", shows no BMI until the input is
        // complete.
        double height;
        double weight;
        try {
            height = Double.parseDouble(heightStr);
            weight = Double.parseDouble(weightStr);
        } catch (NumberFormatException e) {
            updateBmiDisplay(-1,0);
            return;
        }

        // An exact zero such as "0" or "0.0" clears that field, blanks the display and shows a
        // toast. If the cleared field has focus, its watcher runs calculateBmi again, which then
        // takes the empty-text branch.
        if(0==height){
            heightInput.setText("");
            updateBmiDisplay(-1,0);
            ToastUtils.show("请输入正确的身高");
            return;
        }
        if(0==weight){
            weightInput.setText("");
            updateBmiDisplay(-1,0);
            ToastUtils.show("请输入正确的体重");
            return;
        }
        /*
        * 计算一次，保存一次*/
        BmiStorage2.saveBmiResult(height,weight);
        // The pair is saved on every complete valid edit. Example: 180 and 81 give 81 / 3.24 =
        // 25.0, category 3.
        double bmi = weight / Math.pow(height / 100.0, 2);
        updateBmiDisplay(bmi,getBmiCategory(bmi));
    }

    public final void updateBmiDisplay(double bmi,int category) {
        // For the -1 marker, any stored height and weight are overwritten with 0,0 so initView
        // shows nothing next time, and category is forced to 0 whatever was passed.
        if(bmi==-1){
            if(BmiStorage2.getBmiResult()!=null){
                BmiStorage2.saveBmiResult(0.0,0.0);
            }
            category=0;
        }
        int  textColorId = healthBgColorIds[category];
        int color =getResources().getColor(textColorId);
        // Category 0 shows "/" in both views. Otherwise the number is shown to one decimal, e.g.
        // 22.49 as 22.5, with the state name beside it in the same colour.
        String sCount=category==0 ? healthStateNames[category] : String.format("%.1f", bmi);
        healthCountText.setText(sCount);
        healthStateText.setText(healthStateNames[category]);
        healthCountText.setTextColor(color);
        healthStateText.setTextColor(color);
    }

    /**
     * 判断健康状态
     */
    public   int getBmiCategory(double bmi) {
        // Bands are half-open: exactly 18.5 gives 2, exactly 24 gives 3 and exactly 28 gives 4. It
        // never returns 0, and a NaN BMI fails every comparison and gets 4.
        if (bmi < 18.5) {
            return 1;
        } else if (bmi < 24) {
            return 2;
        } else if (bmi < 28) {
            return 3;
        } else {
            return 4;
        }

    }
    /**
     * 运动后，运动统计展示数据更新
     * @param duration 时长：秒为规格
     * @param kcal 卡路里
     */
    public final void updateSummary(int duration, double kcal) {
        // Integer division drops leftover seconds, so 125 s shows as 2.
        int allTime= duration/60;
        Logger2.debug("upDataAllTime", "time = " + duration+ " ----> allTime = " + allTime);
        Logger2.debug("upDataAllTime", "kcal = " + kcal);
        // Each view is checked separately, so a call made before initView has bound it skips that
        // text.
        if(null!=allTimeText){
            String sAllTime=String.format("%d", allTime);
            allTimeText.setText(sAllTime);
        }
        if(null!=kcalText){
            String sKcal=String.format("%.2f", kcal);
            kcalText.setText(sKcal);
        }
    }

}
