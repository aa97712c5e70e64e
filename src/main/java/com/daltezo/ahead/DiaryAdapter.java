package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.view.View;

import com.daltezo.ahead.bean.db.StepCountBean;
import com.daltezo.ahead.widget.DiaryItemView;

import java.util.List;
import java.util.Locale;

/**
 * The diary list: per day its steps, calories burned, weight with BMI and diet goals met, each with
 * the change since the day listed after it.
 */
public class DiaryAdapter extends BaseRecyclerAdapter<DiaryItem, BaseViewHolder> {

    public DiaryAdapter(List<DiaryItem> data) {
        super(R.layout.item_diary, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DiaryItem item) {
        StepCountBean day = item.getStepCount();
        StepCountBean before = item.getNextStepCount();
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.getView(R.id.tvTitle).setVisibility(item.isShowTitle() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvDate, day.getDate());
        showRow(helper.getView(R.id.diaryStep), R.drawable.ic_sport_tab_nor, "步数", day.getCount() + "步",
                before, day.getCount(), before == null ? 0 : before.getCount(), "%+.0f");
        showRow(helper.getView(R.id.diaryKcal), R.drawable.ic_sport_tab_sel, "运动消耗", day.getTotalCalories() + "千卡",
                before, day.getTotalCalories(), before == null ? 0 : before.getTotalCalories(), "%+.0f");
        showRow(helper.getView(R.id.diaryWeight), R.drawable.icon_weight_nor, "体重",
                String.format(Locale.getDefault(), "%.1fkg  BMI %.1f", day.getWeight(), day.getBmi()),
                before, day.getWeight(), before == null ? 0 : before.getWeight(), "%+.1f");
        showRow(helper.getView(R.id.diaryDiet), R.drawable.ic_diet_tab_nor, "饮食", "完成" + day.getNutrientIntakeBumber() + "/8项营养目标",
                before, day.getNutrientIntakeBumber(), before == null ? 0 : before.getNutrientIntakeBumber(), "%+.0f");
    }

    /** The change is shown only when an earlier day is listed. */
    public final void showRow(DiaryItemView row, int icon, String title, String value, StepCountBean before, float now,
                              float was, String changeFormat) {
        row.setIcon(icon);
        row.setMainTitle(title);
        row.setSubTitle(value);
        row.setRightTopTitle(before == null ? "" : String.format(Locale.getDefault(), changeFormat, now - was));
        row.setRightBottomTitle(before == null ? "" : "较上次");
    }
}
