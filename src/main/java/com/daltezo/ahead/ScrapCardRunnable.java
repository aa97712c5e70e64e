/*
 * When run, asks the fragment's presenter to request a scrap card, using the id of the fragment's
 * card bean.
 */
package com.daltezo.ahead;

import com.daltezo.ahead.mvp.view.fragment.ScrapCardFragment;

public class ScrapCardRunnable implements Runnable {
    public final ScrapCardFragment fragment;

    public ScrapCardRunnable(ScrapCardFragment scrapCardFragment) {
        this.fragment = scrapCardFragment;
    }

    @Override
    public void run() {
        ScrapCardFragment.getScrapCardPresenter(this.fragment).requestScrapCard(ScrapCardFragment.getCardBean(this.fragment).getId());
    }
}
