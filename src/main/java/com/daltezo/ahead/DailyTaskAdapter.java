package com.daltezo.ahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltezo.ahead.bean.event.TaskEvent;
import com.daltezo.ahead.bean.response.Task;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.daltezo.ahead.mvp.view.adapter.ChildTaskAdapter;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DailyTaskAdapter extends RecyclerView.Adapter<DailyTaskAdapter.DailyTaskViewHolder> {

    private List<TaskResponse> taskList;
    private Context appContext;
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;

    public DailyTaskAdapter(List<TaskResponse> taskList, Context context) {
        this.taskList = taskList;
        this.appContext = context;
        inflater = LayoutInflater.from(appContext);
    }

    @NonNull
    @Override
    public DailyTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyTaskViewHolder(inflater.inflate(R.layout.item_daily_action, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DailyTaskViewHolder holder, int position) {
        holder.titleView.setText("每日活动");
        holder.taskList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        List<Task> tasks = new ArrayList<>();
        if (taskList != null) {
            for (TaskResponse response : taskList) {
                if (response.getTaskItemList() != null) {
                    tasks.addAll(response.getTaskItemList());
                }
            }
        }
        ChildTaskAdapter childTaskAdapter = new ChildTaskAdapter(tasks, appContext);
        holder.taskList.setAdapter(childTaskAdapter);
        ItemClickHelper.attach(holder.taskList).setOnItemClickListener(new ItemClickHelper.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) throws ParseException {
                AppPreferences.markMakeMoneyClicked();
                if (UserManager.getUserSession().isGuest()) {
                    LoginActivity.start(appContext);
                    EventTracker.track("userLoginShow", new String[]{"pageEnter", "myTabPage"});
                } else if (position < ((ChildTaskAdapter) parent.getAdapter()).data.size()) {
                    // A task row of the list shown now (a listener of an earlier bind may get the
                    // tap): the page that lists it acts on it (TaskEvent).
                    EventBus.getDefault().post(new TaskEvent(((ChildTaskAdapter) parent.getAdapter()).data.get(position)));
                } else {
                    if (clickListener != null)
                        clickListener.onItemClick(position);
                }
            }
        });
        childTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class DailyTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView taskList;

        public DailyTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            taskList = itemView.findViewById(R.id.rv_daily_task_list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
