/*
 * Starts ShakeService whenever this receiver gets a broadcast, but only if the stored
 * service-enabled preference is set.
 */
package com.dravilix.shakecapture.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravilix.shakecapture.preference.PreferenceSetting;
import com.dravilix.shakecapture.service.ShakeService;

public class BootReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The intent's action is never checked, so any broadcast delivered here leads to this same
		// check.
		if(PreferenceSetting.isServiceEnable(context))
		{
			context.startService(new Intent(context, ShakeService.class));
		}
	}

}
