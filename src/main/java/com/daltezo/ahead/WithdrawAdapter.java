package com.daltezo.ahead;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class WithdrawAdapter extends BaseRecyclerAdapter<WithdrawItem, BaseViewHolder> {

    public int selectedPosition = -1;
    public WithdrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawItem item) {
        helper.setText( R.id.withdraw_tv_task_count, item.getDisplayText());
        helper.setBackgroundRes(R.id.withdraw_withdrawBtn, item.getRemainingCount() > 0 ? item.getId() == selectedPosition ? R.drawable.withdraw_btnbg_select : R.drawable.withdraw_btnbg_normal : R.drawable.withdraw_btnbg_disable_normal);
        View dot = helper.getView(R.id.withdraw_dot);
        int visibility = item.getRemainingCount() > 0 || item.getType() != 1 ? View.VISIBLE : View.GONE;
        dot.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(dot, visibility);
        String tip;
        if (item.getType() == 1){
            tip = "剩余" + item.getRemainingCount() + "次";
        }else {
            tip = item.getRemainingCount() > 0 ? "今日剩余" + item.getRemainingCount() + "次" : "明日可再提现";
        }
        helper.setTextColor(R.id.withdraw_dot, Color.parseColor(item.getType() == 1 || item.getRemainingCount() >= 1 ? "#8C6B00" : "#FFFFFF"));
        helper.setText(R.id.withdraw_dot, tip);

        ViewGroup.LayoutParams params = helper.getView(R.id.withdraw_withdrawBtn).getLayoutParams();
        params.width = (ScreenUtils.getScreenWidth() - 4 * ScreenUtils.dp2px(16)) / 3;
        helper.getView(R.id.withdraw_withdrawBtn).setLayoutParams(params);

    }

    public WithdrawAdapter(List<WithdrawItem> list) {
        super(R.layout.item_withdraw, list);
    }

}
