/*
 * Exposes a java.util.Map to FreeMarker templates as a bean model that also answers map-key
 * lookups and can be called as a method. Key reads look in the map first and fall back to a
 * Character key for one-letter names, and the key set merges the bean's own keys with the map's.
 */
package com.daltezo.ahead;

import freemarker.ext.beans.BeanModel;
import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.util.ModelFactory;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map对象封装类
 */
public class MapHashModel extends BeanModel implements TemplateMethodModelEx {

    public static final ModelFactory DEFAULT_WRAPPER = new MapModelFactory();

    public MapHashModel(Map map, BeansWrapper wrapper) {
        super(map, wrapper);
    }

    /**
     * A null value is told apart from an absent key: key "a" mapped to null wraps null, while a
     * key present under neither "a" nor 'a' returns UNKNOWN.
     */
    @Override
    public TemplateModel invokeGenericGet(Map map, Class type, String key) throws TemplateModelException {
        // 单字符的键再按Character查找一次
        Map target = (Map) this.object;
        Object result = target.get(key);
        if (result == null) {
            if (key.length() == 1) {
                Character charKey = new Character(key.charAt(0));
                result = target.get(charKey);
                if (result == null && !target.containsKey(key) && !target.containsKey(charKey)) {
                    return WrappedObjectModel.UNKNOWN;
                }
            } else if (!target.containsKey(key)) {
                return WrappedObjectModel.UNKNOWN;
            }
        }
        return wrap(result);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the map has no entries and the bean model itself also reports empty.
        return ((Map) object).isEmpty() && super.isEmpty();
    }

    @Override
    public Set keySet() {
        // Adds the map's keys to the superclass's set, so size counts bean keys and map keys
        // together, with duplicates merged by the set.
        Set set = super.keySet();
        set.addAll(((Map) object).keySet());
        return set;
    }

    @Override
    public int size() {
        return keySet().size();
    }


    @Override
    public Object exec(List list) throws TemplateModelException {
        Object key = unwrap((TemplateModel) list.get(0));
        return wrap(((Map) object).get(key));
    }
}
