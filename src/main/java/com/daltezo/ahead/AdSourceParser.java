package com.daltezo.ahead;

import android.text.TextUtils;

import com.money.common.service.bean.AbsUploadBean;
import com.money.common.service.bean.CacheUploadBean;

import java.io.File;

/**
 * 将字符串解析为对应的key
 *
 */
public class AdSourceParser {

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String key1 = StringDecoder.decode("");
    public static final String key2 = StringDecoder.decode("");
    public static final String key3 = StringDecoder.decode("");
    public static final String key4 = StringDecoder.decode("");
    public static final String key5 = StringDecoder.decode("");
    public static final String key6 = StringDecoder.decode("");
    public static final String key7 = StringDecoder.decode("");
    public static final String key8 = StringDecoder.decode("");
    public static final String key9 = StringDecoder.decode("");
    public static final String key10 = StringDecoder.decode("");
    public static final String key11 = StringDecoder.decode("");
    public static final String key12 = StringDecoder.decode("");
    public static final String key13 = StringDecoder.decode("");
    public static final String key14 = StringDecoder.decode("");
    public static final String key15 = StringDecoder.decode("");
    public static final String key16 = StringDecoder.decode("");
    public static final String key17 = StringDecoder.decode("");
    public static final String key18 = StringDecoder.decode("");
    public static final String key19 = StringDecoder.decode("");
    public static final String key20 = StringDecoder.decode("");
    public static final String key21 = StringDecoder.decode("");
    public static final String key22 = StringDecoder.decode("");
    public static final String key23 = StringDecoder.decode("");
    public static final String key24 = StringDecoder.decode("");
    
    public static String resolveKey(String AdId) {
        if (AdId.contains(StringDecoder.decode("")))
            return key1;
        else if (AdId.contains(StringDecoder.decode("")))
            return key2;
        else if (AdId.contains(StringDecoder.decode("")))
            return key3;
        else if (AdId.contains(StringDecoder.decode("")))
            return key4;
        else if (AdId.contains(StringDecoder.decode("")))
            return key5;
        else if (AdId.contains(key8))
            return key8;
        else if (AdId.contains(StringDecoder.decode("")))
            return key6;
        else if (AdId.contains(key6))
            return key7;
        else if(AdId.contains(key9))
            return key9;
        else if(AdId.contains(key10))
            return key10;
        else return key11;
    }

    /**
     * 获取默认key
     */
    public static  String getDefaultKey() {
        return StringDecoder.decode("");
    }

    /**
     * 解析类型对应的key
     */
    public static String resolveTypeKey(String type) {
        if (TextUtils.equals(type, StringDecoder.decode("")))
            return key22;
        else if (TextUtils.equals(type, StringDecoder.decode("")))
            return key21;
        else if (TextUtils.equals(type, StringDecoder.decode("")))
            return key23;
        else if (type.contains(StringDecoder.decode("")))
            return key12;
        else if (type.contains(StringDecoder.decode("")))
            return key13;
        else if (type.contains(key17))
            return key17;
        else if (type.contains(StringDecoder.decode("")))
            return key18;
        else if (type.contains(key19))
            return key19;
        else if (type.contains(StringDecoder.decode("")))
            return key20;
        else if (type.contains(StringDecoder.decode("")))
            return key14;
        else if (type.contains(StringDecoder.decode("")))
            return key15;
        else if (type.contains(key16))
            return key16;
        else if (type.contains(key24))
            return key24;
        else
            return key11;
    }

    /**
     * 构建缓存key
     * @param cacheBean cacheBean
     */
    public static <T extends AbsUploadBean> String buildCacheKey(CacheUploadBean<T> cacheBean) {
        StringBuilder sb = new StringBuilder();
        sb.append(cacheBean.cacheTime);
        for (T uploadBean : cacheBean.uploadBeans) {
            sb.append(uploadBean.getKey());
        }
        String content = sb.toString();
        return cacheBean.type + PathHasher.hash(content);
    }

    static {
        String filesDirPath = EventReporter.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator;
    }
}
