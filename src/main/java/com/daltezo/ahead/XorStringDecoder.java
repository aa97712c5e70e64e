package com.daltezo.ahead;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 异或解密器
 */
public final class XorStringDecoder implements StringDecoder2 {

    /**
     * xor bytes with key, in place
     */
    public static byte[] xorBytes(byte[] data, String key) {
        int len = data.length;
        int keyLen = key.length();
        for (int i = 0, j = 0; i < len; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key.charAt(j));
        }
        return data;
    }

    @Override
    public String decode(String encoding, String key) {
        String result;
        try {
            byte[] src = StringCodec.decode(encoding, Base64.NO_WRAP);
            byte[] target = xorBytes(src, key);
            result = new String(target, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] src = StringCodec.decode(encoding, Base64.NO_WRAP);
            byte[] target = xorBytes(src, key);// 异或解密
            result = new String(target);
        }
        return result;
    }

}
