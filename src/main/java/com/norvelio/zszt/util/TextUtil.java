/*
 * Static text helpers: reading trimmed text from a TextView, EditText or String, emptiness and
 * equality checks built on that reading, a mobile-number pattern check, two-decimal formatting,
 * and converting milliseconds into a date-time string.
 */
package com.norvelio.zszt.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
	/**
	 * 支持TextView EditText String
	 */
	public static boolean isEmpty(Object object) {
		if (object == null) {
			return true;
		}
		return TextUtils.isEmpty(getText(object));
	}

	public static String getText(Object object) {
		String temp = null;
		if (object == null) {
			return temp;
		}
		// EditText extends TextView, so the first branch already handles an EditText and the
		// second gives the same result. Any other type yields null, which isEmpty treats as empty.
		if (object instanceof TextView) {
			TextView textView = (TextView) object;
			temp = textView.getText().toString().trim();
		}
		if (object instanceof EditText) {
			EditText editText = (EditText) object;
			temp = editText.getText().toString().trim();
		}
		if (object instanceof String) {
			temp = (String) object;
		}
		return temp;
	}

	public static boolean equals(EditText editText1, EditText editText2) {
		if (editText1 == null || editText2 == null) {
			return false;
		}
		// Compares trimmed text, so " 12 " equals "12".
		return getText(editText1).equals(getText(editText2));
	}

	// 判断输入的手机号
	public static boolean isPhoneNumber(String telString) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// Accepts exactly 11 digits starting with 1; a null telString throws from matcher.
		p = Pattern.compile("^[1][0-9]{10}$"); // 验证手机号
		m = p.matcher(telString);
		b = m.matches();
		return b;
	}
	
	public static String get2FString(Object object) {
		// %.2f needs a floating-point or BigDecimal argument, so an Integer throws
		// IllegalFormatConversionException. The default locale is used, and 3.14159 gives "3.14".
		return object == null ? null : String.format("%.2f", object);
	}
	
	public static String transferLongToDate(Long millSec){
	     // Formats in the device's default time zone; a null millSec throws when it is unboxed.
	     SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	     Date date= new Date(millSec);
	     return sdf.format(date);
	}
	
}
