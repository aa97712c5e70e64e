package com.daltezo.ahead;

import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores the day's water cups in one TEXT column as JSON.
 */
public class DrinkLotsOfWaterBeanConverter implements PropertyConverter<List<DrinkLotsOfWaterBean>, String> {

    public final Gson gson = new Gson();

    @Override
    public List<DrinkLotsOfWaterBean> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<DrinkLotsOfWaterBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DrinkLotsOfWaterBean> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
