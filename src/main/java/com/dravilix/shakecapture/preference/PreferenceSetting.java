/*
 * Stores two settings, a service-enabled flag and a delay position, in one private
 * SharedPreferences file named by the app_name resource; each getter and setter opens that file
 * anew, so a value committed by a setter is read back by the matching getter.
 */
package com.dravilix.shakecapture.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dravilix.shakecapture.R;

public class PreferenceSetting {

	private static String IS_SERVICE_RUNNING = "isServiceRunning";

	private static String DELAY_POSITION = "delayPosition";

	
	public static boolean isServiceEnable(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getString(R.string.app_name),
				Activity.MODE_PRIVATE);
		// False when the flag was never saved.
		return prefs.getBoolean(IS_SERVICE_RUNNING, false);
	}

	public static void setServiceEnable(Context context, boolean isEnable) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getString(R.string.app_name),
				Activity.MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored before this returns.
		prefs.edit().putBoolean(IS_SERVICE_RUNNING, isEnable)
				.commit();
	}

	public static int getDelayPosition(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getString(R.string.app_name),
				Activity.MODE_PRIVATE);
		// 0 when no position was ever saved.
		return prefs.getInt(DELAY_POSITION, 0);
	}

	public static void setDelayPosition(Context context, int delayPosition) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getString(R.string.app_name),
				Activity.MODE_PRIVATE);
		prefs.edit().putInt(DELAY_POSITION, delayPosition).commit();
	}

	
}
