package com.daltezo.ahead.widget;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.bean.WalkStepTipsBean;
import com.daltezo.ahead.bean.response.ConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The dashboard's step tip: the reward of the next step level comes from the step count.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardArcViewTest {

    public static ConfigResponse.StepRewardCfgBean.CfgListBean level(int steps, int coins) {
        ConfigResponse.StepRewardCfgBean.CfgListBean level = new ConfigResponse.StepRewardCfgBean.CfgListBean();
        level.stepNum = steps;
        level.rewardCoin = coins;
        return level;
    }

    @Test
    public void theNextLevelAndItsCoinsFollowTheStepCount() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        DashboardArcView arc = new DashboardArcView(RuntimeEnvironment.getApplication());
        ConfigResponse.StepRewardCfgBean cfg = new ConfigResponse.StepRewardCfgBean();
        cfg.cfgList = new ArrayList<>();
        cfg.cfgList.add(level(5000, 50));
        cfg.cfgList.add(level(1000, 10));
        cfg.cfgList.add(level(3000, 30));

        WalkStepTipsBean tips = arc.buildStepTips(cfg, 2000, 2000);
        assertEquals(3000, tips.rewardStep);
        assertEquals(1000, tips.getLastStep());
        assertEquals("还差1000步领30金币，加油加油！", tips.getMessage());
        assertEquals(5000, tips.getMaxRewardStep());

        // Exactly at a level it is reached: the claim names it and the tip the next one.
        WalkStepTipsBean reached = arc.buildStepTips(cfg, 1000, 3000);
        assertEquals(3000, reached.getLastStep());
        assertEquals("还差2000步领50金币，加油加油！", reached.getMessage());
        assertEquals(1000, arc.buildStepTips(cfg, 1000, 1000).getLastStep());

        WalkStepTipsBean done = arc.buildStepTips(cfg, 5000, 6000);
        assertEquals(0, done.rewardStep);
        assertEquals("已达成5000步，快去领金币吧！", done.getMessage());
    }
}
