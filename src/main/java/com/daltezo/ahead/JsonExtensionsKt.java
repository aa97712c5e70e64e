package com.daltezo.ahead;

import cn.hutool.json.JSON;
import cn.hutool.json.JSONException;
import cn.hutool.core.lang.TypeReference;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;

public final class JsonExtensionsKt {

    public static final String toJSONString(JSON $this$toJSONString, int indentFactor) throws JSONException {

        StringWriter stringWriter = new StringWriter();
        String str;
        synchronized(stringWriter.getBuffer()) {
            str = $this$toJSONString.write(stringWriter, indentFactor, 0).toString();
        }
        return str;
    }

    public static final String toStringPretty(JSON $this$toStringPretty) throws JSONException {
        return $this$toStringPretty.toJSONString(4);
    }

    public static final Writer write(JSON $this$write, Writer writer) throws JSONException {

        return $this$write.write(writer, 0, 0);
    }

    public static final Object toBean(JSON $this$toBean, TypeReference typeRef) {

        return $this$toBean.toBean(typeRef.getType());
    }

    public static final Object toBean(JSON $this$toBean, Class clazz) {

        return $this$toBean.toBean((Type) clazz);
    }

    public static final Object toBean(JSON $this$toBean, Type type) {

        return $this$toBean.toBean(type, false);
    }

    public static final Object toBean(JSON $this$toBean, Type type, boolean ignoreError) {

        return $this$toBean.toBean(type, ignoreError);
    }
}
