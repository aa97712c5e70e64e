/*
 * Runs one of four light modes chosen by an int extra: a blinking flash, a red and blue flashing
 * lamp, a switchable screen light, or alternating warning icons. initView reads the type, shows
 * only the matching layout and starts that mode. The flash runs through FlashlightManager, with a
 * seek bar setting the blink rate. The lamp and warning modes run as Handler messages that re-post
 * themselves. Screen mode saves the current brightness as the base for later changes. onPause
 * stops the flash or restores screen brightness, and onDestroy drops pending messages so the
 * colour loops end.
 */
package com.example.exerciseui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.widget.FlashSeekBar;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.FlashlightManager;

import java.util.List;

public class OpenLightActivity extends BaseMvpActivity {

    /**
     * Light type values passed through EXTRA_TYPE. Any other value shows no mode layout and an
     * empty title.
     */
    private static final int LIGHT_TYPE_FLASH = 0;
    private static final int LIGHT_TYPE_LAMP = 1;
    private static final int LIGHT_TYPE_SCREEN = 2;
    private static final int LIGHT_TYPE_WARNING = 3;

    /**
     * Message codes for the two blinking loops. Each code re-posts itself on every tick.
     */
    private static final int TYPE_MESSAGE_LAMP = 33;
    private static final int TYPE_MESSAGE_WARNING = 34;

    private static final String EXTRA_TYPE = "type_extra";
    public ImageView closeIcon;
    public TextView titleText;
    public FlashSeekBar seekBar;
    public ImageView warningOneIcon;
    public ImageView warningTwoIcon;
    public ImageView lampIcon;
    public ImageView noctilucentIcon;
    public ImageView lightIcon;
    public ImageView screenIcon;
    public ImageView itemsBackground;
    public TextView screenStateText;
    public ConstraintLayout screenLayout;
    public ConstraintLayout warningLayout;
    public ConstraintLayout lampLayout;

    /**
     * Screen brightness read when screen mode starts. onScreenClicked uses it as the base for the
     * night and bright levels.
     */
    public float brightness;

    public int lightType;

    // Alternates the lamp and warning colours every 300 ms by re-posting the same message
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case TYPE_MESSAGE_LAMP:
                    // The selected flag is the lamp loop's only state: selected shows red and
                    // unselected shows blue, so each 300 ms tick flips the colour.
                    lampIcon.setSelected(!lampIcon.isSelected());
                    lampLayout.setBackgroundColor(getResources().getColor(
                            lampIcon.isSelected() ? R.color.color_FD0100 : R.color.color_0200FF));
                    lampIcon.setImageResource(lampIcon.isSelected() ? R.drawable.ic_lamp_red :
                            R.drawable.ic_lamp_blue);
                    messageHandler.sendEmptyMessageDelayed(TYPE_MESSAGE_LAMP, 300);
                    break;
                case TYPE_MESSAGE_WARNING:
                    // warningTwoIcon always takes the opposite colour to warningOneIcon, so the
                    // two icons swap colours on every tick.
                    warningOneIcon.setSelected(!warningOneIcon.isSelected());
                    warningOneIcon.setImageResource(warningOneIcon.isSelected() ? R.drawable.ic_warning_red
                            : R.drawable.ic_warning_green);
                    warningTwoIcon.setImageResource(warningOneIcon.isSelected() ? R.drawable.ic_warning_green
                            : R.drawable.ic_warning_red);
                    messageHandler.sendEmptyMessageDelayed(TYPE_MESSAGE_WARNING, 300);
                    break;
                default:
            }
            return false;
        }
    });

    /**
     * Callers pass one of the LIGHT_TYPE_ values, which initView reads back under EXTRA_TYPE.
     */
    public static void startActivity(Context context, int lightType) {
        Intent intent = new Intent(context, OpenLightActivity.class);
        intent.putExtra(EXTRA_TYPE, lightType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_light;
    }

    @Override
    public void initView() {
        closeIcon = findViewById(R.id.iv_close);
        titleText = findViewById(R.id.tv_title);
        seekBar = findViewById(R.id.fsb_progress);
        warningLayout = findViewById(R.id.cl_warning);
        warningOneIcon = findViewById(R.id.iv_one);
        warningTwoIcon = findViewById(R.id.iv_two);
        lampLayout = findViewById(R.id.cl_lamp);
        lampIcon = findViewById(R.id.iv_lamp);
        screenLayout = findViewById(R.id.cl_screen);
        noctilucentIcon = findViewById(R.id.iv_noctilucent);
        lightIcon = findViewById(R.id.iv_light);
        screenIcon = findViewById(R.id.iv_screen);
        itemsBackground = findViewById(R.id.iv_items_bg);
        screenStateText = findViewById(R.id.tv_screen_state);

        // A missing extra falls back to warning mode.
        lightType = getIntent().getIntExtra(EXTRA_TYPE, LIGHT_TYPE_WARNING);
        titleText.setText(getTitleForType());
        seekBar.setVisibility(lightType == LIGHT_TYPE_FLASH ? View.VISIBLE : View.GONE);
        screenLayout.setVisibility(LIGHT_TYPE_SCREEN == lightType ? View.VISIBLE : View.GONE);
        lampLayout.setVisibility(LIGHT_TYPE_LAMP == lightType ? View.VISIBLE : View.GONE);
        warningLayout.setVisibility(LIGHT_TYPE_WARNING == lightType ? View.VISIBLE : View.GONE);

        // The seek bar is visible only in flash mode, so its visibility stands in for the mode
        // both here and in onPause.
        if (seekBar.getVisibility() == View.VISIBLE) {
            closeIcon.setImageResource(R.drawable.ic_light_back_blank);
            seekBar.setProgress(50);
            seekBar.setOnProgressChangedListener(new FlashSeekBar.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Progress maps inversely to the blink interval argument: progress 50 gives
                    // 0.5, 80 gives 0.2 and 100 gives 0.0.
                    double percent = 1.0 - (progress / 100.0);
                    FlashlightManager.getInstance().setBlinkInterval(percent);
                }
            });
            FlashlightManager.getInstance().startFlash(this);
        }

        if (lampLayout.getVisibility() == View.VISIBLE) {
            titleText.setTextColor(getResources().getColor(R.color.white));
            // Sends the first message at once. handleMessage then schedules each later tick
            // itself, 300 ms apart.
            messageHandler.sendEmptyMessage(TYPE_MESSAGE_LAMP);
        }

        if (warningLayout.getVisibility() == View.VISIBLE) {
            titleText.setTextColor(getResources().getColor(R.color.white));
            messageHandler.sendEmptyMessage(TYPE_MESSAGE_WARNING);
        }

        if (screenLayout.getVisibility() == View.VISIBLE) {
            // Saved before any change, so onScreenClicked can set levels relative to the
            // brightness the screen started with. Screen mode opens in the night state.
            brightness = FlashlightManager.getInstance().getScreenBrightness(this);
            noctilucentIcon.setSelected(true);
            titleText.setTextColor(getResources().getColor(R.color.white));
            screenStateText.setText("状态：夜光");
        }
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noctilucentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScreenClicked(v);
            }
        });
        lightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScreenClicked(v);
            }
        });
        screenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScreenClicked(v);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Returns an empty title for any type outside the four constants.
     */
    public final String getTitleForType() {
        switch (lightType) {
            case LIGHT_TYPE_FLASH:
                return "闪光灯";
            case LIGHT_TYPE_LAMP:
                return "警灯";
            case LIGHT_TYPE_SCREEN:
                return "屏幕灯";
            case LIGHT_TYPE_WARNING:
                return "警示灯";
            default:
        }
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flash mode stops the flash. Every other mode restores screen brightness, including the
        // lamp and warning modes, which never change it.
        if (seekBar.getVisibility() == View.VISIBLE) {
            FlashlightManager.getInstance().stopFlash();
        } else {
            FlashlightManager.getInstance().restoreScreenBrightness(this);
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending message, which ends both 300 ms loops. Without this,
        // the loops would keep posting after the activity is gone.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Selects exactly the tapped icon of the three by comparing view ids, then restyles the
     * screen. isDarkMode is true whenever night is not selected: the screen then gets a white
     * background with dark text, while night gets a black background with white text.
     */
    public void onScreenClicked(View view) {
        noctilucentIcon.setSelected(noctilucentIcon.getId() == view.getId());
        lightIcon.setSelected(lightIcon.getId() == view.getId());
        screenIcon.setSelected(screenIcon.getId() == view.getId());

        boolean isDarkMode = !noctilucentIcon.isSelected();
        noctilucentIcon.setImageResource(isDarkMode ? R.drawable.ic_noctilucent_nor : R.drawable.ic_noctilucent_sel);
        lightIcon.setImageResource(lightIcon.isSelected() ?
                R.drawable.ic_light_light_sel : (isDarkMode ? R.drawable.ic_noctilucent_nor : R.drawable.ic_light_light_nor));
        screenIcon.setImageResource(screenIcon.isSelected() ?
                R.drawable.ic_light_screen_sel : (isDarkMode ? R.drawable.ic_noctilucent_screen_nor : R.drawable.ic_light_screen_nor));
        titleText.setTextColor(getResources().getColor(isDarkMode ? R.color.default_title_text_color : R.color.white));
        screenStateText.setTextColor(getResources().getColor(isDarkMode ? R.color.black : R.color.white));
        screenStateText.setText(isDarkMode ? (lightIcon.isSelected() ? "状态：亮光" : "状态：屏幕光") : "状态：夜光");
        screenLayout.setBackgroundColor(getResources().getColor(isDarkMode ? R.color.white : R.color.black));
        itemsBackground.setImageResource(isDarkMode ? R.drawable.ic_light_items_white_bg : R.drawable.ic_light_items_blank_bg);
        closeIcon.setImageResource(isDarkMode ? R.drawable.ic_light_back_blank
                : R.drawable.ic_light_back_white);
        // Brightness for each state: bright adds 0.3 to the saved level (a saved 0.4 gives 0.7),
        // night returns to the saved level, and screen sets a near-full 0.99.
        if (lightIcon.isSelected()) {
            float brightnessLight = brightness + 0.3f;
            FlashlightManager.getInstance().setScreenBrightness(this, brightnessLight);
        } else if (noctilucentIcon.isSelected()) {
            FlashlightManager.getInstance().setScreenBrightness(this, brightness);
        } else if (screenIcon.isSelected()) {
            FlashlightManager.getInstance().setScreenBrightness(this, 0.99f);
        }
    }
}
