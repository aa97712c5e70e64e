/*
 * Collects dialog ad settings through chained setters, then turns them into a scene-specific ad
 * bean, either inside a new AdDialogImpl via build() or rebound onto an existing InAppAdDialog via
 * update(). Both paths go through buildBean. It switches on the scene type given to the
 * constructor and picks the bean class for that scene, reusing the passed-in bean when it already
 * has that class. It fills in fixed per-scene values, selected builder fields and values from
 * SdkLauncher's config, then copies a shared set of fields onto the bean. Setters only record
 * values in fields, so they must run before build() or update(); later changes reach a bean only
 * when buildBean runs again.
 */
package com.daltezo.ahead;

import android.app.Activity;

import com.obterel.xy.bean.AddCoinAdBean;
import com.obterel.xy.bean.CashRedBagBean;
import com.obterel.xy.bean.CoinResultAdBean;
import com.obterel.xy.bean.DebrisCollectionBean;
import com.obterel.xy.bean.DebrisFreeBean;
import com.obterel.xy.bean.GiftDialogAdBean;
import com.obterel.xy.bean.NewUserAddCoinAdBean;
import com.obterel.xy.bean.RedEnvelopeCoinAdBean;
import com.obterel.xy.bean.ResultMessageAdBean;
import com.obterel.xy.bean.SignInAdBean;
import com.obterel.xy.bean.WatchVideoDialogBean;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;

import java.util.Map;

/**
 * 对话框广告构建器
 */
public class DialogAdBuilder {
    /**
     * Copied onto every non-null bean by setDisplayStyle in the common tail of buildBean; stays 0
     * unless set.
     */
    public int displayStyle;
    /**
     * Read only by scene 127, where it is passed to setValue on the DebrisCollectionBean.
     */
    public double rewardRate;
    /**
     * Read only by scenes 126 and 132, where it becomes the red envelope bean's setRedeemed value.
     */
    public boolean bigAmountFlag;
    /**
     * Read only by scene 120, where it is passed to setClaimed on the NewUserAddCoinAdBean.
     */
    public boolean newUserFlag;
    /**
     * Set together with adSlotId by setAdSlotAndPlacement and copied onto every non-null bean; it
     * stays null if that setter is never called.
     */
    public String placementId;
    /**
     * Holds the very map the caller passed in, since setExtras assigns the reference without
     * copying, and hands that reference to each non-null bean.
     */
    public Map<String, String> extras;
    /**
     * Copied onto every non-null bean through setShowCount in the common tail.
     */
    public int showCount;
    /**
     * Passed to setRewardType in scenes 100, 102, 104, 121, 122, 131 and 130; other scenes ignore
     * it.
     */
    public int maxShowCount;
    /**
     * The most widely read field: most scenes pass it to setCoins. In scene 108 a positive value
     * also chooses the coin branch over the step branch, and scene 124 passes it to setAdReward
     * instead of setCoins.
     */
    public int coinCount;
    /**
     * Passed to setTripled in scenes 100, 102, 104, 121, 122, 131 and 130.
     */
    public int rewardLevel;
    /**
     * When positive, replaces the default setTimes value in scenes 102, 104, 121, 122, 131 and
     * 130; scene 105 passes it to setCoins instead. Zero or negative keeps the fixed default.
     */
    public int layoutResId;
    /**
     * Written each time scene 128 is built, so it holds the last DebrisFreeBean this builder
     * produced; with update() that is the dialog's own bean whenever the dialog already carried a
     * DebrisFreeBean.
     */
    public DebrisFreeBean debrisBean;
    /**
     * Only build() hands this to the new dialog through setCloseCallback; update() leaves the
     * existing dialog's callback as it was.
     */
    public InAppAdDialog.DialogCallback callback;
    // never assigned by this builder; read only by the step-count branch of scene 108
    public int stepCount;
    /**
     * Becomes the bean's source in scenes 110, 114, 115 and 125; if never set, those beans get a
     * null source.
     */
    public String sceneKey;
    /**
     * Passed to setDoubleCoins in every scene that reads it, for example 100, 102, 107, 111, 117,
     * 120 and 134.
     */
    public int rewardAmount;
    /**
     * Read only by the SignInAdBean scenes 107 and 117, where it is passed to setTimes.
     */
    public int targetCount;
    /**
     * Passed to setExtra in scenes 102, 121, 122, 131 and 130.
     */
    public int giftCount;
    /**
     * Set only by setAdSlotAndPlacement and copied onto every non-null bean by setAdSlotId.
     */
    public String adSlotId;
    /**
     * Read only by scenes 126 and 132, where it becomes the envelope id.
     */
    public String bannerText;
    /**
     * Read only by scene 127, where it is passed to setRatio.
     */
    public double pieceRatio;
    /**
     * When positive, replaces the fixed default title in scenes 100, 102, 104, 121, 122, 131 and
     * 130. Scenes 126 and 132 pass it unchecked to setBonusCoins instead.
     */
    public int customResId;
    /**
     * Holds either 0 or 100 when set through setRewardMultiplier; most coin scenes pass it to
     * setBonusCoins.
     */
    public int rewardMultiplier = 0;
    /**
     * Read only by scene 100 to choose between its two fixed setTimes values. No setter in this
     * class changes it, so it is assigned directly on the public field.
     */
    public boolean altLayout = false;
    /**
     * Used only by build(), as the first argument to the AdDialogImpl constructor.
     */
    public Activity hostActivity;
    /**
     * Chooses the case that buildBean runs. It also tells the shared cases apart: 122 versus 131,
     * and 126 versus 132.
     */
    public int sceneType;
    /**
     * The index given to the dialog, through the AdDialogImpl constructor in build() or setAdIndex
     * in update(); it starts equal to sceneType.
     */
    public int slotType;

    /**
     * Seeding slotType from sceneType means a builder made with scene 102 and no setSlotType call
     * gives the dialog index 102.
     */
    public DialogAdBuilder(Activity hostActivity, int sceneType) {
        this.hostActivity = hostActivity;
        this.sceneType = sceneType;
        this.slotType = this.sceneType;
    }

    public DialogAdBuilder setBigAmountFlag(boolean bigAmountFlag) {
        this.bigAmountFlag = bigAmountFlag;
        return this;
    }

    public DialogAdBuilder setTargetCount(int targetCount) {
        this.targetCount = targetCount;
        return this;
    }

    public DialogAdBuilder setShowCount(int showCount) {
        this.showCount = showCount;
        return this;
    }

    public DialogAdBuilder setCoinCount(int coinCount) {
        this.coinCount = coinCount;
        return this;
    }

    /**
     * Maps the flag to a fixed amount: true stores 100 and false stores 0, and the field also
     * starts at 0 when this setter is never called.
     */
    public DialogAdBuilder setRewardMultiplier(boolean multiply) {
        this.rewardMultiplier = multiply ? 100 : 0;
        return this;
    }

    public DialogAdBuilder setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
        return this;
    }

    public DialogAdBuilder setCustomResId(int customResId) {
        this.customResId = customResId;
        return this;
    }

    public DialogAdBuilder setRewardLevel(int rewardLevel) {
        this.rewardLevel = rewardLevel;
        return this;
    }

    /**
     * Negative values are ignored, so after setSlotType(-1) on a scene-102 builder slotType stays
     * 102, while setSlotType(5) makes it 5; zero is accepted.
     */
    public DialogAdBuilder setSlotType(int slotType) {
        if (slotType >= 0) {
            this.slotType = slotType;
        }
        return this;
    }

    public DialogAdBuilder setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
        return this;
    }

    public DialogAdBuilder setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    /**
     * Reads the dialog's current bean before rebinding, so buildBean can refill that same object
     * when its class matches the scene; otherwise a new bean replaces it. For a scene type with no
     * case, bindBean receives null. The dialog's index is set to slotType first.
     */
    public InAppAdDialog update(InAppAdDialog inAppAdDialog) {
        InAppAdDialog inAppAdDialog2 = inAppAdDialog;
        IDialogAdBean adBean = inAppAdDialog2.getAdBean();
        inAppAdDialog2.setAdIndex(this.slotType);
        inAppAdDialog2.bindBean(buildBean(adBean));
        return inAppAdDialog;
    }

    public DialogAdBuilder setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
        return this;
    }

    public DialogAdBuilder setBannerText(String bannerText) {
        this.bannerText = bannerText;
        return this;
    }

    public DialogAdBuilder setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
        return this;
    }

    public DialogAdBuilder setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public DialogAdBuilder setNewUser(boolean newUserFlag) {
        this.newUserFlag = newUserFlag;
        return this;
    }

    public DialogAdBuilder setRewardRate(double rewardRate) {
        this.rewardRate = rewardRate;
        return this;
    }

    public DialogAdBuilder setCallback(InAppAdDialog.DialogCallback dialogCallback) {
        this.callback = dialogCallback;
        return this;
    }

    /**
     * Both values are replaced together, so passing null for one clears it even if it was set
     * before.
     */
    public DialogAdBuilder setAdSlotAndPlacement(String adSlotId, String placementId) {
        this.adSlotId = adSlotId;
        this.placementId = placementId;
        return this;
    }

    /**
     * Stores the caller's map reference; the map is not copied here.
     */
    public DialogAdBuilder setExtras(Map<String, String> map) {
        this.extras = map;
        return this;
    }

    public DialogAdBuilder setPieceRatio(double pieceRatio) {
        this.pieceRatio = pieceRatio;
        return this;
    }

    /**
     * Passes null to buildBean, and instanceof is false for null, so every case creates a fresh
     * bean. For an unknown scene type the dialog is constructed with a null bean. The close
     * callback is attached only on this path.
     */
    public InAppAdDialog build() {
        IDialogAdBean buildBean = buildBean((IDialogAdBean) null);
        InAppAdDialog adDialogImpl = new AdDialogImpl(this.hostActivity, buildBean, this.slotType);
        adDialogImpl.setCloseCallback(this.callback);
        return adDialogImpl;
    }

    /**
     * Picks a bean for the current sceneType, reusing the given bean only when it is already of
     * the class that case needs. It fills it with fixed strings, masks and defaults, builder
     * fields and SdkLauncher config values, then applies the common fields. It returns null for
     * any scene type without a case.
     */
    public final IDialogAdBean buildBean(IDialogAdBean iDialogAdBean) {
        AddCoinAdBean addCoinAdBean;
        NewUserAddCoinAdBean newUserAddCoinAdBean;
        AddCoinAdBean addCoinAdBean2;
        AddCoinAdBean addCoinAdBean3;
        AddCoinAdBean addCoinAdBean4;
        AddCoinAdBean addCoinAdBean5;
        AddCoinAdBean addCoinAdBean6;
        AddCoinAdBean addCoinAdBean7;
        AddCoinAdBean addCoinAdBean8;
        AddCoinAdBean addCoinAdBean9;
        AddCoinAdBean addCoinAdBean10;
        IDialogAdBean iDialogAdBean2;
        AddCoinAdBean addCoinAdBean11;
        AddCoinAdBean addCoinAdBean12;
        AddCoinAdBean addCoinAdBean13;
        AddCoinAdBean addCoinAdBean14;
        NewUserAddCoinAdBean newUserAddCoinAdBean2;
        AddCoinAdBean addCoinAdBean15;
        AddCoinAdBean addCoinAdBean16;
        AddCoinAdBean addCoinAdBean17;
        AddCoinAdBean addCoinAdBean18;
        AddCoinAdBean addCoinAdBean19;
        AddCoinAdBean addCoinAdBean20;
        DebrisFreeBean debrisFreeBean;
        AddCoinAdBean addCoinAdBean21;
        AddCoinAdBean addCoinAdBean22;
        AddCoinAdBean addCoinAdBean23;
        AddCoinAdBean addCoinAdBean24;
        AddCoinAdBean addCoinAdBean25;
        AddCoinAdBean addCoinAdBean26;
        AddCoinAdBean addCoinAdBean27;
        AddCoinAdBean addCoinAdBean28;
        ResultMessageAdBean resultMessageAdBean;
        AddCoinAdBean addCoinAdBean30;
        SignInAdBean signInAdBean;
        AddCoinAdBean addCoinAdBean31;
        CoinResultAdBean coinResultAdBean;
        // When a bean is reused, setters a case does not call leave the bean's earlier values in
        // place. Callers of update() therefore see old values for any property the scene does not
        // overwrite.
        switch (this.sceneType) {
            case 100:
                // Null or a bean of another class fails this test, so a new AddCoinAdBean is
                // created; both local names then refer to the same object.
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean = (AddCoinAdBean) iDialogAdBean;
                    coinResultAdBean = addCoinAdBean;
                } else {
                    addCoinAdBean = new AddCoinAdBean();
                    coinResultAdBean = addCoinAdBean;
                }
                // The config is fetched from SdkLauncher on every build, so config changes made
                // between builds show up in the next bean.
                coinResultAdBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                coinResultAdBean.setSceneMask(4L);
                coinResultAdBean.setModule("cards");
                coinResultAdBean.setAdPosition("coinresultboad");
                coinResultAdBean.setGiftPosition(null);
                coinResultAdBean.setSource("scratchCards");
                // A positive customResId overrides the title, for example 5 is used as is; the
                // default 0 or any negative value falls back to the fixed title.
                if (this.customResId > 0) {
                    coinResultAdBean.setTitleRes(this.customResId);
                } else {
                    coinResultAdBean.setTitleRes(2131689760);
                }
                // Builder fields map to bean setters here: coinCount to coins, rewardMultiplier to
                // bonus coins, rewardAmount to double coins, rewardLevel to tripled, maxShowCount
                // to reward type.
                addCoinAdBean.setCoins(this.coinCount);
                addCoinAdBean.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean.setDoubleCoins(this.rewardAmount);
                addCoinAdBean.setTripled(this.rewardLevel);
                addCoinAdBean.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                addCoinAdBean.setRewardType(this.maxShowCount);
                // altLayout starts false and only changes when assigned directly, so this branch
                // picks the first value only in that case.
                if (this.altLayout) {
                    addCoinAdBean.setTimes(2131689742);
                } else {
                    addCoinAdBean.setTimes(2131689743);
                }
                iDialogAdBean2 = coinResultAdBean;
                break;
            case 101:
                // Gift popup scenes read no builder fields of their own; apart from the common
                // tail they only set the popup ad unit and fixed strings.
                if (iDialogAdBean instanceof GiftDialogAdBean) {
                    iDialogAdBean2 = (GiftDialogAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new GiftDialogAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getPopupAdUnit());
                iDialogAdBean2.setSceneMask(4L);
                iDialogAdBean2.setModule("cards");
                iDialogAdBean2.setAdPosition("popupad");
                iDialogAdBean2.setGiftPosition("scratchcoins");
                iDialogAdBean2.setSource("coinPopup");
                break;
            // Shares the layout of scene 100 but adds giftCount as the extra and lets layoutResId
            // override the times value.
            case 102:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean2 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean11 = addCoinAdBean2;
                } else {
                    addCoinAdBean2 = new AddCoinAdBean();
                    addCoinAdBean11 = addCoinAdBean2;
                }
                addCoinAdBean11.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean11.setSceneMask(2L);
                addCoinAdBean11.setModule("wheel");
                addCoinAdBean11.setAdPosition("coinresultboad");
                addCoinAdBean11.setGiftPosition(null);
                addCoinAdBean11.setSource("playWheel");
                if (this.customResId > 0) {
                    addCoinAdBean11.setTitleRes(this.customResId);
                } else {
                    addCoinAdBean11.setTitleRes(2131689760);
                }
                // A positive layoutResId replaces the default times value; 0 or negative keeps the
                // fixed one.
                if (this.layoutResId > 0) {
                    addCoinAdBean2.setTimes(this.layoutResId);
                } else {
                    addCoinAdBean2.setTimes(2131689744);
                }
                addCoinAdBean2.setExtra(this.giftCount);
                addCoinAdBean2.setCoins(this.coinCount);
                addCoinAdBean2.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean2.setDoubleCoins(this.rewardAmount);
                addCoinAdBean2.setTripled(this.rewardLevel);
                addCoinAdBean2.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                addCoinAdBean2.setRewardType(this.maxShowCount);
                iDialogAdBean2 = addCoinAdBean11;
                break;
            case 103:
                if (iDialogAdBean instanceof GiftDialogAdBean) {
                    iDialogAdBean2 = (GiftDialogAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new GiftDialogAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getPopupAdUnit());
                iDialogAdBean2.setSceneMask(2L);
                iDialogAdBean2.setModule("wheel");
                iDialogAdBean2.setAdPosition("popupad");
                iDialogAdBean2.setGiftPosition("wheelgift");
                iDialogAdBean2.setSource("coinPopup");
                break;
            // Quiz result scene; it sets the multiplier from config just like 100 and 102, and
            // layoutResId can override its default times value.
            case 104:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean3 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean12 = addCoinAdBean3;
                } else {
                    addCoinAdBean3 = new AddCoinAdBean();
                    addCoinAdBean12 = addCoinAdBean3;
                }
                addCoinAdBean12.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean12.setSceneMask(8L);
                addCoinAdBean12.setModule("quiz");
                addCoinAdBean12.setAdPosition("coinresultboad");
                addCoinAdBean12.setGiftPosition(null);
                addCoinAdBean12.setSource("playQuiz");
                if (this.customResId > 0) {
                    addCoinAdBean3.setTitleRes(this.customResId);
                } else {
                    addCoinAdBean3.setTitleRes(2131689757);
                }
                addCoinAdBean3.setCoins(this.coinCount);
                addCoinAdBean3.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean3.setDoubleCoins(this.rewardAmount);
                addCoinAdBean3.setTripled(this.rewardLevel);
                addCoinAdBean3.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                addCoinAdBean3.setRewardType(this.maxShowCount);
                if (this.layoutResId > 0) {
                    addCoinAdBean3.setTimes(this.layoutResId);
                } else {
                    addCoinAdBean3.setTimes(2131689739);
                }
                iDialogAdBean2 = addCoinAdBean12;
                break;
            // Unlike the coin scenes, both the title and the bonus value are fixed here, and the
            // coins setter takes layoutResId or a fixed fallback instead of coinCount.
            case 105:
                if (iDialogAdBean instanceof ResultMessageAdBean) {
                    resultMessageAdBean = (ResultMessageAdBean) iDialogAdBean;
                } else {
                    resultMessageAdBean = new ResultMessageAdBean();
                }
                resultMessageAdBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                resultMessageAdBean.setSceneMask(8L);
                resultMessageAdBean.setModule("quiz");
                resultMessageAdBean.setAdPosition("coinresultboad");
                resultMessageAdBean.setGiftPosition(null);
                resultMessageAdBean.setSource("playQuiz");
                resultMessageAdBean.setTitleRes(2131689758);
                resultMessageAdBean.setBonusCoins(2131689740);
                if (this.layoutResId > 0) {
                    resultMessageAdBean.setCoins(this.layoutResId);
                } else {
                    resultMessageAdBean.setCoins(2131689739);
                }
                iDialogAdBean2 = resultMessageAdBean;
                break;
            case 106:
                if (iDialogAdBean instanceof GiftDialogAdBean) {
                    iDialogAdBean2 = (GiftDialogAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new GiftDialogAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getPopupAdUnit());
                iDialogAdBean2.setSceneMask(8L);
                iDialogAdBean2.setModule("quiz");
                iDialogAdBean2.setAdPosition("popupad");
                iDialogAdBean2.setGiftPosition("quizgift");
                iDialogAdBean2.setSource("coinPopup");
                break;
            // Check-in scene on a SignInAdBean; the extra and the title are both forced to -1, and
            // targetCount supplies the times value.
            case 107:
                if (iDialogAdBean instanceof SignInAdBean) {
                    signInAdBean = (SignInAdBean) iDialogAdBean;
                } else {
                    signInAdBean = new SignInAdBean();
                }
                signInAdBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                signInAdBean.setSceneMask(16L);
                signInAdBean.setAdPosition("coinresultboad");
                signInAdBean.setSource("Checkin");
                signInAdBean.setExtra(-1);
                signInAdBean.setTitleRes(-1);
                signInAdBean.setCoins(this.coinCount);
                signInAdBean.setBonusCoins(this.rewardMultiplier);
                signInAdBean.setDoubleCoins(this.rewardAmount);
                signInAdBean.setTimes(this.targetCount);
                // For SignInAdBean the config coin rate goes to setRate, where AddCoinAdBean
                // scenes use setMultiplier.
                signInAdBean.setRate(SdkLauncher.getInstance().getConfig().getCoinRate());
                iDialogAdBean2 = signInAdBean;
                break;
            case 108:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean4 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean13 = addCoinAdBean4;
                } else {
                    addCoinAdBean4 = new AddCoinAdBean();
                    addCoinAdBean13 = addCoinAdBean4;
                }
                // Source, title and times are set on every path through scene 108, whichever
                // branch below runs.
                addCoinAdBean13.setSource("stepBubble");
                addCoinAdBean13.setTitleRes(2131689760);
                // A positive coinCount wins even if stepCount is also positive. For example
                // coinCount 50 and stepCount 300 take this branch, and coinCount 0 with stepCount
                // 300 takes the next one.
                if (this.coinCount > 0) {
                    addCoinAdBean13.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                    addCoinAdBean13.setSceneMask(32L);
                    addCoinAdBean13.setAdPosition("coinresultboad");
                    addCoinAdBean4.setCoins(this.coinCount);
                    addCoinAdBean4.setRate(2131689751);
                    addCoinAdBean4.setBonusCoins(this.rewardMultiplier);
                    addCoinAdBean4.setDoubleCoins(this.rewardAmount);
                    addCoinAdBean4.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                } else if (this.stepCount > 0) {
                    addCoinAdBean13.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                    addCoinAdBean13.setSceneMask(262144L);
                    addCoinAdBean13.setAdPosition("walkreresultad");
                    addCoinAdBean4.setCoins(this.stepCount);
                    addCoinAdBean4.setRate(2131689756);
                    // Zeroing the bonus makes a reused bean drop any bonus set by an earlier
                    // coin-branch build.
                    addCoinAdBean4.setBonusCoins(0);
                    addCoinAdBean4.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                }
                addCoinAdBean4.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean13;
                break;
            // Uses the same module and gift position as scene 103 but a different mask and source.
            case 109:
                if (iDialogAdBean instanceof GiftDialogAdBean) {
                    iDialogAdBean2 = (GiftDialogAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new GiftDialogAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getPopupAdUnit());
                iDialogAdBean2.setSceneMask(128L);
                iDialogAdBean2.setModule("wheel");
                iDialogAdBean2.setAdPosition("popupad");
                iDialogAdBean2.setGiftPosition("wheelgift");
                iDialogAdBean2.setSource("wheelResult");
                break;
            // Reads only coinCount besides sceneKey; bonus, double and multiplier are left as they
            // were on a reused bean.
            case 110:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean5 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean14 = addCoinAdBean5;
                } else {
                    addCoinAdBean5 = new AddCoinAdBean();
                    addCoinAdBean14 = addCoinAdBean5;
                }
                addCoinAdBean14.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean14.setSceneMask(256L);
                addCoinAdBean14.setAdPosition("coinresultboad");
                addCoinAdBean14.setSource(this.sceneKey);
                addCoinAdBean14.setTitleRes(2131689760);
                addCoinAdBean5.setCoins(this.coinCount);
                addCoinAdBean5.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean14;
                break;
            // Fills the full coin set: bonus, double, multiplier, coins plus fixed rate and times
            // values.
            case 111:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean6 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean15 = addCoinAdBean6;
                } else {
                    addCoinAdBean6 = new AddCoinAdBean();
                    addCoinAdBean15 = addCoinAdBean6;
                }
                addCoinAdBean15.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean15.setSceneMask(64L);
                addCoinAdBean15.setAdPosition("coinresultboad");
                addCoinAdBean15.setSource("stepExchange");
                addCoinAdBean6.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean6.setDoubleCoins(this.rewardAmount);
                addCoinAdBean6.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                addCoinAdBean15.setTitleRes(2131689760);
                addCoinAdBean6.setCoins(this.coinCount);
                addCoinAdBean6.setRate(2131689751);
                addCoinAdBean6.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean15;
                break;
            // Like scene 110 but with a fixed source instead of sceneKey.
            case 112:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean7 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean16 = addCoinAdBean7;
                } else {
                    addCoinAdBean7 = new AddCoinAdBean();
                    addCoinAdBean16 = addCoinAdBean7;
                }
                addCoinAdBean16.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean16.setSceneMask(512L);
                addCoinAdBean16.setAdPosition("coinresultboad");
                addCoinAdBean16.setSource("stepTarget");
                addCoinAdBean16.setTitleRes(2131689760);
                addCoinAdBean7.setCoins(this.coinCount);
                addCoinAdBean7.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean16;
                break;
            // Same set of values as scene 111, with its own mask and source.
            case 113:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean8 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean17 = addCoinAdBean8;
                } else {
                    addCoinAdBean8 = new AddCoinAdBean();
                    addCoinAdBean17 = addCoinAdBean8;
                }
                addCoinAdBean17.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean17.setSceneMask(16384L);
                addCoinAdBean17.setAdPosition("coinresultboad");
                addCoinAdBean17.setSource("stepReach");
                addCoinAdBean8.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean8.setDoubleCoins(this.rewardAmount);
                addCoinAdBean17.setTitleRes(2131689760);
                addCoinAdBean8.setCoins(this.coinCount);
                addCoinAdBean8.setRate(2131689751);
                addCoinAdBean8.setTimes(2131689741);
                addCoinAdBean8.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                iDialogAdBean2 = addCoinAdBean17;
                break;
            // Like scene 110, differing only in the mask passed to setSceneMask.
            case 114:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean9 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean18 = addCoinAdBean9;
                } else {
                    addCoinAdBean9 = new AddCoinAdBean();
                    addCoinAdBean18 = addCoinAdBean9;
                }
                addCoinAdBean18.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean18.setSceneMask(1024L);
                addCoinAdBean18.setAdPosition("coinresultboad");
                addCoinAdBean18.setSource(this.sceneKey);
                addCoinAdBean18.setTitleRes(2131689760);
                addCoinAdBean9.setCoins(this.coinCount);
                addCoinAdBean9.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean18;
                break;
            // Like scenes 110 and 114, again differing only in the mask.
            case 115:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean10 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean19 = addCoinAdBean10;
                } else {
                    addCoinAdBean10 = new AddCoinAdBean();
                    addCoinAdBean19 = addCoinAdBean10;
                }
                addCoinAdBean19.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean19.setSceneMask(2048L);
                addCoinAdBean19.setAdPosition("coinresultboad");
                addCoinAdBean19.setSource(this.sceneKey);
                addCoinAdBean19.setTitleRes(2131689760);
                addCoinAdBean10.setCoins(this.coinCount);
                addCoinAdBean10.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean19;
                break;
            // The bean is held in the interface-typed variable; the casts below are valid because
            // both branches assign an AddCoinAdBean.
            case 116:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    iDialogAdBean2 = (AddCoinAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new AddCoinAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                iDialogAdBean2.setSceneMask(524288L);
                iDialogAdBean2.setAdPosition("coinresultboad");
                // The bonus is forced to 0, so rewardMultiplier has no effect in this scene.
                iDialogAdBean2.setSource("videoBubblecoins");
                ((AddCoinAdBean) iDialogAdBean2).setTitleRes(2131689771);
                ((AddCoinAdBean) iDialogAdBean2).setCoins(this.coinCount);
                ((AddCoinAdBean) iDialogAdBean2).setBonusCoins(0);
                ((AddCoinAdBean) iDialogAdBean2).setTimes(2131689741);
                ((AddCoinAdBean) iDialogAdBean2).setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                break;
            // Limited box scene; like 107 it uses SignInAdBean, but with a fixed title and extra
            // and its own mask.
            case 117:
                if (iDialogAdBean instanceof SignInAdBean) {
                    signInAdBean = (SignInAdBean) iDialogAdBean;
                } else {
                    signInAdBean = new SignInAdBean();
                }
                signInAdBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                signInAdBean.setSceneMask(1048576L);
                signInAdBean.setAdPosition("coinresultboad");
                signInAdBean.setSource("limitBox");
                signInAdBean.setTitleRes(2131689766);
                signInAdBean.setExtra(2131231036);
                signInAdBean.setCoins(this.coinCount);
                signInAdBean.setBonusCoins(this.rewardMultiplier);
                signInAdBean.setDoubleCoins(this.rewardAmount);
                signInAdBean.setTimes(this.targetCount);
                signInAdBean.setRate(SdkLauncher.getInstance().getConfig().getCoinRate());
                iDialogAdBean2 = signInAdBean;
                break;
            // Shares its mask with scene 117 but builds a popup GiftDialogAdBean.
            case 118:
                if (iDialogAdBean instanceof GiftDialogAdBean) {
                    iDialogAdBean2 = (GiftDialogAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new GiftDialogAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getPopupAdUnit());
                iDialogAdBean2.setSceneMask(1048576L);
                iDialogAdBean2.setAdPosition("popupad");
                iDialogAdBean2.setGiftPosition("timeBoxcount");
                iDialogAdBean2.setSource("coinPopup");
                break;
            case 119:
                if (iDialogAdBean instanceof GiftDialogAdBean) {
                    iDialogAdBean2 = (GiftDialogAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new GiftDialogAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getPopupAdUnit());
                iDialogAdBean2.setSceneMask(32L);
                iDialogAdBean2.setAdPosition("popupad");
                iDialogAdBean2.setGiftPosition("coinBubble");
                iDialogAdBean2.setSource("coinPopup");
                break;
            // The only scene on NewUserAddCoinAdBean; newUserFlag becomes the claimed flag.
            case 120:
                if (iDialogAdBean instanceof NewUserAddCoinAdBean) {
                    newUserAddCoinAdBean = (NewUserAddCoinAdBean) iDialogAdBean;
                    newUserAddCoinAdBean2 = newUserAddCoinAdBean;
                } else {
                    newUserAddCoinAdBean = new NewUserAddCoinAdBean();
                    newUserAddCoinAdBean2 = newUserAddCoinAdBean;
                }
                newUserAddCoinAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                newUserAddCoinAdBean2.setSceneMask(2097152L);
                newUserAddCoinAdBean2.setAdPosition("coinresultboad");
                newUserAddCoinAdBean2.setSource("newUsercoins");
                newUserAddCoinAdBean.setBonusCoins(this.rewardMultiplier);
                newUserAddCoinAdBean.setDoubleCoins(this.rewardAmount);
                newUserAddCoinAdBean2.setTitleRes(2131689760);
                newUserAddCoinAdBean.setClaimed(this.newUserFlag);
                newUserAddCoinAdBean.setCoins(this.coinCount);
                newUserAddCoinAdBean.setRate(2131689751);
                newUserAddCoinAdBean.setTimes(2131689741);
                newUserAddCoinAdBean.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                iDialogAdBean2 = newUserAddCoinAdBean2;
                break;
            // Same layout as scene 102 with its own mask and source, and 2131689739 rather than
            // 2131689744 as the times default.
            case 121:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean20 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean21 = addCoinAdBean20;
                } else {
                    addCoinAdBean20 = new AddCoinAdBean();
                    addCoinAdBean21 = addCoinAdBean20;
                }
                addCoinAdBean21.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean21.setSceneMask(8388608L);
                addCoinAdBean21.setModule("wheel");
                addCoinAdBean21.setAdPosition("coinresultboad");
                addCoinAdBean21.setGiftPosition(null);
                addCoinAdBean21.setSource("Quizbox");
                if (this.customResId > 0) {
                    addCoinAdBean21.setTitleRes(this.customResId);
                } else {
                    addCoinAdBean21.setTitleRes(2131689760);
                }
                if (this.layoutResId > 0) {
                    addCoinAdBean20.setTimes(this.layoutResId);
                } else {
                    addCoinAdBean20.setTimes(2131689739);
                }
                addCoinAdBean20.setExtra(this.giftCount);
                addCoinAdBean20.setCoins(this.coinCount);
                addCoinAdBean20.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean20.setDoubleCoins(this.rewardAmount);
                addCoinAdBean20.setTripled(this.rewardLevel);
                addCoinAdBean20.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                addCoinAdBean20.setRewardType(this.maxShowCount);
                iDialogAdBean2 = addCoinAdBean21;
                break;
            // One case serves two scene types; only the source differs, 122 giving "Wheelbox" and
            // 131 giving "playWheel".
            case 122:
            case 131:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean22 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean31 = addCoinAdBean22;
                } else {
                    addCoinAdBean22 = new AddCoinAdBean();
                    addCoinAdBean31 = addCoinAdBean22;
                }
                addCoinAdBean31.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean31.setSceneMask(4194304L);
                addCoinAdBean31.setModule("wheel");
                addCoinAdBean31.setAdPosition("coinresultboad");
                addCoinAdBean31.setGiftPosition("wheelgift");
                if (122 == this.sceneType) {
                    addCoinAdBean31.setSource("Wheelbox");
                } else {
                    addCoinAdBean31.setSource("playWheel");
                }
                if (this.customResId > 0) {
                    addCoinAdBean31.setTitleRes(this.customResId);
                } else {
                    addCoinAdBean31.setTitleRes(2131689760);
                }
                if (this.layoutResId > 0) {
                    addCoinAdBean22.setTimes(this.layoutResId);
                } else {
                    addCoinAdBean22.setTimes(2131689744);
                }
                addCoinAdBean22.setExtra(this.giftCount);
                addCoinAdBean22.setCoins(this.coinCount);
                addCoinAdBean22.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean22.setDoubleCoins(this.rewardAmount);
                addCoinAdBean22.setTripled(this.rewardLevel);
                addCoinAdBean22.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                addCoinAdBean22.setRewardType(this.maxShowCount);
                iDialogAdBean2 = addCoinAdBean31;
                break;
            // Same set of values as scene 111, with its own mask and source.
            case 123:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean23 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean24 = addCoinAdBean23;
                } else {
                    addCoinAdBean23 = new AddCoinAdBean();
                    addCoinAdBean24 = addCoinAdBean23;
                }
                addCoinAdBean24.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean24.setSceneMask(16777216L);
                addCoinAdBean24.setAdPosition("coinresultboad");
                addCoinAdBean24.setSource("limitCoinVideoad");
                addCoinAdBean23.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean23.setDoubleCoins(this.rewardAmount);
                addCoinAdBean24.setTitleRes(2131689760);
                addCoinAdBean23.setCoins(this.coinCount);
                addCoinAdBean23.setRate(2131689751);
                addCoinAdBean23.setTimes(2131689741);
                addCoinAdBean23.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                iDialogAdBean2 = addCoinAdBean24;
                break;
            // Here the config coin rate goes to setCoins and coinCount goes to setAdReward.
            case 124:
                WatchVideoDialogBean watchVideoDialogBean;
                if (iDialogAdBean instanceof WatchVideoDialogBean) {
                    watchVideoDialogBean = (WatchVideoDialogBean) iDialogAdBean;
                } else {
                    watchVideoDialogBean = new WatchVideoDialogBean();
                }
                watchVideoDialogBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                watchVideoDialogBean.setSceneMask(524288L);
                watchVideoDialogBean.setAdPosition("coinresultboad");
                watchVideoDialogBean.setSource("videoBubblecoins");
                watchVideoDialogBean.setCoins(SdkLauncher.getInstance().getConfig().getCoinRate());
                watchVideoDialogBean.setAdReward(this.coinCount);
                iDialogAdBean2 = watchVideoDialogBean;
                break;
            // Like scene 110, with its own mask.
            case 125:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean25 = (AddCoinAdBean) iDialogAdBean;
                } else {
                    addCoinAdBean25 = new AddCoinAdBean();
                }
                addCoinAdBean25.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean25.setSceneMask(33554432L);
                addCoinAdBean25.setAdPosition("coinresultboad");
                addCoinAdBean25.setSource(this.sceneKey);
                addCoinAdBean25.setTitleRes(2131689760);
                addCoinAdBean25.setCoins(this.coinCount);
                addCoinAdBean25.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean25;
                break;
            // Shared by scenes 126 and 132; here 132 gives "Wheelbox" and 126 "playWheel". This
            // case sets no ad unit, so a reused bean keeps its own and a new one has none set
            // here.
            case 126:
            case 132:
                RedEnvelopeCoinAdBean redEnvelopeCoinAdBean2;
                if (iDialogAdBean instanceof RedEnvelopeCoinAdBean) {
                    redEnvelopeCoinAdBean2 = (RedEnvelopeCoinAdBean) iDialogAdBean;
                } else {
                    redEnvelopeCoinAdBean2 = new RedEnvelopeCoinAdBean();
                }
                redEnvelopeCoinAdBean2.setSceneMask(268435456L);
                redEnvelopeCoinAdBean2.setModule("wheel");
                redEnvelopeCoinAdBean2.setAdPosition("getBigAmountCoins");
                redEnvelopeCoinAdBean2.setNextPosition("getBigAmountCoins");
                redEnvelopeCoinAdBean2.setGiftPosition(null);
                redEnvelopeCoinAdBean2.setCoins(this.coinCount);
                redEnvelopeCoinAdBean2.setEnvelopeId(this.bannerText);
                if (this.sceneType == 132) {
                    redEnvelopeCoinAdBean2.setSource("Wheelbox");
                } else {
                    redEnvelopeCoinAdBean2.setSource("playWheel");
                }
                redEnvelopeCoinAdBean2.setRedeemed(this.bigAmountFlag);
                // customResId is passed to setBonusCoins here as is, with no positive check.
                redEnvelopeCoinAdBean2.setBonusCoins(this.customResId);
                redEnvelopeCoinAdBean2.setCoins(this.coinCount);
                redEnvelopeCoinAdBean2.setRate(SdkLauncher.getInstance().getConfig().getCoinRate());
                iDialogAdBean2 = redEnvelopeCoinAdBean2;
                break;
            // Fragment collection scene; pieceRatio, rewardRate and the config coin rate fill the
            // ratio, value and count.
            case 127:
                DebrisCollectionBean debrisCollectionBean;
                if (iDialogAdBean instanceof DebrisCollectionBean) {
                    debrisCollectionBean = (DebrisCollectionBean) iDialogAdBean;
                } else {
                    debrisCollectionBean = new DebrisCollectionBean();
                }
                debrisCollectionBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                debrisCollectionBean.setSceneMask(2L);
                debrisCollectionBean.setModule("pieces");
                debrisCollectionBean.setAdPosition("getPiecesresultad");
                debrisCollectionBean.setGiftPosition("piecesGift");
                debrisCollectionBean.setNextPosition("getLuckyDraw");
                debrisCollectionBean.setSource("collectPieces");
                debrisCollectionBean.setRatio(this.pieceRatio);
                debrisCollectionBean.setValue(this.rewardRate);
                debrisCollectionBean.setCount(SdkLauncher.getInstance().getConfig().getCoinRate());
                iDialogAdBean2 = debrisCollectionBean;
                break;
            // The bean is stored in the debrisBean field before it is filled, so the field and the
            // returned bean are the same object.
            case 128:
                if (iDialogAdBean instanceof DebrisFreeBean) {
                    debrisFreeBean = (DebrisFreeBean) iDialogAdBean;
                } else {
                    debrisFreeBean = new DebrisFreeBean();
                }
                this.debrisBean = debrisFreeBean;
                this.debrisBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                this.debrisBean.setSceneMask(2L);
                this.debrisBean.setModule("pieces");
                this.debrisBean.setAdPosition("dailyBonusNativead");
                this.debrisBean.setGiftPosition("piecesGift");
                this.debrisBean.setSource("collectPieces");
                iDialogAdBean2 = this.debrisBean;
                break;
            // Popup for the pieces module; reads no builder fields beyond the common tail.
            case 129:
                if (iDialogAdBean instanceof GiftDialogAdBean) {
                    iDialogAdBean2 = (GiftDialogAdBean) iDialogAdBean;
                } else {
                    iDialogAdBean2 = new GiftDialogAdBean();
                }
                iDialogAdBean2.setAdUnit(SdkLauncher.getInstance().getConfig().getPopupAdUnit());
                iDialogAdBean2.setSceneMask(128L);
                iDialogAdBean2.setModule("pieces");
                iDialogAdBean2.setAdPosition("popupad");
                iDialogAdBean2.setGiftPosition("piecesGift");
                iDialogAdBean2.setSource("collectPieces");
                break;
            // Same layout as scene 102 but under the pieces module, with its own mask, source and
            // gift position.
            case 130:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean26 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean30 = addCoinAdBean26;
                } else {
                    addCoinAdBean26 = new AddCoinAdBean();
                    addCoinAdBean30 = addCoinAdBean26;
                }
                addCoinAdBean30.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean30.setSceneMask(4194304L);
                addCoinAdBean30.setModule("pieces");
                addCoinAdBean30.setAdPosition("coinresultboad");
                addCoinAdBean30.setGiftPosition("piecesGift");
                addCoinAdBean30.setSource("collectPieces");
                if (this.customResId > 0) {
                    addCoinAdBean30.setTitleRes(this.customResId);
                } else {
                    addCoinAdBean30.setTitleRes(2131689760);
                }
                if (this.layoutResId > 0) {
                    addCoinAdBean26.setTimes(this.layoutResId);
                } else {
                    addCoinAdBean26.setTimes(2131689744);
                }
                addCoinAdBean26.setExtra(this.giftCount);
                addCoinAdBean26.setCoins(this.coinCount);
                addCoinAdBean26.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean26.setDoubleCoins(this.rewardAmount);
                addCoinAdBean26.setTripled(this.rewardLevel);
                addCoinAdBean26.setMultiplier(SdkLauncher.getInstance().getConfig().getCoinRate());
                addCoinAdBean26.setRewardType(this.maxShowCount);
                iDialogAdBean2 = addCoinAdBean30;
                break;
            // Cash red bag scene; only coinCount is read from the builder besides the common tail.
            case 133:
                CashRedBagBean cashRedBagBean;
                if (iDialogAdBean instanceof CashRedBagBean) {
                    cashRedBagBean = (CashRedBagBean) iDialogAdBean;
                } else {
                    cashRedBagBean = new CashRedBagBean();
                }
                cashRedBagBean.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                cashRedBagBean.setSceneMask(16L);
                cashRedBagBean.setAdPosition("coinresultboad");
                cashRedBagBean.setSource("Checkin");
                cashRedBagBean.setCoins(this.coinCount);
                iDialogAdBean2 = cashRedBagBean;
                break;
            // Fills bonus, double, coins, rate and times like scene 123, but sets no multiplier.
            case 134:
                if (iDialogAdBean instanceof AddCoinAdBean) {
                    addCoinAdBean27 = (AddCoinAdBean) iDialogAdBean;
                    addCoinAdBean28 = addCoinAdBean27;
                } else {
                    addCoinAdBean27 = new AddCoinAdBean();
                    addCoinAdBean28 = addCoinAdBean27;
                }
                addCoinAdBean28.setAdUnit(SdkLauncher.getInstance().getConfig().getResultAdUnit());
                addCoinAdBean28.setSceneMask(2097152L);
                addCoinAdBean28.setAdPosition("redenvelopeRainResultNative");
                addCoinAdBean28.setSource("newUsercoins");
                addCoinAdBean27.setBonusCoins(this.rewardMultiplier);
                addCoinAdBean27.setDoubleCoins(this.rewardAmount);
                addCoinAdBean28.setTitleRes(2131689760);
                addCoinAdBean27.setCoins(this.coinCount);
                addCoinAdBean27.setRate(2131689751);
                addCoinAdBean27.setTimes(2131689741);
                iDialogAdBean2 = addCoinAdBean28;
                break;
            // Any scene type without a case yields null, which build() passes to AdDialogImpl and
            // update() passes to bindBean.
            default:
                iDialogAdBean2 = null;
                break;
        }
        // These common fields are applied to every non-null bean, reused or new, so they always
        // reflect the builder's current values. AppConfig.current() is read at build time.
        if (iDialogAdBean2 != null) {
            iDialogAdBean2.setShowCount(this.showCount);
            iDialogAdBean2.setDisplayStyle(this.displayStyle);
            iDialogAdBean2.setAdSlotId(this.adSlotId);
            iDialogAdBean2.setPlacementId(this.placementId);
            iDialogAdBean2.setExtras(this.extras);
            iDialogAdBean2.setAppConfig(AppConfig.current());
        }
        // Returns the same object that was passed in when its class matched the scene, otherwise a
        // new bean, or null for an unknown scene.
        return iDialogAdBean2;
    }
}
