package com.daltezo.ahead.bean.enumlation;

/**
 * Where a coin record comes from; name is the text the record shows.
 */
public enum CoinRecordFromWhere {
    FROM_CARD("刮刮卡"),
    FROM_DEBRIS("碎片抽奖"),
    FROM_EXTERNALTASKREWARD("外链任务奖励"),
    FROM_FINISH_TARGET_STEP("步数达标奖励"),
    FROM_GET_MONEY("金币提现"),
    FROM_IDIOMGAME("成语闯关"),
    FROM_IDIOMGAME_EXTRA("成语闯关额外奖励"),
    FROM_INSTALL_TASK("安装任务奖励"),
    FROM_MINE_PACKET("浮层奖励"),
    FROM_PERMISSION("权限奖励"),
    FROM_SIGN("签到"),
    FROM_SIGN_DOUBLE("签到奖励翻倍"),
    FROM_STEP_BUBBLE("步数气泡"),
    FROM_TURNTABLE_EXTRA("转盘额外奖励"),
    FROM_WACTH_VIDEO("看视频奖励"),
    fROM_NEW_USER("新用户奖励"),
    fROM_NEW_USER_DOUBLE("新用户奖励翻倍");

    public final String name;

    CoinRecordFromWhere(String name) {
        this.name = name;
    }
}
