/*
 * Shows a card holding a line chart of daily values, built from sport_card_layout in initView.
 * configureChart strips the chart to a bare display with no axes, legend, description, grid or
 * touch. setChartValues then turns a list of entries into a filled cubic line, falling back to
 * seven zero points when the list is empty. The start button and the target kilometres text are
 * exposed through setters.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.daltezo.ahead.DayAxisFormatter;
import com.daltezo.ahead.DeviceInfo;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.LineChartData;

import java.util.ArrayList;

public class StartSportCardView extends LinearLayout {

    /**
     * Seven weekday labels, starting from Monday, passed to the x-axis formatter.
     */
    public static final String[] weekLabels = new String[]{"周一","周二","周三","周四","周五","周六","周日"};

    public LineChart chart;

    public TextView targetKilometersText;

    public Button startButton;

    public StartSportCardView(Context context) {
        super(context);
        initView();
    }

    public StartSportCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartSportCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, so the chart can be configured before addView places the
        // content in this card.
        View contentView = inflater.inflate(R.layout.sport_card_layout,this,false);
        this.chart = contentView.findViewById(R.id.line_chart);
        configureChart();
        this.addView(contentView);
    }

    public final void configureChart(){
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        // Zero offsets let the plot fill the whole view edge to edge.
        chart.setViewPortOffsets(0f,0f,0,0f);
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        // The 40 percent headroom above and below still applies to the value range the line is
        // scaled against, even though the axis itself is hidden.
        chart.getAxisLeft().setSpaceTop(40);
        chart.getAxisLeft().setSpaceBottom(40);
        chart.getAxisRight().setEnabled(false);
        XAxis axis = chart.getXAxis();
        axis.setValueFormatter(new DayAxisFormatter(weekLabels));
        axis.setEnabled(false);
        chart.animateX(2500);
    }


    /**
     * Copies the given entries rather than using the caller's list. A null or empty list becomes
     * points x = 0..6 with y = 0, so the chart always draws a flat baseline instead of staying
     * empty.
     */
    public void setChartValues(ArrayList<Entry> data){
        ArrayList<Entry> values = new ArrayList<>();
        if(data != null && !data.isEmpty()){
            values.addAll(data);
        } else {
            for (int i = 0; i < 7; i++) {
                Entry entry = new Entry(i, 0);
                values.add(entry);
            }
        }
        Logger2.log("STEP_QUERY","setWeekDataLine values:"+values);
        LineDataSet set1 = new LineDataSet(values, "DataSet");
        set1.setLineWidth(1.75f);
        set1.setCircleRadius(5f);
        set1.setCircleHoleRadius(2.5f);
        set1.setColor(Color.parseColor("#E67CF5FF"));
        set1.setCircleColor(Color.WHITE);
        set1.setDrawCircles(false);
        set1.setFillColor(Color.WHITE);
        set1.setDrawValues(false);
        // On API 18 and above the fill is a drawable resource; older versions get a solid fill
        // colour instead.
        if(DeviceInfo.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            set1.setFillDrawable(getContext().getResources().getDrawable(R.drawable.shape_line_chart_bg));
        } else {
            set1.setFillColor2(Color.argb(255,89,223,231));
        }
        set1.setDrawFilled(true);
        set1.setHighlightEnabled(false);
        // Cubic Bézier mode draws a smoothed curve through the points rather than straight
        // segments.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //设置数据
        LineChartData lineData = new LineChartData(set1);
        this.chart.setData(lineData);
        this.chart.invalidate();
    }

    /**
     * Has no effect while startButton is null.
     */
    public void setOnStartClickedListener(OnClickListener listener){
        if(startButton != null){
            startButton.setOnClickListener(listener);;
        }
    }

    public void setTargetKilometers(String text){
        targetKilometersText.setText(text);
    }
}
