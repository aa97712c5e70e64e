/*
 * A screen combining a water-intake tracker with a diet checklist. The cup volume stored in
 * BmiStorage fills an input field, and amountWatcher validates and saves edits, but only while the
 * field has focus. The drink button adds the cup volume to today's record and refreshes both
 * counters. Each time the screen becomes visible, the presenter reloads the food list and returns
 * it through showFoodLists. Toggling an item's checkbox is passed on through updateFoodStatus.
 */
package com.example.libmarketui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.bean.DrinkBean;
import com.example.libmarketui.presenter.HealthyDietPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.BmiStorage;
import com.daltezo.ahead.DietAdapter;
import com.daltezo.ahead.FoodItem;
import com.daltezo.ahead.HealthyDietView;
import com.daltezo.ahead.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：运动-饮食
 */

public class MoveDietFragment extends BaseMvpFragment implements HealthyDietView {

	public EditText amountInput;
	public TextView drinkValueView;

	public TextView drinkCountView;

	public RecyclerView recyclerView;

	public Button drinkButton;
	/**
	 * Cup volume in ml; loaded in initView, changed by amountWatcher, and added once per drink
	 * button press.
	 */
	public int waterAmount = 0;

	/**
	 * Built lazily and reused by showFoodLists, which clears and refills it.
	 */
	public List<FoodItem> items;
	public HealthyDietPresenter presenter;
	public DietAdapter adapter;

	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		// When the keyboard closes, focus is requested on the root view so the input can lose
		// focus, which detaches amountWatcher.
		ImmersionBar.with(this).
				statusBarDarkFont(true).
				keyboardEnable(true).
				setOnKeyboardListener(new OnKeyboardListener() {
					@Override
					public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
						if (!isPopup) {
							getView().requestFocus();
						}

					}
				}).init();
	}

	public final void updateDrinkDisplay() {
		// A null record leaves the labels as they were; otherwise a value of 500 shows as "500ml".
		DrinkBean drinkBean = BmiStorage.getTodayDrink();
		if (drinkBean != null) {
			drinkValueView.setText(String.format("%dml", drinkBean.getDrinkValue()));
			drinkCountView.setText(String.valueOf(drinkBean.getDrinkTimer()));
		}
	}

	public TextWatcher amountWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// Empty or non-numeric text throws NumberFormatException, which is swallowed, so
				// clearing the field gives no toast.
				int v = Integer.parseInt(s.toString());
				// Saves only a new value between 50 and 2000. Typing "300" one character at a time
				// toasts on "3" and "30", then saves on "300". Re-entering the current value also
				// shows the toast.
				if (waterAmount != v && v >= 50 && v <= 2000
						) {
					waterAmount = v;
					BmiStorage.saveCupVolume(waterAmount);
				} else {
					ToastUtils.show("请输入正确的水杯容量");
				}
			} catch (Exception ex) {
			}
		}
	};

	@Override
	public void onVisible() {
		super.onVisible();
		// Reloads on each return to the screen so both the list and the drink totals reflect
		// changes made elsewhere.
		presenter.loadFoodList();
		updateDrinkDisplay();
	}

	public static MoveDietFragment newInstance() {
		Bundle bundle = new Bundle();
		MoveDietFragment fragment = new MoveDietFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_crazy_bmo_layout;
	}

	@Override
	public void initView(View view) {
		amountInput = view.findViewById(R.id.et_classes);
		drinkValueView = view.findViewById(R.id.tv_drink_value);
		drinkCountView = view.findViewById(R.id.tv_drink_count);
		recyclerView = view.findViewById(R.id.rv_diet_list);
		drinkButton = view.findViewById(R.id.btn_drink);
		drinkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Adds whatever waterAmount holds; a rejected edit leaves the previous valid
				// volume in place.
				BmiStorage.addDrink(waterAmount);
				updateDrinkDisplay();
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		adapter = new DietAdapter();
		adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemClickListener2() {
			@Override
			public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
				// Only the operate child view toggles the item; other child clicks are ignored.
				if (R.id.tv_operate_active == view.getId()) {
					DietAdapter dietAdapter = MoveDietFragment.this.adapter;
					FoodItem bean = dietAdapter.getItem(position);
					// The checked flag is flipped on the item itself before the presenter is told.
					bean.setChecked(!bean.isChecked());
					// The flag is true when the adapter holds at most one item: null, empty, or
					// size 1 (1 − 1 == 0). With 3 items it is false.
					presenter.updateFoodStatus(bean, dietAdapter.getData() == null
							|| dietAdapter.getData().isEmpty()
							|| (dietAdapter.getData().size() - 1) == 0);
				}
			}
		});
		recyclerView.setAdapter(adapter);
		// The initial setText runs before any watcher is attached, so it neither saves nor toasts.
		waterAmount = BmiStorage.getCupVolume();
		amountInput.setText(String.valueOf(waterAmount));
		// Attaching the watcher only while focused keeps programmatic text changes out of
		// validation.
		amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			@Instrumented
			public void onFocusChange(View v, boolean hasFocus) {
				VdsAgent.onFocusChange(this, v, hasFocus);
				if (hasFocus) {
					amountInput.addTextChangedListener(amountWatcher);
				} else {
					amountInput.removeTextChangedListener(amountWatcher);
				}
			}
		});
	}

	@Override
	public void initPresenters(List<BasePresenter> presenters) {
		presenter = new HealthyDietPresenter(getContext());
		presenters.add(presenter);
	}

	@Override
	public void initData(View view) {
	}

	@Override
	public void setupListeners() {
	}

	@Override
	public void showFinished() {
	}

	@Override
	public void showFoodLists(List<FoodItem> foodList, List<FoodItem> siteFoodList) {
		if (items == null) {
			items = new ArrayList<>();
		}
		items.clear();
		// foodList entries come first, then siteFoodList; a null or empty list is skipped.
		if (foodList != null && !foodList.isEmpty()) {
			items.addAll(foodList);
		}
		if (siteFoodList != null && !siteFoodList.isEmpty()) {
			items.addAll(siteFoodList);
		}
		adapter.setNewData(items);
	}
}
