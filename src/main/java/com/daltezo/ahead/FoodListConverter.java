package com.daltezo.ahead;

import com.example.libmarketui.bean.FoodInformationBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a day's food goals in one TEXT column as a JSON array and reads them back.
 */
public class FoodListConverter implements PropertyConverter<List<FoodInformationBean>, String> {

    public final Gson gson = new Gson();

    @Override
    public List<FoodInformationBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return gson.fromJson(databaseValue, new TypeToken<List<FoodInformationBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FoodInformationBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return gson.toJson(entityProperty);
    }
}
