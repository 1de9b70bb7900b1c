/*
 * Sends the immediate SOS texts. onCreate picks a device identifier, opens the database, takes a
 * GPS fix and stamps the start time into DataBase.currentTime. confirmSms then builds the alert:
 * the identifier alone with no fix, the nearest station when the fix is inside a bounding box, and
 * a request to call 100 otherwise. sendSms texts the contacts; after the first success it logs the
 * station and time, posts a notification, schedules this service to stop in 20 seconds and starts
 * SmsService for the follow-ups. sendState keeps that step to one run even though confirmSms calls
 * sendSms twice.
 */
package com.example.mitra1;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UpdateService extends Service {

	GPSTracker gps;
	double latitude=0,longitude=0;
	DataBase db;
	/**
	 * Set once by getTime in onCreate, so the time sendSms logs is the service start, not the
	 * send.
	 */
	Calendar currentTime;
	/**
	 * 0 before any text goes out, 1 after the first successful send, 2 once the alert is logged.
	 */
	int sendState=0;
    
    double[] lat={11.9216333,11.9483589,11.9397001,11.8929646,11.8609800,11.8911875,11.8669032,11.81716230,11.93069118,11.9104900,11.8073291,11.8185645,11.9217960,11.8655280,11.8701983,11.9941567,12.0036220,12.0025586,11.9362750,11.9474242,11.9503357,11.93000990,11.9312393,11.9579047,12.03065388};
    double[] lng={79.8155558,79.7968556,79.7880001,79.7443981,79.7496590,79.8023403,79.7938216,79.78373650,79.7905561,79.7544873,79.7432327,79.6501063,79.6374249,79.6328560,79.6082790,79.6368214,79.7014140,79.7575184,79.8280700,79.8314680,79.8349442,79.82407690,79.8179360,79.8145580,79.86373714};
	/**
	 * Starts at 1; confirmSms clears it when the fix lies outside the bounding box.
	 */
	int pondy=1;
	String mob[]={"04132358065","04132272121","04132271031","04132666356","04132665348","04132600477","04132618066","04132611143","04132292284","04132666321","04132633431","04132699452","04132640132","04132699426"
			,"04132699463","04132688435","0413 - 2674313 ","04132677404","04132338876","04132336066","04132337646","04132228067","04132205657","04132234097","04132655142"};
	
    String userno;
	String[] mobno=new String[5];
	String useraddr;
	String st;
    Button btnSms;
    String smtext;
    String[] stname={"Mudaliarpet","Danvantrinagar","Mettupalayam","Mangalam","Karikkalampakkam","Ariyankuppam","Thavalakuppam","Kirumampakkam","Reddiyarpalayam","Villianoor","Bahur","Karayambathur","Thirubhuvanai",
			"Nettapakkam","Madukarai","Thirukkanur","Katterikuppam","Sedarapet","GrandBazaar","muthialpet","Solainagar","Odiansalai","Orleanpet","Lawspet","kalapet"};
	PendingIntent pIntent;
	/**
	 * 24-hour time, e.g. 2:05:09 pm formats as 14:05:09.
	 */
	SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
	String deviceId,statum="",smstime="";	
		@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
		@Override
		public void onCreate() {
			super.onCreate();
			gps = new GPSTracker(this);
			Intent mainAct = new Intent(this, MainActivity.class);
			 // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT reuses a matching
			 // PendingIntent and replaces its extras.
			 pIntent = PendingIntent.getActivity(this, 0, mainAct, PendingIntent.FLAG_UPDATE_CURRENT);
			TelephonyManager mTelephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

			// Falls back to the ANDROID_ID setting when the telephony id is null; the result goes
			// into the SOS text.
			if (mTelephony.getDeviceId() != null){
			    deviceId = mTelephony.getDeviceId();
			}
			else{
			    deviceId = Settings.Secure.getString(getContentResolver(),
	                    Settings.Secure.ANDROID_ID); 
			}
			db=new DataBase(this);
			getdb();
			getLocation();
			// Must precede confirmSms: sendSms formats currentTime, which is null until getTime
			// runs.
			getTime();
			confirmSms();
			
			
		}
		void getTime()
		{
		
			currentTime=Calendar.getInstance();
			DataBase.currentTime=df.format(currentTime.getTime());
			
		}
		void getdb()
	    {
	    	db.openToWrite();
	    }
		/**
		 * Without a fix this asks for settings and requests this service's stop, but onCreate
		 * carries on. confirmSms therefore sees the initial 0,0 and takes the no-fix branch.
		 */
		void getLocation()
		{
			 if (gps.canGetLocation()) {
		
	            latitude=gps.getLatitude();
	            longitude=gps.getLongitude();
			 }
	        else
	        {
	        	gps.serviceshowSettingsAlert();
	        	stopService(new Intent(getBaseContext(),
						UpdateService.class));
	        }
			
		}
		void userdetails()
		{
			getdb();
			Cursor c = db.fetchUser();
			if(c.getCount()>0)
			{
				if ( c.moveToFirst() ){
					useraddr=c.getString(c.getColumnIndex("address")).toString();
					
		    	     		
		    	     }
		    	
			}
			
			Cursor c2 = db.fetchFriends();
			if(c2.getCount()>0)
			{
				if ( c2.moveToFirst() ){
					mobno[0]=c2.getString(c2.getColumnIndex("mobno1")).toString();
					mobno[1]=c2.getString(c2.getColumnIndex("mobno2")).toString();
					mobno[2]=c2.getString(c2.getColumnIndex("mobno3")).toString();
		    	     
		    	     }
			}
			c.close();
			c2.close();
		}
		void confirmSms()
		{
		
			// Only both coordinates at or below 0 count as no fix; then the text carries the
			// device id and points to 100.
			if(latitude<=0.00 && longitude<=0.00)
				{
				userdetails();
				smtext="MITRA SOS ALERT:Please help me im in danger, please contact 100  and my IMEI is"+deviceId;
				Toast.makeText(getBaseContext(), "Please Enable GPS, Try Again", Toast.LENGTH_LONG).show();
				}
			else
			{	
				// Re-reads the fix so the message and the station lookup use the latest position.
				getLocation();
			
				// pondy stays 1 only inside the covered area's bounding box
				if(latitude>=12.0474018)
				{
					
					pondy = 0;
				}
				// Example: a fix at latitude 11.70 is below this bound, so pondy becomes 0 and the
				// station-free text is sent.
				if(latitude<11.7923787)
				{
					
					pondy = 0;
				}
				if(longitude<79.5461718)
				{
					pondy = 0;
					
				}
				if(longitude>79.8610852)
				{
					pondy = 0;
				}
				
				// Runs in both sub-cases, so DataBase.statnum is set before sendSms logs it, even
				// when the text names no station.
				getNearestStation();
			userdetails();
				if (pondy == 1) {
					smtext = "MITRA SOS: Help me, im in trouble. Location lat: "
							+ latitude + " long: " + longitude + " near " + st
							+ "  station," + " station number: " + mobno[3]+" IMEI: "+deviceId;
				} else {
					
					smtext = "MITRA SOS: Help me, im in trouble. Location lat: "
							+ latitude + " long: " + longitude
							+ "IMEI: " + deviceId
							+ "please contact 100 and inform";
				}
			}
			// Sends the text either branch built; the map link follows, even without a fix, showing 0.0,0.0.
			sendSms();
				smtext = "TO VIEW MAP OF MY LOCATION GO TO THIS URL: https://www.google.co.in/maps/@"
						+ latitude + "," + longitude + ",17z?hl=en";
			
			   sendSms();
			

			}
		
		/**
		 * Same nearest-by-degrees search as SmsService. The strict < keeps the lower index on
		 * ties, and the result lands in mobno[3], DataBase.statnum and st.
		 */
		void getNearestStation()
		{
			double x,y,min=100.111111,dist;
			int nearest=0;
			for(int i=0;i<25;i++)
			{
				x=(lat[i]-latitude)*(lat[i]-latitude);
				y=(lng[i]-longitude)*(lng[i]-longitude);	
				
				dist=Math.sqrt(x+y);
				Log.i("dist", String.valueOf(dist));
				
				if(dist<min)
				{
					nearest=i;
					min=dist;
					
				}	
			}
			mobno[3]=mob[nearest];
			DataBase.statnum=mob[nearest];
			st=stname[nearest];
			
		
		}
		void sendSms()
		{
			// Texts contacts 0 to 2; divideMessage splits long text, and the first exception skips
			// the rest.
			for(int i=0;i<=2;i++)
			{
			try{
			SmsManager sms=SmsManager.getDefault();
	        sms.sendMultipartTextMessage(mobno[i], null, sms.divideMessage(smtext), null, null);
	        Toast.makeText(getApplicationContext(), "Message Sending...", Toast.LENGTH_LONG).show();
	        // Set by the first successful send only; 2 marks the alert as already logged and notified.
	        if(sendState==0) sendState=1;	
	        
			}
			catch(Exception e)
	        {
		  
		    Toast.makeText(getApplicationContext(), "Sent Failure", Toast.LENGTH_LONG).show();	
		   break;
	        }
			}

			   // Runs once, after the first successful send.
			   if(sendState==1)
			{
					   sendState=2;
					   getdb();
	        	                  // Logs the nearest station number with the service's start time.
	        	                  db.insert_smsDetails(DataBase.statnum, df.format(currentTime.getTime()).toString());
	        	                  Log.i("Sms Time", df.format(currentTime.getTime()));
	        	    	    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.bg)
	     	                      .setContentTitle("Mitra SMS Notification").setContentText("SMS sent to Your Friends")
	     	                   .setAutoCancel(true).setContentIntent(pIntent );

	     	                  Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	     	                  mBuilder.setSound(alarmSound);
	     	                  // Android reads this as wait 500 ms, then alternating 500 ms on and
	     	                  // off.
	     	                  long[] pattern = {500,500,500,500,500,500,500,500,500};

	     	                  mBuilder.setVibrate(pattern);

	     	                  NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

	     	                  // Fixed id 1, so a later alert replaces this notification.
	     	                  mNotificationManager.notify(1, mBuilder.build());
	     	                  Handler handler = new Handler();
	     	                  // 20*1000 ms: the service stops 20 seconds after the first
	     	                  // successful send.
	     	                  handler.postDelayed(new Runnable() {
	     	                   public void run() {
	     	            	  stopService(new Intent(getBaseContext(),UpdateService.class));
	     	             
	     	                   }
	     	                  }, 20*1000);
	        	                  // SmsService takes over the 5- and 10-minute follow-up texts.
	        	                  Intent startS=new Intent(this,SmsService.class);
	     	                  startS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     	                  startService(startS);
			}

		}
		@Override
		public void onDestroy() {
			super.onDestroy();
			
		}
		
}
