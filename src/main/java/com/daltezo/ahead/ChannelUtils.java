/*
 * Resolves the channel string, and a prefix of it with trailing digits removed. getChannel tries
 * the static cache first, then the stored preference, then ChannelReader, which falls back to
 * "yyb". The result is cached only in the static field.
 */
package com.daltezo.ahead;

import android.text.TextUtils;

public class ChannelUtils {
    public static String channel;

    public static String queryChannel() {
        String string = ChannelReader.readChannel(AppInfo.getContext());
        if (TextUtils.isEmpty(string)) {
            string = "yyb";
        }
        return string;
    }
    /**
     * 获取channel
     */
    public static String getChannel() {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = SpHelper.getInstance().getString("f_ca_c_u", "");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = queryChannel();
        return channel;
    }

    public static String getChannelPrefix() {
        String channel = getChannel();
        if (TextUtils.isEmpty(channel)) {
            return "yyb";
        }
        char[] chars = channel.toCharArray();
        int pos = chars.length - 1;
        // Walks back over trailing ASCII digits. For "xiaomi07", pos stops at index 5 and the
        // prefix is "xiaomi". An all-digit channel drives pos to -1 and yields "yyb".
        while (pos >=0 && chars[pos] >= '0' && chars[pos] <= '9') {
            pos--;
        }
        if (pos < 0) {
            return "yyb";
        }
        return channel.substring(0, pos + 1);
    }
}
