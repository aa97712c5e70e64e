package core.base.ui.ad.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltezo.ahead.AdController;
import com.daltezo.ahead.AdItem;
import com.daltezo.ahead.BaseAdEntity;
import com.daltezo.ahead.CoinAdManager;
import com.daltezo.ahead.DefaultAdController;
import com.daltezo.ahead.DownloadRecorder;
import com.daltezo.ahead.ImageLoader;
import com.lib.tosdk.R;
import com.to.tosdk.activity.view.ToCoinDownloadAdActivity;

import java.util.ArrayList;

/**
 * One page of the download list: the ad at args_index, its coins (args_coin) and one button that
 * downloads, installs, then opens the app. Active while it is the page in view.
 */
public class CoinDownloadAdFragment extends Fragment implements View.OnClickListener, AdController.StateListener {
    public boolean active;
    public AdItem ad;
    public DefaultAdController controller;
    public ArrayList<Integer> coinCounts;
    public TextView actionView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.to_fragment_coin_download_ad, container, false);
        int index = getArguments().getInt("args_index");
        coinCounts = getArguments().getIntegerArrayList("args_coin");
        ad = ToCoinDownloadAdActivity.adList.get(index);
        controller = new DefaultAdController(getActivity(), ad.getSource(), ad.getEntity(), 4);
        controller.stateListener = this;
        new ImageLoader().loadIcon((ImageView) view.findViewById(R.id.iv_ad_icon), ad.getIconUrl());
        ((TextView) view.findViewById(R.id.tv_ad_title)).setText(ad.getName());
        ((TextView) view.findViewById(R.id.tv_ad_subtitle)).setText(ad.getEntity().cA);
        actionView = view.findViewById(R.id.tv_action_title);
        actionView.setOnClickListener(this);
        refresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        active = isVisibleToUser;
    }

    /** Shows the step the ad's app is at. */
    public void refresh() {
        if (actionView == null) {
            return;
        }
        actionView.setText(controller.activated ? R.string.to_ad_activated
                : controller.installStarted ? R.string.to_open_now
                : controller.downloadId != 0 ? R.string.to_ad_install_now : R.string.to_ad_download_now);
    }

    @Override
    public void onClick(View v) {
        if (controller.activated) {
            return;
        }
        if (controller.installStarted || !ad.isDownloadAd()) {
            controller.open(ad.getEntity());
        } else if (controller.downloadId != 0) {
            controller.install(ad.getEntity());
        } else if (controller.canDownload(ad.getEntity())) {
            controller.download(ad.getEntity());
        }
        refresh();
    }

    @Override
    public void onInstallStart(BaseAdEntity adEntity) {
        controller.markInstallStart(ad.getEntity());
    }

    @Override
    public void onDownloadStart(long downloadId, BaseAdEntity adEntity) {
        DownloadRecorder.record(downloadId, ad);
        CoinAdManager.Holder.INSTANCE.onDownloadStart(ad);
    }

    @Override
    public void onActivated(BaseAdEntity adEntity) {
        controller.markActivated(adEntity);
        CoinAdManager.Holder.INSTANCE.onAdActivated(ad);
    }
}
