/*
 * Stores the agent as one Gson JSON string under a single key in a private preferences file and
 * parses it back on read. Every access goes through preferences(). Writes use commit, which saves
 * synchronously, so a read right after a save sees the new value.
 */
package com.lorlatix.gelinmeige.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorlatix.gelinmeige.Constant;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;

/**
 * Keeps the logged-in user as JSON in the app's preferences file.
 */
public class SharePreferenceUser {
	private static final String KEY_USER = "agentUser";

	/**
	 * The user last saved, or null when none is.
	 */
	public static AgentUserDTO readShareUser(Context context) {
		// With no stored key, getString gives null, and Gson turns null input into a null result.
		return new Gson().fromJson(preferences(context).getString(KEY_USER, null), AgentUserDTO.class);
	}

	public static void saveShareUser(Context context, AgentUserDTO user) {
		preferences(context).edit().putString(KEY_USER, new Gson().toJson(user)).commit();
	}

	/**
	 * Empties the whole preferences file, the saved user with it (logout).
	 */
	public static void clearAll(Context context) {
		// clear removes every key in the file, not only the user.
		preferences(context).edit().clear().commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(Constant.SHAREDPREFERENCES_FILENAME, Context.MODE_PRIVATE);
	}
}
