/*
 * Shows task rows in a RecyclerView from a list handed in at construction. When the list has
 * tasks, each row shows the task's name, its current/max count and its coin value with a plus
 * sign. When the list is null or empty, exactly two hard-coded rows appear instead. Every
 * construction also asks UserManager to refresh.
 */
package com.daltezo.ahead.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.response.Task;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The task rows: the tasks passed in, each with its coins and progress; with no tasks, the two
 * fixed rows (idiom game, quiz).
 */
public class ChildTaskAdapter extends RecyclerView.Adapter<ChildTaskAdapter.ChildTaskViewHolder> {
	public LayoutInflater inflater;
	/**
	 * Held by reference and read by both getItemCount and onBindViewHolder, so whoever changes it
	 * must notify the adapter.
	 */
	public List<Task> data;

	public ChildTaskAdapter(List<Task> data, Context context) {
		this.data = data;
		// The inflater is taken once from the constructor's context and reused by every
		// onCreateViewHolder call.
		inflater = LayoutInflater.from(context);
		Pattern.compile("[\u4e00-\u9fa5]");
		UserManager.getInstance().refresh();
	}

	@Override
	public void onBindViewHolder(@NonNull ChildTaskViewHolder childTaskViewHolder, int i) {
		if (data != null && !data.isEmpty()) {
			Task task = data.get(i);
			childTaskViewHolder.tvTaskTitle.setText(task.getTaskName());
			// For example, a current count of 2 and a maximum of 5 show as "2/5".
			childTaskViewHolder.tvTaskDesc.setText(task.getCurrentCount() + "/" + task.getTaskMaxCount());
			// For example, a coin value of 30 shows as "+30".
			childTaskViewHolder.tvTaskCoin.setText("+" + task.getTaskCoin());
			return;
		}
		// The fixed rows set the icon, title, description and action text. The default branch is
		// not reached while getItemCount returns 2 in this mode.
		switch (i) {
			case 0:
				childTaskViewHolder.ivTaskIcon.setImageResource(2131231447);
				childTaskViewHolder.tvTaskTitle.setText("疯狂猜成语");
				childTaskViewHolder.tvTaskDesc.setText("成语闯关赚红包");
				childTaskViewHolder.tvTaskCoin.setText("猜一猜");
				break;
			case 1:
				childTaskViewHolder.ivTaskIcon.setImageResource(2131231448);
				childTaskViewHolder.tvTaskTitle.setText("趣味答题王");
				childTaskViewHolder.tvTaskDesc.setText("答得多，金币赚得多");
				childTaskViewHolder.tvTaskCoin.setText("去答题");

				break;
			default:
				break;
		}
	}

	@NonNull
	@Override
	public ChildTaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new ChildTaskViewHolder(inflater.inflate(2131493115, viewGroup, false));
	}

	@Override
	public int getItemCount() {
		// With no tasks, two rows, matching the two fixed cases in onBindViewHolder.
		return data != null && !data.isEmpty() ? data.size() : 2;
	}

	public class ChildTaskViewHolder extends RecyclerView.ViewHolder {

		@BindView(2131296870)
		public ImageView ivTaskIcon;
		@BindView(2131296775)
		public ImageView ivGoldIcon;
		@BindView(2131298372)
		public TextView tvTaskTitle;
		@BindView(2131298371)
		public TextView tvTaskDesc;
		@BindView(2131296387)
		public LinearLayout cardViewGetCoin;
		@BindView(2131298370)
		public TextView tvTaskCoin;


		public ChildTaskViewHolder(@NonNull View itemView) {
			super(itemView);
			// Fills the @BindView fields from itemView through the matching view-binding class,
			// which throws if any id is missing.
			ButterKnife.bind(this, itemView);
		}
	}
}
