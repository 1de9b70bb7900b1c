/*
 * Sends the follow-up SOS texts. onCreate opens the database, takes a location fix and loads the
 * saved contact numbers, then posts two delayed runnables on a Handler, at 5 and 10 minutes. Each
 * round refreshes the location and, when both coordinates are above 0, finds the nearest of the 25
 * listed stations and texts the contacts a status message followed by a map link; the 10-minute
 * round then stops the service. The steps share state through fields, so getNearestStation must
 * fill st and mobno[3] before the text is built, and smtext must be set before each sendSms.
 */
package com.example.mitra1;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

public class SmsService extends Service {
	DataBase db;
    GPSTracker gps;
	/**
	 * Zero means no fix: getLocation resets both to 0 without one, and the rounds send only when
	 * both are above 0.
	 */
	double latitude=0,longitude=0;
	String smtext=" ";
	/**
	 * Slots 0 to 2 take the contact numbers from userdetails; slot 3 takes the nearest station's
	 * number from getNearestStation.
	 */
	String[] mobno=new String[5];
	String useraddr;
    String userno;
    String st;
    
	/**
	 * lat, lng, mob and stname are parallel arrays of 25 entries; the same index describes one
	 * station.
	 */
	double[] lat={11.9216333,11.9483589,11.9397001,11.8929646,11.8609800,11.8911875,11.8669032,11.81716230,11.93069118,11.9104900,11.8073291,11.8185645,11.9217960,11.8655280,11.8701983,11.9941567,12.0036220,12.0025586,11.9362750,11.9474242,11.9503357,11.93000990,11.9312393,11.9579047,12.03065388};
    double[] lng={79.8155558,79.7968556,79.7880001,79.7443981,79.7496590,79.8023403,79.7938216,79.78373650,79.7905561,79.7544873,79.7432327,79.6501063,79.6374249,79.6328560,79.6082790,79.6368214,79.7014140,79.7575184,79.8280700,79.8314680,79.8349442,79.82407690,79.8179360,79.8145580,79.86373714};
    String mob[]={"04132358065","04132272121","04132271031","04132666356","04132665348","04132600477","04132618066","04132611143","04132292284","04132666321","04132633431","04132699452","04132640132","04132699426"
			,"04132699463","04132688435","04132674313 ","04132677404","04132338876","04132336066","04132337646","04132228067","04132205657","04132234097","04132655142"};
    String stname[]={"Mudaliarpet","Danvantrinagar","Mettupalayam","Mangalam","Karikkalampakkam","Ariyankuppam","Thavalakuppam","Kirumampakkam","Reddiyarpalayam","Villianoor","Bahur","Karayambathur","Thirubhuvanai",
			"Nettapakkam","Madukarai","Thirukkanur","Katterikuppam","Sedarapet","GrandBazaar","muthialpet","Solainagar","Odiansalai","Orleanpet","Lawspet","kalapet"};
		
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
			gps = new GPSTracker(this);
			db=new DataBase(this);
			getdb();
			getLocation();
			// Contacts are loaded once here, so both later rounds text the numbers stored at
			// service start.
			userdetails();
        	// Created on the main thread in onCreate, so both runnables run there; 5*60*1000 is
        	// 300000 ms.
        	Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
             public void run() {
            	 getLocation();
         		if(latitude>0 && longitude>0)
        		{
        			getNearestStation();
        			smtext="MITRA SOS after 5 minutes: Help me, im in trouble. Location lat: "+latitude +" long: "+longitude+" near "+st+"  station,"+" station number: "+mobno[3];
        					
        			sendSms();
        			smtext="TO VIEW MAP OF MY LOCATION GO TO THIS URL: https://www.google.co.in/maps/@"+latitude+","+longitude+",14z?hl=en";
        			sendSms();
        		}			
            	 
             }
            }, 5*60*1000);
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
             public void run() {
            	 getLocation();
        		// Like the 5-minute round, sends only with a fix, after the station lookup.
        		if(latitude>0 && longitude>0)
        		{
        		getNearestStation();
        		smtext="MITRA SOS after 10 minutes: Help me, im in trouble. Location lat: "+latitude +" long: "+longitude+" near "+st+"  station,"+" station number: "+mobno[3];
        		sendSms();
    			smtext="TO VIEW MAP OF MY LOCATION GO TO THIS URL: https://www.google.co.in/maps/@"+latitude+","+longitude+",14z?hl=en";
    			sendSms();
        		}			
        		// Stops this service after the 10-minute round, with or without a fix.
        		stopService(new Intent(getBaseContext(),
 						SmsService.class));
            	 
             }
            }, 10*60*1000);
		
		
	}
	/**
	 * Distance is plain Euclidean in degrees, not metres. Example: a fix at 11.93, 79.80 against
	 * station 0 gives sqrt(0.0084² + 0.0156²) ≈ 0.0177. On a tie the strict < keeps the lower
	 * index.
	 */
	void getNearestStation()
	{
		// min starts at 100.111111 degrees, larger than any distance in this region, so the first
		// station always wins initially; nearest defaults to 0.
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
		// The winner is stored three ways: mobno[3] for the message text, the static
		// DataBase.statnum read by UpdateService when it logs a send, and st for the station name.
		mobno[3]=mob[nearest];
		DataBase.statnum=mob[nearest];
		st=stname[nearest];
	
	}
	void getdb()
    {
    	db.openToWrite();
    }
	void getLocation()
	{
		 if (gps.canGetLocation()) {
	            latitude=gps.getLatitude();
	            longitude=gps.getLongitude();
			 }
	        else
	        {
	        	gps.serviceshowSettingsAlert();
	        	// Without a fix this stops UpdateService, not this service; an earlier fix is dropped.
	        	latitude=0;
	        	longitude=0;
	        	stopService(new Intent(getBaseContext(),
						UpdateService.class));
	        }
		
	}
	/**
	 * Reads only the first row of the user and friends tables; with no friends row, mobno[0] to
	 * mobno[2] stay null.
	 */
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

	
	void sendSms()
	{
		TelephonyManager mTelephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId;

		// Falls back to the ANDROID_ID setting when the telephony id is null.
		if (mTelephony.getDeviceId() != null){
		    deviceId = mTelephony.getDeviceId();
		}
		else{
		    deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID); 
		}
		// Texts contacts 0 to 2 in order. divideMessage splits long text into parts, and the first
		// exception shows a failure toast and skips the remaining contacts.
		for(int i=0;i<=2;i++)
		{
		try{
		SmsManager sms=SmsManager.getDefault();
        sms.sendMultipartTextMessage(mobno[i], null, sms.divideMessage(smtext), null, null);
        Toast.makeText(getApplicationContext(), "Message Sending...", Toast.LENGTH_LONG).show();
	
		}
		catch(Exception e)
        {
	  
	    Toast.makeText(getApplicationContext(), "Sent Failure", Toast.LENGTH_LONG).show();	
	    break;
        }
		}
	}

	
}
