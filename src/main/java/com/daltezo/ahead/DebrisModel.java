package com.daltezo.ahead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.daltezo.ahead.bean.request.FindFragmentRequest;
import com.daltezo.ahead.bean.request.LuckRequest;
import com.daltezo.ahead.bean.response.FindFragmentResponse;
import com.daltezo.ahead.bean.response.LuckResponse;
import com.evvemex.base.framework.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The debris lottery's state: the draws left (kept in the "debris" store), today's video limit and
 * whether today's tasks are all done, the nine cells of the lottery board, and the two server calls.
 */
public class DebrisModel {
    /** The board, row by row; cell 4 is the start button. The fragment maps a draw's result to these cells. */
    private static final String[] CELLS = {"神秘奖励", "碎片x1", "碎片x0.2", "谢谢参与", "", "金币", "碎片x0.5", "碎片", "特权卡"};
    private static DebrisModel instance;

    private int maxCount;
    private boolean allCompleted;

    public static synchronized DebrisModel getInstance(Context context) {
        if (instance == null) {
            instance = new DebrisModel();
        }
        return instance;
    }

    public int getCount() {
        return AppPreferences.getDebrisTimes();
    }

    public void updateCount(int delta) {
        AppPreferences.setDebrisTimes(Math.max(0, getCount() + delta));
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** How many videos a day give a draw. */
    public int getMaxWatchTimes() {
        return maxCount;
    }

    public void setAllCompleted(boolean allCompleted) {
        this.allCompleted = allCompleted;
    }

    public boolean isFinishedToday() {
        return allCompleted;
    }

    public Observable<BaseResponse<LuckResponse>> drawLuck(LuckRequest request) {
        return ApiClient.getServerApi().luckFragment(request);
    }

    public Observable<BaseResponse<FindFragmentResponse>> loadFindFragment(FindFragmentRequest request) {
        return ApiClient.getServerApi().findFragment(request);
    }

    /** The nine cells, each drawn with its prize's name. */
    public List<BitmapHolder> getItems() {
        int size = ScreenUtils.dp2px(86);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 6f);
        List<BitmapHolder> items = new ArrayList<>();
        for (String name : CELLS) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.parseColor("#FFF3D6"));
            paint.setColor(Color.parseColor("#E8473C"));
            canvas.drawText(name, size / 2f, size / 2f, paint);
            BitmapHolder holder = new BitmapHolder();
            holder.setThumb(bitmap);
            holder.setImage(bitmap);
            holder.setLabel(name);
            items.add(holder);
        }
        return items;
    }
}
