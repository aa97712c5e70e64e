package com.daltezo.ahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltezo.ahead.bean.response.ConfigResponse;

import java.util.List;

/**
 * The debris lottery's task rows (more draws): the task, its progress today and what its button
 * does (status 1 go play, 0 claim the draws, 2 done today).
 */
public class DebrisAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> items;
    private final Context context;

    public DebrisAdapter(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public String getTaskName(int itemId) {
        switch (itemId) {
            case 1001:
                return "观看视频";
            case 1002:
                return "幸运转盘";
            case 1003:
                return "转盘抽奖";
            case 1004:
                return "成语接龙";
            default:
                return "";
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debris_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ConfigResponse.DebrisCfgBean.DebrisConfigBean item = items.get(position);
        ((TextView) holder.getView(R.id.tv_task_name)).setText(getTaskName(item.getItem_id()) + " +" + item.getAddGameTime());
        ((TextView) holder.getView(R.id.tv_task_progress)).setText(item.currentProgress + "/" + item.getPlayCount());
        ((TextView) holder.getView(R.id.tv_task_action)).setText(item.getStatus() == 1 ? "去完成" : item.getStatus() == 0 ? "领取" : "明日再来");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
