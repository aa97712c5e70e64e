package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class JsonFiles {
	public static JsonReader openFile(String directory, String fileName) {
		JsonReader jr= null;
		try {
			File file= new File(directory, fileName);
			if (!file.exists()) {
				return null;
			}

			InputStream is= new FileInputStream(file);
			InputStreamReader isr= new InputStreamReader(is,"UTF-8");
			jr= new JsonReader(isr);
			return jr;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void startActivity(Context context, Class<?> target, int fixtype) {
		Intent intent= new Intent(context, target);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("fixtype", fixtype);
		context.startActivity(intent);
	}

	public static boolean startActivityForResult(Activity currentActivity, Intent intent, int requestCode) {
		try {
			currentActivity.startActivityForResult(intent, requestCode);
		} catch (NullPointerException e) {
			return true;
		}
		return true;
	}

	public static JsonReader openAsset(Context context, String fileName) {
		AssetManager am= context.getResources().getAssets();
		try {
			return new JsonReader(new InputStreamReader(am.open(fileName), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
