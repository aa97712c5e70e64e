/*
 * Builds a vertical level selector: a seek bar flanked by two columns of ten icons each, all
 * inflated into this layout in initViews. Every progress change runs through one listener, which
 * clamps the value to 10..100. That listener also hides the add button at the top value, recolours
 * both icon columns through updateIcons, and forwards the clamped value to an optional
 * ProgressListener. Callers drive it with setProgress and observe it with
 * setOnProgressChangedListener.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 拖动条控件
 */

public class FlashSeekBar extends LinearLayout {

    /**
     * Vertical bar whose progress the change listener keeps within 10..100.
     */
    public VerticalSeekBar seekBar;

    /**
     * Both columns receive ten ImageView children in initViews, and updateIcons casts every child
     * to ImageView.
     */
    public LinearLayout leftLayout;

    public LinearLayout rightLayout;

    /**
     * Stays null until setOnProgressChangedListener is called, so the change listener checks it
     * before use; it receives only clamped values.
     */
    public ProgressListener progressListener;

    public FlashSeekBar(Context context) {
        super(context);
        initViews();
    }

    public FlashSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlashSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs once from each constructor; inflating with this as the root attaches the layout's views
     * directly to this widget.
     */
    public final void initViews(){
        View contentView = View.inflate(getContext(),R.layout.widget_flash_seek_bar_layout,this);
        rightLayout = contentView.findViewById(R.id.ll_right);
        leftLayout = contentView.findViewById(R.id.ll_left);
        seekBar = contentView.findViewById(R.id.vs_bar);
        View addButton = contentView.findViewById(R.id.iv_add);
        // Ten icons per column match the ten steps of 10 progress that updateIcons maps onto them.
        for(int i=0;i<10;i++){
            ImageView imageView = getItemIcon();
            imageView.setImageResource(R.drawable.ic_flash_item_nor);
            leftLayout.addView(imageView);
        }
        for(int i=0;i<10;i++){
            ImageView imageView = getItemIcon();
            imageView.setImageResource(R.drawable.ic_flash_item_nor);
            rightLayout.addView(imageView);
        }
        // This is set before the change listener is attached, so no callback runs here and all
        // icons start unselected.
        seekBar.setProgress(10);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                Log.e("TAGS","progress:"+progress);
                // Clamping calls setProgress from inside the callback, and a changed value
                // re-enters it; later lines therefore read getProgress rather than the raw
                // progress argument.
                if(progress >= 100){
                    FlashSeekBar.this.seekBar.setProgress(100);
                }
                if(progress <= 10){
                    FlashSeekBar.this.seekBar.setProgress(10);
                }
                // The add button is hidden only at the maximum of 100.
                int visibility = FlashSeekBar.this.seekBar.getProgress() == 100 ? View.INVISIBLE : View.VISIBLE;
                addButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(addButton, visibility);
                updateIcons(FlashSeekBar.this.seekBar.getProgress());
                if(progressListener != null){
                    progressListener.onProgress(FlashSeekBar.this.seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });
    }

    /**
     * Truncates progress to a count of tens and marks child i when 10 - i is at most that count,
     * so selection fills from the last child upward. Progress 35 gives count 3, selecting children
     * 7, 8 and 9; progress 100 selects all ten.
     */
    public final void updateIcons(int progress){
        int currentCount = (int)(progress / 10.00);
        for(int i=0,max=rightLayout.getChildCount();i<max;i++){
            int index = 10 - i;
            boolean sel = index <= currentCount;
            ((ImageView)rightLayout.getChildAt(i)).setImageResource(sel ? R.drawable.ic_flash_item_sel : R.drawable.ic_flash_item_nor);
        }
        for(int i=0,max=leftLayout.getChildCount();i<max;i++){
            int index = 10 - i;
            boolean sel = index <= currentCount;
            ((ImageView)leftLayout.getChildAt(i)).setImageResource(sel ? R.drawable.ic_flash_item_sel : R.drawable.ic_flash_item_nor);
        }
    }


    /**
     * Weight 1 gives each icon an equal share of its column's length, with the icon centred
     * horizontally in that share.
     */
    private ImageView getItemIcon(){
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }


    /**
     * Routed through the bar, so the change listener clamps the value and refreshes the icons.
     */
    public void setProgress(int progress){
        this.seekBar.setProgress(progress);
    }

    public void setOnProgressChangedListener(ProgressListener listener){
        this.progressListener = listener;
    }

    public interface ProgressListener{
        void onProgress(int progress);
    }
}
