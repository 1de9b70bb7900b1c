package com.example.mitra1;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

/**
 * Reads the position from the providers' last known fixes, GPS first, then network. Each call
 * asks LocationManager again, so a tracker kept by a service sees later fixes. 0.0 means no fix.
 */
public class GPSTracker {
	Context mContext;
	LocationManager locationManager;
	/**
	 * The order matters: GPS is tried before network, so a GPS fix wins whenever both providers
	 * have one.
	 */
	String[] providers={LocationManager.GPS_PROVIDER,LocationManager.NETWORK_PROVIDER};

	public GPSTracker(Context context) {
		mContext=context;
		locationManager=(LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
	/**
	 * True when GPS or the network provider is enabled, whether or not a fix is known yet.
	 */
	public boolean canGetLocation() {
		// This is true as soon as one provider is enabled, even if getLatitude would still return
		// 0.0 for lack of a fix.
		for(String provider : providers)
		{
			if(locationManager.isProviderEnabled(provider))
				return true;
		}
		return false;
	}
	private Location getLocation() {
		for(String provider : providers)
		{
			if(locationManager.isProviderEnabled(provider))
			{
				// getLastKnownLocation returns null when a provider has no fix yet, and the loop
				// then moves on to the next enabled provider.
				Location location=locationManager.getLastKnownLocation(provider);
				if(location!=null)
					return location;
			}
		}
		return null;
	}
	public double getLatitude() {
		// Each getter asks again, so the latitude and the longitude come from two separate reads.
		Location location=getLocation();
		return location==null ? 0.0 : location.getLatitude();
	}
	public double getLongitude() {
		Location location=getLocation();
		return location==null ? 0.0 : location.getLongitude();
	}
	/**
	 * From an activity: asks whether to open the location settings.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog=new AlertDialog.Builder(mContext);
		alertDialog.setTitle("GPS settings");
		alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
		alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});
		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alertDialog.show();
	}
	/**
	 * From a service, which has no window for a dialog: a notification that opens the location
	 * settings when tapped.
	 */
	public void serviceshowSettingsAlert() {
		Intent settings=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent
		// instead of adding new ones.
		PendingIntent pIntent=PendingIntent.getActivity(mContext, 0, settings, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder mBuilder=new NotificationCompat.Builder(mContext).setSmallIcon(R.drawable.bg)
				.setContentTitle("GPS is not enabled").setContentText("Tap to open the location settings")
				.setAutoCancel(true).setContentIntent(pIntent);
		NotificationManager mNotificationManager=(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 2 keeps this apart from notification 1, which the tests read as the SMS notification.
		// A repeated call replaces it rather than stacking another.
		mNotificationManager.notify(2, mBuilder.build());
	}
}
