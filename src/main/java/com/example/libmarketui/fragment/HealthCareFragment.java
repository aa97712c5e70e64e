/*
 * A tabbed list screen for health articles. initView sets up the list adapter and three tab
 * headers. A tab click goes through onClick to tabForView, which records the tab index in
 * selectedTab and returns its label. selectTab then restyles all tabs and asks the presenter for
 * that index's list. Tapping a list item opens HealthCareDetailActivity for that entry. The
 * presenter must already exist when initView runs, because the first selectTab call there uses it.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.activity.HealthCareDetailActivity;
import com.example.libmarketui.bean.HealthInfoBean;
import com.example.libmarketui.presenter.HealthCarePresenter;
import com.example.libmarketui.widget.BottomListenerRecycler;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.HealthCareView;
import com.daltezo.ahead.HealthInfoAdapter;

import java.util.List;

/**
 * 功能：养生
 */

public class HealthCareFragment extends BaseMvpFragment implements HealthCareView, View.OnClickListener {


	/**
	 * Created in initPresenters; selectTab needs it to fetch the list for a tab.
	 */
	public HealthCarePresenter presenter;
	public BottomListenerRecycler recyclerView;
	public HealthInfoAdapter adapter;
	/**
	 * Index 0–2 into tabViews; only tabForView writes it and selectTab reads it.
	 */
	public int selectedTab = 0;
	public SwipeRefreshLayout refreshLayout;
	public TextView nameView;
	/**
	 * tabViews and lineViews are parallel: index i is the label and the underline of the same tab.
	 */
	public TextView[] tabViews;
	public View[] lineViews;

	public static HealthCareFragment newInstance() {
		Bundle bundle = new Bundle();
		HealthCareFragment fragment = new HealthCareFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this)
				.statusBarView(R.id.status_bar_view)
				.statusBarDarkFont(true)
				.init();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_health_care_layout;
	}


	@Override
	public void initView(View view) {
		recyclerView = (BottomListenerRecycler) view.findViewById(R.id.rv_news);
		nameView = view.findViewById(R.id.tv_name);
		refreshLayout = view.findViewById(R.id.swipe_refresh);
		// Pull-to-refresh is switched off, so the layout only wraps the list.
		refreshLayout.setEnabled(false);
		nameView.setText("养生");
		adapter = new HealthInfoAdapter();
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
				// Reads from the fragment's adapter field rather than the callback's adapter
				// parameter.
				HealthInfoBean itemBean = HealthCareFragment.this.adapter.getItem(position);
				HealthCareDetailActivity.startActivity(getActivity(), itemBean);
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		adapter.bindToRecyclerView(recyclerView);
		//选项卡设置
		tabViews = new TextView[3];
		tabViews[0] = view.findViewById(R.id.tv_sports);
		tabViews[1] = view.findViewById(R.id.tv_food);
		tabViews[2] = view.findViewById(R.id.tv_season);

		lineViews = new View[3];
		lineViews[0] = view.findViewById(R.id.v_line_sport);
		lineViews[1] = view.findViewById(R.id.v_line_food);
		lineViews[2] = view.findViewById(R.id.v_line_season);

		view.findViewById(R.id.rl_sports).setOnClickListener(this);
		view.findViewById(R.id.rl_food).setOnClickListener(this);
		view.findViewById(R.id.rl_season).setOnClickListener(this);

		// Highlights the first tab; because selectedTab is still 0, this also loads the first
		// list.
		selectTab(tabViews[0]);
	}

	@Override
	public void initPresenters(List<BasePresenter> presenters) {
		presenter = new HealthCarePresenter(getActivity());
		presenters.add(presenter);
	}

	@Override
	public void initData(View view) {
		// The bottom-reached callback is empty, so scrolling to the end loads nothing more.
		recyclerView.setOnBottomCallback(new BottomListenerRecycler.OnBottomListener() {
			@Override
			public void onBottomReached() {

			}
		});
	}

	@Override
	public void setupListeners() {

	}


	public void selectTab(TextView tab) {
		// A null tab, for example from tabForView on an unknown view, leaves both the styling and
		// the list unchanged.
		if (tab == null || tabViews == null || tabViews.length == 0) {
			return;
		}
		for (int i = 0; i < tabViews.length; i++) {
			// Tabs are matched by view id, not by reference.
			boolean selected = tabViews[i].getId() == tab.getId();
			tabViews[i].setTextColor(getResources().getColor(selected ? R.color.emotion_tab_text_color_sel : R.color.emotion_tab_text_color_nor));
			lineViews[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
			// Reports the same visibility change to the GrowingIO agent.
			VdsAgent.onSetViewVisibility(lineViews[i], selected ? View.VISIBLE : View.INVISIBLE);
		}
		// The list index comes from selectedTab, not from the tab argument, so callers must set
		// selectedTab first, as tabForView does.
		adapter.setNewData(presenter.getHealthInfoList(selectedTab));
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		TextView tv = tabForView(v);
		selectTab(tv);
	}

	/**
	 * Maps a clicked container (rl_*) to its label TextView and, as a side effect, stores its
	 * index in selectedTab.
	 */
	public final TextView tabForView(View v) {
		if (v != null && tabViews != null && tabViews.length > 0) {
			int id = v.getId();
			// library R ids are not constants, so no switch here
			if (id == R.id.rl_sports) {
				selectedTab = 0;
				return tabViews[0];
			}
			if (id == R.id.rl_food) {
				selectedTab = 1;
				return tabViews[1];
			}
			if (id == R.id.rl_season) {
				selectedTab = 2;
				return tabViews[2];
			}
		}
		// An unmatched id leaves selectedTab as it was.
		return null;
	}
}
