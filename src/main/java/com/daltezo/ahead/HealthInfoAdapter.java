package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.example.libmarketui.bean.HealthInfoBean;

/**
 * The health article list: picture and title of each article.
 */
public class HealthInfoAdapter extends BaseRecyclerAdapter<HealthInfoBean, BaseViewHolder> {

    public HealthInfoAdapter() {
        super(R.layout.item_health_info);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HealthInfoBean item) {
        helper.setImageResource(R.id.iv_img, item.getImgRes());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
