/*
 * Keeps one record per day of which of eight food categories the user has eaten, stored through
 * HealthyDietModel and shown as two lists. loadFoodList fetches today's record, creating and
 * inserting a default one when none exists, then splits its foods into unfinished and finished
 * view items. updateFoodStatus changes one food's status and the record's overall flag, saves the
 * record and reloads the lists. Records are keyed by the time value of the Date returned for the
 * pattern yyyyMMdd. Food signs double as indexes into the name and icon arrays, so the arrays and
 * the sign values must stay aligned.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.FoodItem;
import com.daltezo.ahead.HealthyDietContract;
import com.daltezo.ahead.HealthyDietView;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ToastUtils;
import com.example.libmarketui.bean.FoodInformationBean;
import com.daltezo.ahead.bean.db.HealthyDietBean;
import com.daltezo.ahead.mvp.model.HealthyDietModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Healthy eating presenter.
 * Stores the daily food list in the local database and shows its progress.
 */
public class HealthyDietPresenter extends BasePresenter<HealthyDietView>
        implements HealthyDietContract {

    // The 8 food categories
    public String[] foodNames = {
        "米/面", "粗粮", "肉/蛋/奶",
        "蔬菜", "水果", "坚果",
        "水产", "豆制品"
    };

    /**
     * Indexed by food sign, in the same order as foodNames. A sign outside 0 to 7 throws inside
     * loadFoodList's try block, and the lists are not shown.
     */
    public int[] foodIconIds = {
        R.drawable.icon_grain,
        R.drawable.icon_coarse,
        R.drawable.icon_protein,
        R.drawable.icon_vegetable,
        R.drawable.icon_fruit,
        R.drawable.icon_nuts,
        R.drawable.icon_water,
        R.drawable.icon_legume
    };

    public HealthyDietPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void loadFoodList() {
        try {
            // updateFoodStatus computes the key the same way, so the record found here is the one
            // it later edits.
            Date today = DateFormatter.currentDate("yyyyMMdd");
            HealthyDietBean dietBean = HealthyDietModel.getInstance(getContext())
                    .queryByDate(Long.valueOf(today.getTime()));

            // When today has no record, all eight defaults are created unfinished with the overall
            // flag false, and the record is inserted before display.
            if (dietBean == null) {
                // First time today: create the default food list
                dietBean = new HealthyDietBean();
                dietBean.setDate(today.getTime());
                dietBean.setNutritionalIndicators(false);
                dietBean.setLowFatFruitsAndVegetables(createDefaultFoods());
                HealthyDietModel.getInstance(getContext()).insert(dietBean);
            }

            List<FoodInformationBean> foods = dietBean.getLowFatFruitsAndVegetables();
            Logger2.debug("QUERY_FOOD", "list:" + foods);

            List<FoodItem> unfinished = new ArrayList<>();
            List<FoodItem> finished = new ArrayList<>();

            for (FoodInformationBean item : foods) {
                FoodItem food = new FoodItem();
                // The sign selects the icon, so sign 3 uses the fourth drawable.
                food.setIconId(foodIconIds[item.getFoodSign()]);
                food.setName(item.getFoodInformation());
                food.setSign(item.getFoodSign());
                food.setFinished(item.isFoodStatus());
                food.setViewType(0);

                if (item.isFoodStatus()) {
                    finished.add(food);
                } else {
                    unfinished.add(food);
                }
            }

            // Placeholder item (view type 1) when every food is finished
            if (unfinished.isEmpty()) {
                // When every food is finished, one item with view type 1 and no name or icon fills
                // the unfinished list, so that list is never empty.
                FoodItem doneButton = new FoodItem();
                doneButton.setViewType(1);
                unfinished.add(doneButton);
            }

            // An exception anywhere in this block skips this call, and the catch below ignores it.
            getAttachedView().showFoodLists(unfinished, finished);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * foodItem carries the sign and the new finished state. alreadyCompleted is stored as the
     * record's overall flag and decides which feedback is shown.
     */
    public void updateFoodStatus(FoodItem foodItem, boolean alreadyCompleted) {
        try {
            Date today = DateFormatter.currentDate("yyyyMMdd");
            HealthyDietBean dietBean = HealthyDietModel.getInstance(getContext())
                    .queryByDate(Long.valueOf(today.getTime()));

            // When there is no record for today, nothing is saved or reloaded.
            if (dietBean == null) return;

            dietBean.setNutritionalIndicators(alreadyCompleted);

            // Update the specific food item status
            List<FoodInformationBean> foods = dietBean.getLowFatFruitsAndVegetables();
            for (FoodInformationBean food : foods) {
                // Only the first food with a matching sign is changed. With no match, the record
                // is still saved with the new flag.
                if (food.getFoodSign() == foodItem.getSign()) {
                    food.setFoodStatus(foodItem.isFinished());
                    break;
                }
            }

            Logger2.debug("QUERY_FOOD", "bean:" + dietBean + "===isFinish:" + alreadyCompleted);
            HealthyDietModel.getInstance(getContext()).update(dietBean);

            // A completed day shows the finished view. Otherwise a toast appears only when this
            // item was marked finished.
            if (alreadyCompleted) {
                getAttachedView().showFinished();
            } else {
                if (foodItem.isFinished()) {
                    ToastUtils.show("此项营养目标已完成");
                }
            }

            // Reloads from storage so both lists show the saved record.
            loadFoodList();
        } catch (Exception e) {
            // ignore
        }
    }

    public final List<FoodInformationBean> createDefaultFoods() {
        List<FoodInformationBean> list = new ArrayList<>();
        // Creates signs 0 to 7 in order, each named from foodNames at the same index.
        for (int i = 0; i < 8; i++) {
            FoodInformationBean bean = new FoodInformationBean();
            bean.setFoodStatus(false); // not eaten yet
            bean.setFoodSign(i);
            bean.setFoodInformation(foodNames[i]);
            list.add(bean);
        }
        return list;
    }
}
