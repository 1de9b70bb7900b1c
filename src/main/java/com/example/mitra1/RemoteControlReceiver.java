/*
 * Turns a sustained run of volume-change broadcasts into an alert. Each broadcast sets the static
 * sIsReceived flag, and one shared Timer ticks every 200 ms. Each tick counts whether a broadcast
 * arrived since the previous tick and then clears the flag. A tick with none cancels the timer and
 * resets the count; 15 counted ticks in a row, roughly 3 seconds of presses, start UpdateService
 * and reset.
 */
package com.example.mitra1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class RemoteControlReceiver extends BroadcastReceiver {
final int MAX_ITERATION = 15;
	public static Timer		sTimer					= null;
	public static boolean	sIsReceived				= false;
	public static int		sTicks					= 0;
	/**
	 * Never set to false, so only sTimer being null gates a new timer.
	 */
	public static boolean	sIsAppWorkFinished		= true;
	Context c;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Kept so the timer task can start the service after onReceive has returned.
		c=context;
		if (intent.getAction()
				.equals("android.media.VOLUME_CHANGED_ACTION")) {
			Log.d("onReceive", "sIsReceived >> " + sIsReceived);
			sIsReceived = true;
			// Poll every 200 ms; volume changes held long enough start the alert service
			if (sTimer == null && sIsAppWorkFinished) {
				sTimer = new Timer();
				sTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						if (sIsReceived) {
							sTicks++;
							Log.d("onReceive", "if sTicks >> " + sTicks);
						} else {
							cancel();
							sTimer.cancel();
							sTimer.purge();
							sTimer = null;
							Log.d("onReceive", "else sTicks >> " + sTicks);
							sTicks = 0;
						}

						if (sTicks >= MAX_ITERATION) {
							c.startService(new Intent(c,UpdateService.class));
							Log.d("onReceive", "MAX_ITERATION >> " + MAX_ITERATION);
							cancel();
							sTimer.cancel();
							sTimer.purge();
							sTimer = null;
							sTicks = 0;
						}
						sIsReceived = false;
					}
				}, 0, 200);
			}
		}
	}
}
