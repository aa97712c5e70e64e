package com.daltezo.ahead;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$ADN;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Channel;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;

import java.util.HashMap;
import java.util.Map;

public final class AdInfo {
    public String appId;
    public String slotId;
    public UROIAdEnum$Operate operate;
    public String unionAppId;
    public UROIAdEnum$ADN adn;
    public String ext1;
    public UROIAdEnum$UnionType unionType;
    public UROIAdEnum$Channel channel;
    public String ext2;
    public Map<String, Object> extras;

    public AdInfo(AdInfo.Builder builder) {
        appId = builder.appId;
        slotId = builder.slotId;
        operate = builder.operate;
        unionAppId = builder.unionAppId;
        adn = builder.adn;
        ext1 = builder.ext1;
        unionType = builder.unionType;
        channel = builder.channel;
        ext2 = builder.ext2;
        extras = builder.extras;
    }

    public String getAppId() {
        return appId;
    }
    public String getUnionAppId() {
        return unionAppId;
    }
    public UROIAdEnum$ADN getAdn() {
        return adn;
    }
    public String getSlotId() {
        return slotId;
    }
    public UROIAdEnum$UnionType getUnionType() {
        return unionType;
    }
    public UROIAdEnum$Channel getChannel() {
        return channel;
    }
    public String getExt1() {
        return ext1;
    }
    public String getExt2() {
        return ext2;
    }
    public Map<String, Object> getExtras() {
        return extras;
    }

    public UROIAdEnum$Operate getOperate() {
        return operate;
    }

    public static final class Builder {
        public String appId = null;
        public String slotId = "";
        public UROIAdEnum$Operate operate = null;
        public String unionAppId = "";
        public UROIAdEnum$ADN adn = null;
        public String ext1 = "";
        public UROIAdEnum$UnionType unionType = null;
        public UROIAdEnum$Channel channel = null;
        public String ext2 = "";
        public Map<String, Object> extras = new HashMap<>();

        public Builder() {
        }
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder setUnionAppId(String unionAppId) {
            this.unionAppId = unionAppId;
            return this;
        }
        public Builder setAdn(UROIAdEnum$ADN adn) {
            this.adn = adn;
            return this;
        }
        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }
        public Builder setUnionType(UROIAdEnum$UnionType unionType) {
            this.unionType = unionType;
            return this;
        }
        public Builder setChannel(UROIAdEnum$Channel channel) {
            this.channel = channel;
            return this;
        }
        public Builder setExt1(String ext1) {
            this.ext1 = ext1;
            return this;
        }
        public Builder setExt2(String ext2) {
            this.ext2 = ext2;
            return this;
        }
        public Builder setOperate(UROIAdEnum$Operate operate) {
            this.operate = operate;
            return this;
        }

        public AdInfo build() {
            return new AdInfo(this);
        }
    }
}
