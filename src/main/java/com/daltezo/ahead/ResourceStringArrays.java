package com.daltezo.ahead;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceStringArrays {
	public static String[] trunkStrings;

	public static void loadStringArrays(Context context) {
		if (trunkStrings != null) {
			return;
		}
		final Resources resources = context.getResources();
		trunkStrings = resources.getStringArray(com.haibin.calendarview.R.array.trunk_string_array);
		// Loaded but not kept.
		resources.getStringArray(com.haibin.calendarview.R.array.branch_string_array);
	}

}
