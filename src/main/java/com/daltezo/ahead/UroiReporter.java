package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$ADN;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Channel;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;

public class UroiReporter {
    
    public static class InstanceHolder {
        public static UroiReporter instance = new UroiReporter();
        
        public static UroiReporter getInstance() {
            return instance;
        }
    }
    
    public static UroiReporter getInstance() {
        return InstanceHolder.getInstance();
    }
    
    public boolean started = false;

    public void start(Context context, String appId, String userId) {
        if (started) {
            return;
        }
        started = true;
        
        reportStart(context, appId, userId);
        initStats(context, appId);
    }
    
    public final void reportStart(Context context, String appId, String userId) {
        SdkConfig config = new SdkConfig(appId, userId);
        SdkInitializer.init(context.getApplicationContext(), config);
    }
    
    public final void initStats(Context context, String appId) {
        UroiTracker.init(context.getApplicationContext(), appId);
        UroiTracker.setDebug(DebugConfig.isDebug());
    }

    public void reportOperate(String reqId, UROIAdEnum$Operate operate, String ADN) {
        if (!started) {
            return;
        }
        if (TextUtils.isEmpty(reqId) || TextUtils.isEmpty(ADN)) {
            return;
        }
        
        UROIAdEnum$UnionType unionType = UROIAdEnum$UnionType.unknown_price;
        String adPrice = StringDecoder.decode("");
        AdPriceCache.Entry adFilter = AdPriceCache.getInstance().get(reqId);
        if (adFilter != null) {
            unionType = parseUnionType(adFilter.getType());
            adPrice = String.valueOf(adFilter.getPrice());
        }
        
        reportOperateWithPrice(reqId, operate, ADN, unionType, adPrice);
    }
    
    public void reportOperateWithPrice(String reqId,
                               UROIAdEnum$Operate operate,
                               String ADN,
                               UROIAdEnum$UnionType unionType,
                               String adPrice) {
        if (!started) {
            return;
        }
        if (TextUtils.isEmpty(reqId) || TextUtils.isEmpty(ADN)) {
            return;
        }

        String reqId2 = IdProvider.getId();
        UROIAdEnum$ADN adn = parseAdnType(ADN);
        String extraInfo = normalizeNetwork(ADN);
        UROIAdEnum$Channel channel = UROIAdEnum$Channel.app_store;
        String did = SdkLauncher.getInstance().getChannel();
        String channelId = SdkLauncher.getInstance().getAdChannel();
        if (TextUtils.equals(channelId, StringDecoder.decode(""))) {
            channel = UROIAdEnum$Channel.gdt;
        } else if (TextUtils.equals(channelId, StringDecoder.decode(""))) {
            channel = UROIAdEnum$Channel.bytedance_pangle;
        } else if (!TextUtils.isEmpty(channelId)) {
            channel = UROIAdEnum$Channel.other;
        } else if (TextUtils.equals(did, StringDecoder.decode("")) && TextUtils.isEmpty(channelId)) {
            channel = UROIAdEnum$Channel.other;
        }
        
        sendEvent(reqId2, reqId, operate, adn, unionType, adPrice, channel, did, extraInfo);
    }
    
    public static UROIAdEnum$UnionType parseUnionType(String adnMediationInfo) {
        if (TextUtils.equals(adnMediationInfo, StringDecoder.decode(""))) {
            return UROIAdEnum$UnionType.bidding;
        } else if (TextUtils.equals(adnMediationInfo, StringDecoder.decode(""))) {
            return UROIAdEnum$UnionType.waterfall_floor;
        } else if (TextUtils.equals(adnMediationInfo, StringDecoder.decode(""))) {
            return UROIAdEnum$UnionType.waterfall_target;
        } else if (TextUtils.equals(adnMediationInfo, StringDecoder.decode(""))) {
            return UROIAdEnum$UnionType.weekly_avg_cpm;
        }
        return UROIAdEnum$UnionType.unknown_price;
    }
    
    public static String normalizeNetwork(String network) {
        if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (network.contains(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static UROIAdEnum$ADN parseAdnType(String network) {
        if (network.contains(StringDecoder.decode(""))) {
            return UROIAdEnum$ADN.gdt;
        } else if (network.contains(StringDecoder.decode(""))) {
            return UROIAdEnum$ADN.bytedance_pangle;
        } else {
            return UROIAdEnum$ADN.other;
        }
    }

    public void sendEvent(String gbReqid,
                                String reqid,
                                UROIAdEnum$Operate operate,
                                UROIAdEnum$ADN adn,
                                UROIAdEnum$UnionType unionType,
                                String adPrice,
                                UROIAdEnum$Channel channel,
                                String did,
                                String extraInfo) {

        if (SdkLauncher.ConfigFile.isAllowed() || DebugConfig.isDebug()) {
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode("") + gbReqid + StringDecoder.decode("") + reqid + StringDecoder.decode("") + operate.name() + StringDecoder.decode("") + adn.name() + StringDecoder.decode("") + unionType + StringDecoder.decode("") + adPrice + StringDecoder.decode("") + channel.name() + StringDecoder.decode("") + did + StringDecoder.decode("") + extraInfo);
        }

        AdInfo.Builder builder = new AdInfo.Builder();
        builder.setAppId(gbReqid);
        builder.setSlotId(reqid);
        builder.setOperate(operate);
        builder.setAdn(adn);
        builder.setUnionType(unionType);
        builder.setUnionAppId(adPrice);
        builder.setChannel(channel);
        builder.setExt1(did);
        builder.setExt2(extraInfo);
        AdInfo adInfo = builder.build();
        UroiTracker.report(adInfo);
    }
}
