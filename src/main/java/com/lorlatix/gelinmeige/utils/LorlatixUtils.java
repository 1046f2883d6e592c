/*
 * Static helpers grouped by nested class: time formatting and a day-count check, resident ID
 * checks and masking, and access to the xUtils database.
 */
package com.lorlatix.gelinmeige.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lorlatix.gelinmeige.Config;
import com.lorlatix.gelinmeige.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LorlatixUtils {

	public static class DataUtils {
		/** 2026-08-01 00:00 UTC in ms: the day isExpire counts from. */
		private static final long START_TIME = 1785542400000L;

		/**
		 * A time in ms as "yyyy-MM-dd HH:mm:ss" in the phone's time zone; null gives "".
		 */
		public static String getData(Long time) {
			// A new formatter per call, since SimpleDateFormat keeps state between calls and is
			// not thread-safe.
			return time == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
		}

		/**
		 * The same for a time in ms sent as text. Text that is no number is returned as it is.
		 */
		public static String getData(String time) {
			try {
				// Long.valueOf(null) also throws NumberFormatException, so null ends in the catch
				// and gives ""; "abc" comes back as "abc".
				return getData(Long.valueOf(time));
			} catch (NumberFormatException e) {
				return time == null ? "" : time;
			}
		}

		/**
		 * Whether more than the given number of days have passed since START_TIME.
		 */
		public static boolean isExpire(int days) {
			// The int days is widened to long before the multiply, so it cannot overflow:
			// isExpire(30) is true once more than 2,592,000,000 ms have passed.
			return System.currentTimeMillis() - START_TIME > days * 86400000L;
		}
	}

	public static class IdRecognizeUtil {
		private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		private static final String CHECK_CODES = "10X98765432";

		/**
		 * A resident ID number: 17 digits holding a real birth date (yyyyMMdd from the 7th digit)
		 * and the ISO 7064 MOD 11-2 check character, or the old form of 15 digits (birth date
		 * yyMMdd of the 1900s).
		 */
		public static boolean isIdentification(String id) {
			if (id == null)
				return false;
			// The 15-digit form gets "19" in front of its yyMMdd, so 491231 is checked as
			// 19491231; it carries no check character.
			if (id.matches("\\d{15}"))
				return isBirthDate("19" + id.substring(6, 12));
			if (!id.matches("\\d{17}[0-9Xx]") || !isBirthDate(id.substring(6, 14)))
				return false;
			int sum = 0;
			for (int i = 0; i < 17; i++)
				sum += (id.charAt(i) - '0') * WEIGHTS[i];
			// The remainder indexes CHECK_CODES, so remainder 0 needs '1' and 2 needs 'X'; a
			// lowercase x is accepted too.
			return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
		}

		private static boolean isBirthDate(String yyyyMMdd) {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
			// Non-lenient, so a 30th of February fails rather than rolling into March; dates after
			// today fail as well.
			format.setLenient(false);
			try {
				return !format.parse(yyyyMMdd).after(new Date());
			} catch (ParseException e) {
				return false;
			}
		}

		/**
		 * The number to show: all but its first and last four characters as '*'; null gives "".
		 */
		public static String getID(String id) {
			if (id == null)
				return "";
			StringBuilder shown = new StringBuilder(id);
			// Strings of 8 characters or fewer come back unchanged; 12345678901 becomes
			// 1234***8901.
			for (int i = 4; i < id.length() - 4; i++)
				shown.setCharAt(i, '*');
			return shown.toString();
		}
	}

	public static class DBUtil {
		public static DbUtils getdbInstance(Context context) {
			return DbUtils.create(context, Constant.DBNAME, Config.DBVERSION);
		}
	}
}
