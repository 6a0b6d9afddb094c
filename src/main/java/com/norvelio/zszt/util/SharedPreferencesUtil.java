/*
 * Wraps one private SharedPreferences file in a process-wide singleton. getInstance stores the
 * context and opens the file on first use, and every other method reads or writes keys in that
 * file. Users and auto-login data are stored as Gson JSON, string arrays as '#'-joined text, and
 * flags as booleans. The stored app version is compared with the installed versionName to decide
 * whether the guide page shows. getInstance must run before any instance method, since the
 * preferences field is only set there.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.norvelio.zszt.model.AutoLoginModel;
import com.norvelio.zszt.model.UserModel;

public class SharedPreferencesUtil {
	private static SharedPreferencesUtil minisiteDataHelper;
	private static SharedPreferences mSharedpreferences;
	private static final String JXT = "JXTSHAREDPREFERENCES";
	private static final String JXT_AUTO_LOGIN = "JXT_AUTO_LOGIN";
	private static final String JXT_AGREE_PROTOCAL = "JXT_AGREE_PROTOCAL";
	private static final String JXT_DONT_SHOW_PROTOCAL = "JXT_DONT_SHOW_PROTOCAL";
	private static final String JXT_USER = "JXT_USER";

	/**
	 * Replaced on every getInstance call, so getVersionName uses the context from the most recent
	 * call.
	 */
	static Context mContext;

	public static SharedPreferencesUtil getInstance(Context context) {
		mContext = context;
		if (minisiteDataHelper == null) {
			minisiteDataHelper = new SharedPreferencesUtil();
		}
		// The file is opened only once; contexts passed in later calls do not reopen it.
		if (mSharedpreferences == null) {
			mSharedpreferences = context.getSharedPreferences(JXT,
					Context.MODE_PRIVATE);
		}
		return minisiteDataHelper;
	}

	public void saveUser(UserModel user) {
		Gson gson = new Gson();
		String userJson = gson.toJson(user);
		SharedPreferences.Editor editor = mSharedpreferences.edit();
		editor.putString(JXT_USER, userJson);
		editor.apply();
	}

	public UserModel getUser() {
		Gson gson = new Gson();
		// When nothing is stored the string is null, and Gson returns null for null input, so
		// callers get null rather than an empty user.
		String user = mSharedpreferences.getString(JXT_USER, null);
		return gson.fromJson(user, UserModel.class);
	}

	/**
	 * 读取值
	 */
	public String[] getSharedPreference(String key) {
		// Returns null when the key is missing. split drops trailing empty strings, so the
		// trailing separator written by setSharedPreference adds no element: "a#b#" reads back as
		// [a, b]. Values that contain # themselves come back split apart.
		String[] str = null;
		String regularEx = "#";
		String values = mSharedpreferences.getString(key, null);
		if (values != null) {
			str = values.split(regularEx);
		}
		return str;
	}

	/**
	 * 存值
	 */
	public void setSharedPreference(String key, Object[] values) {
		String regularEx = "#";
		String str = "";
		if (values != null && values.length > 0) {
			for (Object value : values) {
				// Each value is appended through string concatenation and followed by "#", so {1,
				// "x"} becomes "1#x#", and a null element becomes the text null.
				str += value;
				str += regularEx;
			}
			SharedPreferences.Editor et = mSharedpreferences.edit();
			et.putString(key, str);
			// commit writes synchronously, unlike the apply calls used elsewhere in this class.
			et.commit();
		} else {
			SharedPreferences.Editor et = mSharedpreferences.edit();
			// Putting null removes the key, so a null or empty array later reads back as null.
			et.putString(key, null);
			et.commit();
		}
	}

	public void saveAutoLogin(AutoLoginModel autoLoginModel) {
		SharedPreferences.Editor editor = mSharedpreferences.edit();
		Gson gson = new Gson();
		String autoLoginJson = gson.toJson(autoLoginModel);
		editor.putString(JXT_AUTO_LOGIN, autoLoginJson);
		editor.apply();
	}

	public AutoLoginModel getAutoLogin() {
		Gson gson = new Gson();
		String autoLoginJson = mSharedpreferences.getString(JXT_AUTO_LOGIN,
				null);
		return gson.fromJson(autoLoginJson, AutoLoginModel.class);
	}

	public boolean getAgreeProtocal() {
		return mSharedpreferences
				.getBoolean(JXT_AGREE_PROTOCAL, false);
	}

	public void saveAgreeProtocal(boolean isAgreeProtocol) {
		SharedPreferences.Editor editor = mSharedpreferences.edit();
		editor.putBoolean(JXT_AGREE_PROTOCAL, isAgreeProtocol);
		editor.apply();
	}

	public boolean getDontShowProtocol() {
		return mSharedpreferences
				.getBoolean(JXT_DONT_SHOW_PROTOCAL, false);
	}

	/**
	 * 是否不再显示协议
	 */
	public void saveDontShowProtocal(boolean isAgreeProtocol) {
		SharedPreferences.Editor editor = mSharedpreferences.edit();
		editor.putBoolean(JXT_DONT_SHOW_PROTOCAL, isAgreeProtocol);
		editor.apply();
	}

	/**
	 * The guide shows when no version is stored or the stored one differs from the installed
	 * versionName; for example, stored 1.0 with installed 1.1 gives true. It returns false only
	 * after setVersion has saved the current version.
	 */
	public boolean isShowGuidePage() {
		boolean isShowGuide = true;
		String oldVersion = getVersion();
		if (!TextUtil.isEmpty(oldVersion)) {
			String currentVersion = getVersionName();
			if (oldVersion.equals(currentVersion)) {
				isShowGuide = false;
			}
		}
		return isShowGuide;
	}

	public void setVersion(String version) {
		SharedPreferences.Editor editor = mSharedpreferences.edit();
		editor.putString("appVersion", version);
		editor.apply();
	}

	private String getVersion() {

		return mSharedpreferences.getString("appVersion", null);
	}

	/**
	 * Returns null if the package lookup fails, which makes isShowGuidePage return true.
	 */
	public String getVersionName() {
		// 包管理操作管理类
		String version = null;
		PackageManager packageManager = mContext.getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(mContext.getPackageName(),
					0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
}
