/*
 * Shows a tabbed pager of up to four CoinDownloadAdFragment pages for the static adList, which
 * must be set before the activity starts because initViews, the ticker and onClick all read it.
 * Intent extras supply coin counts and a commit flag that every fragment receives in its
 * arguments. A TextSwitcher ticker reposts itself every two seconds; finish stops it, clears
 * adList and reports a close event. The back key is ignored, so leaving goes through the back
 * view, which first fires the close callback of the first non-null ad.
 */
package com.to.tosdk.activity.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import lib.ad.core.ui.base.BaseAdActivity;
import core.base.ui.ad.view.CoinDownloadAdFragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lib.tosdk.R;
import com.daltezo.ahead.AdItem;
import com.daltezo.ahead.CallbackHolder;
import com.daltezo.ahead.CoinAdManager;
import com.daltezo.ahead.RewardTextFactory;
import com.daltezo.ahead.EventReporter;
import com.daltezo.ahead.RandomUtil;
import com.daltezo.ahead.ImmersiveUtil;
import com.to.tosdk.widget.AdTabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ToCoinDownloadAdActivity extends BaseAdActivity implements View.OnClickListener {
    public TextSwitcher coinSwitcher;
    /**
     * Read from the "intent_key_coin_count" extra; the ticker needs at least three entries.
     */
    public ArrayList<Integer> coinCounts;

    /**
     * Example: counts [10, 20, 30] with 3 ads give (10+20+30)*3 = 180, shown after a random
     * prefix, "****" and a four-digit number; the runnable reposts itself every 2000 ms until
     * finish removes it.
     */
    public Runnable coinRunnable = new Runnable() {
        public void run() {
            int rand2 = RandomUtil.numberPrefixes[RandomUtil.nextInt(0, RandomUtil.numberPrefixes.length - 1)];
            int rand4 = RandomUtil.nextInt(1000, 9999);
            int all = (ToCoinDownloadAdActivity.this.coinCounts.get(0) + ToCoinDownloadAdActivity.this.coinCounts.get(1) + ToCoinDownloadAdActivity.this.coinCounts.get(2)) * adList.size();
            ToCoinDownloadAdActivity.this.coinSwitcher.setText(rand2 + "****" + rand4 + String.format("已获取%d现金豆", new Object[]{Integer.valueOf(all)}));
            ToCoinDownloadAdActivity.this.coinSwitcher.postDelayed(this, 2000);
        }
    };

    public class CoinPagerAdapter extends FragmentPagerAdapter {
        public List<CoinDownloadAdFragment> fragments = new ArrayList();

        public CoinPagerAdapter(FragmentManager fm, ArrayList<Integer> coinCounts, boolean needCommitCoin) {
            super(fm);
            // Page count is capped at four: 6 ads give 4 pages, 2 ads give 2.
            int count = Math.min(adList.size(), 4);
            for (int i = 0; i < count; i++) {
                CoinDownloadAdFragment fragment = new CoinDownloadAdFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("args_index", i);
                // Every fragment gets the same coin list and flag; only args_index differs,
                // identifying its ad slot.
                bundle.putIntegerArrayList("args_coin", coinCounts);
                bundle.putBoolean("args_need_commit_coin", needCommitCoin);
                fragment.setArguments(bundle);
                this.fragments.add(fragment);
            }
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }
    }

    /**
     * Static so the caller can hand ads over before starting the activity; finish sets it back to
     * null.
     */
    public static List<AdItem> adList;
    public CoinPagerAdapter pagerAdapter;
    public AdTabLayout tabLayout;
    public boolean needCommitCoin;

    @Override
    public int getLayoutId() {
        return R.layout.to_activity_coin_download_ad_activtiy;
    }

    @Override
    public void initViews() {
        View backView = findViewById(R.id.iv_back);
        ImmersiveUtil.setup(this, 0, backView);

        this.coinCounts = getIntent().getIntegerArrayListExtra("intent_key_coin_count");
        this.needCommitCoin = getIntent().getBooleanExtra("intent_key_need_commit_coin", false);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (AdTabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupViewPager(viewPager);
        pagerAdapter = new CoinPagerAdapter(getSupportFragmentManager(), this.coinCounts, this.needCommitCoin);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setAds(adList);
        this.coinSwitcher = (TextSwitcher) findViewById(R.id.tv_random_reward);
        tabLayout = (AdTabLayout) findViewById(R.id.tab_layout);
        backView.setOnClickListener(this);
        Animation animIn = AnimationUtils.loadAnimation(this, R.anim.to_anim_ad_random_reward_in);
        Animation animOut = AnimationUtils.loadAnimation(this, R.anim.to_anim_ad_random_reward_out);
        this.coinSwitcher.setInAnimation(animIn);
        this.coinSwitcher.setOutAnimation(animOut);
        this.coinSwitcher.setFactory(new RewardTextFactory(this));
        // Posting instead of calling run directly delays the first tick until the view's message
        // queue runs, after layout.
        this.coinSwitcher.post(this.coinRunnable);
        EventReporter.report("", String.valueOf(4), "AD_SHOW_COIN_DOWNLOAD_PAGE", "", false, null);
    }

    @Override
    public void refreshFragments() {
        // Only fragments whose active flag is set are refreshed; the others are skipped.
        Iterator iterator = ((List) this.pagerAdapter.fragments).iterator();
        while (iterator.hasNext()) {
            CoinDownloadAdFragment fragment = (CoinDownloadAdFragment) iterator.next();
            if (fragment.active) {
                fragment.refresh();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        adList = null;
        // Removing the runnable ends its self-reposting loop; otherwise it would keep updating the
        // view after the screen closed.
        this.coinSwitcher.removeCallbacks(this.coinRunnable);
        EventReporter.report("", String.valueOf(4), "AD_CLOSE", "", false, null);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The loop stops at the first non-null ad, so at most one onAdClose fires, and only if a
        // callback is still registered for that ad.
        if (v.getId() == R.id.iv_back) {
            Iterator iterator = adList.iterator();
            while (iterator.hasNext()) {
                AdItem ad = (AdItem) iterator.next();
                if (ad != null) {
                    // Removing the registration means the same ad's close callback cannot fire
                    // twice.
                    CallbackHolder entry = CoinAdManager.Holder.INSTANCE.removeCallback(ad);
                    if (entry != null) {
                        ((AdItem.CoinAdListener) entry.callback).onAdClose(ad);
                    }
                    break;
                }
            }
            finish();
        }
    }

    public void selectTab(int index) {
        tabLayout.selectTab(index);
    }

    /**
     * Empty body swallows the back key, leaving the iv_back view as the only exit here.
     */
    @Override
    public void onBackPressed() {
    }
}
