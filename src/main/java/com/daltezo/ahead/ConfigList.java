package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigList<TConfig extends ConfigList.ConfigItem> {

	public int type;
	public int index;
	public int count;
	public String name;
	public ArrayList<TConfig> items;

	public static abstract class ConfigItem {
		public static final String quote= StringDecoder.decode("");
		public String text;
		public String iconUrl;
		public String imageUrl;
		public String bgUrl;
		public String label;
		public String titleColor;
		public String colorEnd;
		public int minValue;
		public int maxValue;

		public String getIconUrl() {
			return iconUrl;
		}

		public String getBgUrl() {
			return bgUrl;
		}

		public void parseFields(@NonNull JSONObject json) {
			json.optInt(StringDecoder.decode(""), 0);
			this.minValue= json.optInt(StringDecoder.decode(""), 0);
			this.maxValue= json.optInt(StringDecoder.decode(""), 0);
			this.label= json.optString(StringDecoder.decode(""), null);
			this.imageUrl= json.optString(StringDecoder.decode(""), null);
			this.titleColor= json.optString(StringDecoder.decode(""), null);
			if (!TextUtils.isEmpty(titleColor))
				this.titleColor= quote +this.titleColor+ quote;
			this.iconUrl= json.optString(StringDecoder.decode(""), null);
			if (!TextUtils.isEmpty(iconUrl))
				this.iconUrl= quote +this.iconUrl+ quote;
			this.bgUrl= json.optString(StringDecoder.decode(""), null);
			if (!TextUtils.isEmpty(bgUrl))
				this.bgUrl= quote +this.bgUrl+ quote;
			this.colorEnd= json.optString(StringDecoder.decode(""), null);
			if (!TextUtils.isEmpty(colorEnd))
				this.colorEnd= quote +this.colorEnd+ quote;
		}



		public int getMaxValue() {
			return this.maxValue;
		}

		public String getColorEnd() {
			return this.colorEnd;
		}

		public String getLabel() {
			return label;
		}

		public int getMinValue() {
			return this.minValue;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getTitleColor() {
			return titleColor;
		}
	}


	public TConfig getFirstItem()
	{
		if ((items != null) && (items.size() > 0))
			return items.get(0);
		else
			return null;
	}


	public ArrayList<TConfig> getItems()
	{
		return items;
	}

	public static String[] splitTrimmed(@NonNull String input, @NonNull String sep) {
		if (TextUtils.isEmpty(input))
			return null;
		else
			input= input.trim();

		return input.split(sep);
	}

	public static int parseFlags(@NonNull String keys) {
		int mask= 0x00000000;
		keys= StringDecoder.decode("") +keys+ StringDecoder.decode("");
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000004;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000010;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000020;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000040;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000008;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000080;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000200;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00001000;
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000400;
		keys.contains(StringDecoder.decode(""));
		if (keys.contains(StringDecoder.decode("")))
		mask |= 0x00000800;
		return mask;
	}

	public static <T extends ConfigList> T parseFromClass(int configType, @NonNull JSONObject jsonObject, Class<T> elementClass) {
		T config= null;
		try {
			config= elementClass.newInstance();
			config.parseFrom(configType, jsonObject);
			return config;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return null;
	}


	public static <T extends ConfigList> T parseFromString(int configType, @NonNull String content, Class<T> elementClass) {
		JSONObject jsonObject= null;
		try {
			jsonObject= new JSONObject(content);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return parseFromClass(configType, jsonObject, elementClass);
	}

	public static List<Map<String, String>> parseMaps(String input) {
		if (TextUtils.isEmpty(input))
			return null;

		String[] maps = splitTrimmed(input, StringDecoder.decode(""));
		List<Map<String, String>> mapsList= new ArrayList<>();
		Map<String, String> unativeMap = new HashMap<>();
		Map<String, String> nativeMap = new HashMap<>();
		for (String map : maps) {
			String[] mapPairs = splitPairs(map);
			if ((mapPairs == null) || (mapPairs.length != 2))
				continue;

			String[] keys = splitTrimmed(mapPairs[0], StringDecoder.decode(""));
			if ((keys == null) || (keys.length == 1))
				unativeMap.put(mapPairs[0], mapPairs[1]);
			else if (keys.length == 2)
				nativeMap.put(keys[1], mapPairs[1]);
		}

		mapsList.add(unativeMap);
		mapsList.add(nativeMap);
		return mapsList;
	}

	public static String[] splitPairs(@NonNull String input) {
		return splitTrimmed(input, StringDecoder.decode(""));
	}



	public abstract TConfig createItem(@NonNull JSONObject jsonObject);

	@Override
	public String toString() {
		return StringDecoder.decode("") + type + StringDecoder.decode("") + index + StringDecoder.decode("") + count + StringDecoder.decode("") + name;
	}

	public boolean parseFrom(int configType, @NonNull JSONObject jsonObject) {
		if (jsonObject == null)
			return false;

		this.type = configType;

		int itemCount= 0;
		try {
			this.index = jsonObject.optInt(StringDecoder.decode(""), 0);
			this.count = jsonObject.optInt(StringDecoder.decode(""), 0);
			this.name = jsonObject.optString(StringDecoder.decode(""), "");
			JSONArray arrayItems = jsonObject.optJSONArray(StringDecoder.decode(""));
			if (arrayItems != null) {
				itemCount = arrayItems.length();
				if (itemCount > 0) {
					 ArrayList<TConfig> items= new ArrayList<>(itemCount);
					for (int i = 0; i < itemCount; i++) {
						JSONObject jsonItem = arrayItems.getJSONObject(i);
						if (jsonItem == null)
							continue;

						TConfig item = createItem(jsonItem);
						item.text = this.name;
						items.add(item);
					}

					this.items= items;
				}
			}

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
}
