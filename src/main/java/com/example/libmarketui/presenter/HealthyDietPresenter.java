package com.example.libmarketui.presenter;

import android.content.Context;

import com.example.libmarketui.R;
import com.example.libmarketui.bean.FoodInformationBean;
import com.example.libmarketui.model.HealthyDietModel;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.FoodItem;
import com.daltezo.ahead.HealthyDietContract;
import com.daltezo.ahead.HealthyDietEntity;
import com.daltezo.ahead.HealthyDietView;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthyDietPresenter extends BasePresenter<HealthyDietView> implements HealthyDietContract {
    /**
     * foodNames and foodIcons are parallel arrays indexed by food sign 0 to 7; both must keep the
     * same order and length of eight.
     */
    public String[] foodNames = {"米/面", "粗粮", "肉/蛋/奶", "蔬菜", "水果", "坚果", "水产", "豆制品"};
    public int[] foodIcons = {
            R.drawable.ic_refined_grain,
            R.drawable.ic_coarse_grains,
            R.drawable.ic_protein,
            R.drawable.ic_vegetable,
            R.drawable.ic_fruit,
            R.drawable.ic_nut,
            R.drawable.ic_aquatic_product,
            R.drawable.ic_bean_products};

    public HealthyDietPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void loadFoodList() {
        // Loads today's record, or creates and stores an eight-item default, then splits the foods
        // into done and not-done lists for the view. Any exception is swallowed, leaving the view
        // unchanged.
        try {
            Date date = DateFormatter.currentDate("yyyyMMdd");
            HealthyDietEntity bean = HealthyDietModel.getInstance(getContext()).getHealthyDietByDate(date.getTime());
            if (bean == null) {
                bean = new HealthyDietEntity();
                bean.setDate(date.getTime());
                bean.setNutritionalIndicators(false);
                bean.setLowFatFruitsAndVegetables(createDefaultFoodList());
                HealthyDietModel.getInstance(getContext()).insertHealthyDiet(bean);
            }

            List<FoodInformationBean> list = bean.getLowFatFruitsAndVegetables();

            Logger2.log("QUERY_FOOD", "list:" + list);
            List<FoodItem> uncompletedGoals = new ArrayList<>();
            List<FoodItem> completedGoals = new ArrayList<>();
            for (FoodInformationBean info : list) {
                FoodItem item = new FoodItem();
                // The food sign indexes foodIcons directly, so a stored sign outside 0 to 7 throws
                // and aborts the whole load.
                item.setIconRes(foodIcons[info.getFoodSign()]);
                item.setName(info.getFoodInformation());
                item.setSign(info.getFoodSign());
                item.setStatus(info.isFoodStatus());
                item.setType(0);
                if (info.isFoodStatus()) {
                    completedGoals.add(item);
                } else {
                    uncompletedGoals.add(item);
                }
            }
            // When every goal is done, a single type 1 item fills the pending list so the view can
            // show a finished state instead of an empty list.
            if (uncompletedGoals.isEmpty()) {
                FoodItem goal = new FoodItem();
                goal.setType(1);
                uncompletedGoals.add(goal);
            }

            ((HealthyDietView) getAttachedView()).showFoodLists(uncompletedGoals, completedGoals);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing unless today's record already exists, which loadFoodList normally creates
     * first.
     */
    @Override
    public void updateFoodStatus(FoodItem foodItem, boolean isFinish) {
        try {
            Date date = DateFormatter.currentDate("yyyyMMdd");
            HealthyDietEntity bean = HealthyDietModel.getInstance(getContext()).getHealthyDietByDate(date.getTime());
            if (bean != null) {
                // isFinish is stored for the whole day, separately from the single item's status.
                bean.setNutritionalIndicators(isFinish);
                List<FoodInformationBean> list = bean.getLowFatFruitsAndVegetables();
                for (FoodInformationBean info : list) {
                    // Matches on food sign and stops at the first hit; the new status comes from
                    // the item, not from isFinish.
                    if (info.getFoodSign() == foodItem.getSign()) {
                        info.setFoodStatus(foodItem.isStatus());
                        break;
                    }
                }

                Logger2.log("QUERY_FOOD", "bean:" + bean + "===isFinish:" + isFinish);
                HealthyDietModel.getInstance(getContext()).updateHealthyDiet(bean);
                if (isFinish) {
                    getAttachedView().showFinished();
                } else {
                    if (foodItem.isStatus()) {
                        ToastUtils.show("此项营养目标已完成");
                    }
                }

                // Reloads so both lists reflect the change.
                loadFoodList();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds signs 0 through 7 in the same order as foodNames and foodIcons, all unfinished.
     */
    public final List<FoodInformationBean> createDefaultFoodList() {
        List<FoodInformationBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            FoodInformationBean bean = new FoodInformationBean();
            bean.setFoodStatus(false);
            bean.setFoodSign(i);
            bean.setFoodInformation(foodNames[i]);
            list.add(bean);
        }
        return list;
    }
}
