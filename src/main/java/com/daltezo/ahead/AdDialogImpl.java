/*
 * Maps an in-app dialog bean to the dialog controller that shows it. createAdController tests the
 * bean's runtime type against each listed bean class in order, and the first match picks the
 * controller class. Each controller gets the typed bean and this dialog. For gift beans the style
 * is drawn at random, weighted by per-style rates from the cached in-app ad configuration for the
 * bean's ad scene.
 */
package com.daltezo.ahead;

import android.app.Activity;

import com.obterel.xy.bean.AddCoinAdBean;
import com.obterel.xy.bean.CashRedBagBean;
import com.obterel.xy.bean.DebrisCollectionBean;
import com.obterel.xy.bean.DebrisFreeBean;
import com.obterel.xy.bean.GiftDialogAdBean;
import com.obterel.xy.bean.NewUserAddCoinAdBean;
import com.obterel.xy.bean.RedEnvelopeCoinAdBean;
import com.obterel.xy.bean.ResultMessageAdBean;
import com.obterel.xy.bean.SignInAdBean;
import com.obterel.xy.bean.WatchVideoDialogBean;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;

public class AdDialogImpl extends InAppAdDialog {


    public AdDialogImpl(Activity activity, IDialogAdBean bean, int action) {
        super(activity, bean, action);
    }

    @Override
    public AdDialog createAdController(IDialogAdBean bean) {

        AdDialog controller = null;

        if (bean instanceof AddCoinAdBean) {
            controller = new RewardPopupScene((AddCoinAdBean) bean, this);

        } else if (bean instanceof ResultMessageAdBean) {
            controller = new ResultMessageDialog((ResultMessageAdBean) bean, this);

        } else if (bean instanceof GiftDialogAdBean) {
            // 按配置中各样式的比例随机选择弹窗样式
            int dialogType = 0;

            // The lookup is keyed by the in-app ad type and the bean's scene. When there is no
            // entry, the style stays 0, which is the default gift dialog.
            AdConfig.AdInfo adInfo = AdCacheManager.getInstance().getAdInfo(AdCacheManager.TYPE_IN_APP_AD, bean.getAdScene());

            if (adInfo != null) {
                int min = 0; //左边界
                // Each style's rate is the width of its own slice of the range 0 to 99. Each bound
                // adds one more rate to the one before it, so the slices follow each other without
                // gaps.
                int oneMax = adInfo.getStyleOneRate(); //[0,oneMax)为样式1的值域
                int twoMax = oneMax + adInfo.getStyleTwoRate(); //[oneMax,twoMax)为样式2的值域
                int threeMax = twoMax + adInfo.getStyleThreeRate(); //[twoMax,threeMax)为样式3的值域
                int fourMax = threeMax + adInfo.getStyleFourRate();//[threeMax,fourMax)为样式4的值域
                // roll is a whole number from 0 to 99. Example: rates 40, 30, 20 and 10 give the
                // slices [0,40), [40,70), [70,90) and [90,100), so a roll of 75 picks style 2.
                int roll = (int) (Math.random() * 100);
                // If the rates add up to less than 100, a roll at or past fourMax matches no
                // branch and keeps style 0.
                if (roll >= min && roll < oneMax) {
                    dialogType = 0;

                } else if (roll >= oneMax && roll < twoMax) {
                    dialogType = 1;

                } else if (roll >= twoMax && roll < threeMax) {
                    dialogType = 2;

                } else if (roll >= threeMax && roll < fourMax) {
                    dialogType = 3;
                }
            }

            // dialogType can only hold 0 to 3, so one of these cases always sets the controller.
            switch (dialogType) {
                case 0:
                    controller = new GiftDefaultDialog((GiftDialogAdBean) bean, this);
                    break;
                case 1:
                    controller = new GiftSpecialDialog((GiftDialogAdBean) bean, this);
                    break;
                case 2:
                    controller = new GiftRedEnvelopeDialog((GiftDialogAdBean) bean, this);
                    break;
                case 3:
                    controller = new AdDialogView((GiftDialogAdBean) bean, this);
                    break;
            }

        } else if (bean instanceof SignInAdBean) {
            // 签到
            controller = new SignInDialog((SignInAdBean) bean, this);

        } else if (bean instanceof WatchVideoDialogBean) {
            controller = new WatchVideoDialog((WatchVideoDialogBean) bean, this);

        } else if (bean instanceof RedEnvelopeCoinAdBean) {
            controller = new RedEnvelopeCoinDialog((RedEnvelopeCoinAdBean) bean, this);

        } else if (bean instanceof NewUserAddCoinAdBean) {
            controller = new NewUserDoubleCoinDialog((NewUserAddCoinAdBean) bean, this);

        } else if (bean instanceof DebrisCollectionBean) {
            controller = new DebrisCollectionDialog((DebrisCollectionBean) bean, this);
        } else if (bean instanceof DebrisFreeBean) {
            controller = new DebrisFreeDialog((DebrisFreeBean) bean, this);
        } else if(bean instanceof CashRedBagBean) {
            controller = new CashRedBagAdPage((CashRedBagBean) bean, this);
        }

        // Returns null when the bean matches none of the listed types.
        return controller;
    }


}
