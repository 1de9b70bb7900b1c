/*
 * Runs an SOS screen: a long press on the SMS button reads the GPS position, asks for
 * confirmation, then texts up to three stored contacts with the position and the nearest police
 * station from built-in tables, and logs the send time in the database. onResume refreshes the
 * location, opens the database, loads the last logged SMS time and stamps the current time, so
 * sendSms and the decline menu item rely on onResume having run first. Shared fields carry state
 * between steps: latitude and longitude from getLocation, mobno filled by userdetails and
 * getNearestStation, and smtext set before each sendSms call. The decline menu item opens its
 * screen only within a time window after the last logged SMS.
 */
package com.example.mitra1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity{
       
	TextView status; 
	GPSTracker gps; Button btnSms;
        /**
         * smtext is static and read by sendSms, so each message text must be assigned right before
         * the sendSms call that sends it.
         */
        static String smtext;
        String deviceId;
        DataBase db;
	String userno,useraddr;
	Calendar currentTime;
	RemoteControlReceiver myReceiver;
	/**
	 * lat, lng, mob and stname are parallel arrays: index i in each describes the same station.
	 * All four must keep 25 entries in the same order, because getNearestStation loops to a
	 * literal 25.
	 */
	double[] lat ={11.9216333,11.9483589,11.9397001,11.8929646,11.86098,
			11.8911875,11.8669032,11.8171623,11.93069118,11.91049,
			11.8073291,11.8185645,11.921796,11.865528,11.8701983,
			11.9941567,12.003622,12.0025586,11.936275,11.9474242,
			11.9503357,11.9300099,11.9312393,11.9579047,12.03065388};					
	double[] lng={79.8155558,79.7968556,79.7880001,79.7443981,79.749659,
			79.8023403,79.7938216,79.7837365,79.7905561,79.7544873,79.7432327,
			79.6501063,79.6374249,79.632856,79.608279,79.6368214,79.701414,79.7575184,79.82807,79.831468,79.8349442,
			79.8240769,79.817936,79.814558,79.86373714};
	/**
	 * The chosen entry is copied into mobno[3] and DataBase.statnum by getNearestStation.
	 */
	String[] mob={"04132358065","04132272121","04132271031","04132666356","04132665348","04132600477","04132618066","04132611143","04132292284",
			"04132666321","04132633431","04132699452","04132640132","04132699426","04132699463","04132688435",
			"04132674313 ","04132677404","04132338876","04132336066","04132337646","04132228067","04132205657",
			"04132234097","04132655142"};
	/**
	 * Slots 0 to 2 hold the contacts read by userdetails and are the only numbers sendSms texts;
	 * slot 3 holds the nearest station's number set by getNearestStation.
	 */
	String mobno[]=new String[5];
	String stname[]={"Mudaliarpet","Danvantrinagar","Mettupalayam","Mangalam","Karikkalampakkam","Ariyankuppam","Thavalakuppam","Kirumampakkam",
			"Reddiyarpalayam","Villianoor","Bahur","Karayambathur","Thirubhuvanai","Nettapakkam","Madukarai","Thirukkanur","Katterikuppam",
			"Sedarapet","GrandBazaar","muthialpet","Solainagar","Odiansalai","Orleanpet","Lawspet","kalapet"};


	/**
	 * Formats hours, minutes and seconds only, with no date; the decline check parses these
	 * strings back with the same pattern.
	 */
	SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
	/**
	 * st holds the nearest station's name for the SOS text; smstime holds the last logged SMS time
	 * read by getSmsDetails.
	 */
	String st,statum="",smstime="";






	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		TelephonyManager mTelephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The telephony device id is used when one is returned, otherwise the ANDROID_ID secure
		// setting; either way it is appended to every SOS text.
		if (mTelephony.getDeviceId() != null){
			deviceId = mTelephony.getDeviceId();
		}
		else{
			deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		db=new DataBase(this);
		myReceiver=new RemoteControlReceiver();
		// Listens for volume-change broadcasts until onDestroy unregisters the receiver.
		registerReceiver(myReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
		status=(TextView)findViewById(R.id.textView1);
		btnSms=(Button)findViewById(R.id.btn_sms);
		// The SOS flow starts on a long press, not a tap; getLocation runs before the dialog so
		// its YES handler reads a fresh latitude and longitude.
		btnSms.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				getLocation();
				confirmSms();


				// Returning true consumes the long press so no plain click is also delivered.
				return true;
			}
		});

	}
        
        @Override
	   protected void onResume() {
	        super.onResume();
			// getTime must run before any send, because sendSms formats currentTime when it logs
			// the message.
			getLocation();
	        getdb();
	        getSmsDetails();
	        getTime();
	 
	        }
        
        void getTime(){
            currentTime=Calendar.getInstance();
            // The same string is kept in the static DataBase.currentTime, which the decline check
            // reads back.
            DataBase.currentTime =df.format(currentTime.getTime());
        }
        
        
        
        void getdb(){
            // Every method here that queries db calls this first.
            db.openToWrite();
        }
        
        void getLocation(){
            
            // create class object
            gps = new GPSTracker(this);

            // check if GPS enabled     
            if(gps.canGetLocation()){

                // A new GPSTracker is built on each call, so these values come from a fresh
                // reading.
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();

            }else{
                // can't get location
                // GPS or Network is not enabled
                // Ask user to enable GPS/network in settings
                // An earlier fix is dropped, so YES sends the no-location text.
                latitude = 0.0; longitude = 0.0;
                gps.showSettingsAlert();
            }
            
        }

		/**
		 * Shared with confirmSms and getNearestStation; a pair of 0.0 values marks that no
		 * position was read.
		 */
		double latitude,longitude;


        /**
         * Reads only the first row of the user and friends results; with an empty result the
         * address and contact slots keep their earlier values.
         */
        void userdetails(){
          
            getdb();
            Cursor cursor = db.fetchUser();
        	if(cursor.getCount()>0){
        	    if (cursor.moveToFirst()) {		
                 useraddr=cursor.getString(cursor.getColumnIndex("address")).toString();
        			}
        	}
        	Cursor c=db.fetchFriends();
        	
            if (c.getCount()>0){
            	 if (c.moveToFirst()) {
            		
                	// Three contact columns are read, matching the three slots sendSms loops over.
                	mobno[0]= c.getString(c.getColumnIndex("mobno1")).toString();                	
                    mobno[1]= c.getString(c.getColumnIndex("mobno2")).toString();
					mobno[2]= c.getString(c.getColumnIndex("mobno3")).toString();
				 }
             }
            cursor.close();
            c.close();
              

        }
        
        void confirmSms(){
        
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm");
            builder.setMessage("Are you sure?");

            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                // Both values at or below zero are taken as no position, which covers the 0.0 pair
                // set in getLocation; the station lookup is skipped, so this text uses no station.
                if(latitude <=0.0 && longitude <= 0.0){
                    userdetails();
                    smtext = "Please help me im in danger and could not receive my location please contact 100  and my IMEI is" + deviceId;
                    sendSms();
                    }
                else
                    {
                        // Must run before the text is built, because it sets st and mobno[3] that
                        // the message reads.
                        getNearestStation();
                        userdetails();
                        smtext="MITRA SOS: Help me, im in trouble. Location lat: "+ latitude +" long: "+longitude +" near "+st+"  station, station number: " + mobno[3] + " IMEI: " + deviceId;
                        sendSms();
                        // The map link goes out as a second SMS to the same three contacts; for
                        // latitude 11.93 and longitude 79.82 the URL ends in
                        // @11.93,79.82,14z?hl=en.
                        smtext = "TO VIEW MAP OF MY LOCATION GO TO THIS URL: https://www.google.co.in/maps/@" + latitude + "," + longitude + ",14z?hl=en";
						sendSms();
				}

                }

            });

            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
           
        }
        
        
   /**
    * Picks the station with the smallest plain Euclidean distance in degrees. For example, a
    * difference of 0.03 and 0.04 gives 0.05. The start value of about 100 is far larger than any
    * local distance, so the first station always replaces it and nearest is always a valid index.
    */
   void getNearestStation(){	
		   double min=100.111111;
				
		   int nearest = 0;
		   for(int i=0;i<25;i++){
		   double lta,lga,dist=0;
			// Each difference is squared before summing, so its sign does not affect the distance.
			lta=	lat[i]-latitude;
				lga=lng[i]-longitude;
				lta=lta*lta;
				lga=lga*lga;
				 dist=lta+lga;
				dist=Math.sqrt(dist);
				Log.i("dist", String.valueOf(dist));
					if(dist < min){
				    	min=dist;
				    	nearest=i;
				    	 }
		   		}			
		   
		   mobno[3]=mob[nearest];
		   // The station number also goes to DataBase.statnum, which sendSms stores with the send
		   // time.
		   DataBase.statnum=mob[nearest];
		   st=stname[nearest];


	   		}
        
        void sendSms()
        { 
        	try
    		{
            // Only mobno slots 0, 1 and 2 are texted; one try wraps the whole loop, so an
            // exception on one number skips the rest and shows the failure toast.
            for(int i=0;i<=2;i++) 
            { 
            SmsManager smsManager = SmsManager.getDefault();
            // The SOS text can pass the 160 characters of one SMS, so it goes in parts.
            smsManager.sendMultipartTextMessage(mobno[i], null, smsManager.divideMessage(smtext), null, null);
            Toast.makeText(getApplicationContext(), "Message Sending...",
                    Toast.LENGTH_LONG).show();   
            }
        } 
    		catch (Exception e) {
    			Toast.makeText(getApplicationContext(),"Sent Failure",
    					Toast.LENGTH_LONG).show();
    		}
        	// The send is logged whether or not sending threw, with the time captured in onResume
        	// rather than the moment of sending.
        	db.insert_smsDetails(DataBase.statnum, df.format(currentTime.getTime()).toString());
        	Log.i("Sms Time", df.format(currentTime.getTime()));
        }
        
        
        /**
         * Reads only the first row into smstime; with no rows smstime keeps its earlier value.
         */
        void getSmsDetails(){
        	getdb();
            Cursor c1 = db.fetchSmsdetails();
        	
            if (c1.getCount()>0){
           	 if (c1.moveToFirst()) {       		
               	smstime = c1.getString(c1.getColumnIndex("smstime")).toString();
                }
            }
            c1.close();
         }
                
		@Override
		public void onBackPressed() {
		super.onBackPressed();
		// CLEAR_TOP removes activities above an existing Register instance in the task, and the
		// EXIT extra is passed along to it.
		Intent a = new Intent(MainActivity.this, Register.class);
		a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		a.putExtra("EXIT", true);
		startActivity(a);
		}


    @Override 
    protected void onDestroy() {       
        if (myReceiver != null) {   
           unregisterReceiver(myReceiver); 
           // Clearing the field stops a second unregister of the same receiver.
           myReceiver = null;        
         }   
	   super.onDestroy();
     }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if(id == R.id.action_update){
			Intent i = new Intent(MainActivity.this, UpdateInfo.class);
			startActivity(i);
			return true;
		}
		else if(id == R.id.action_more)
		{
			Intent i = new Intent(MainActivity.this, MoreInfo.class);
			startActivity(i);
			return true;
		}
		else if(id == R.id.action_decline)
		{
			try{
				// Both the last SMS time and the current time are refreshed before they are
				// compared.
				getSmsDetails();
				getTime();
				Log.i("Current Time", DataBase.currentTime);
				SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss");
				Date nowTime = df1.parse(DataBase.currentTime);
				Date smsTime = df1.parse(smstime);
				Log.i("SMS Time", smsTime.toString());
				Log.i("Now Time", nowTime.toString());
				if (nowTime != null && smsTime != null) {
					// Both strings hold only a time of day, so they parse onto the same date;
					// 10:20:00 minus 10:00:00 gives 1200000 ms.
					long difference = nowTime.getTime() - smsTime.getTime();
					// The difference is in milliseconds, so 1500000 is 25 minutes after the logged
					// SMS.
					if(difference < 1500000)
					{
						Intent i = new Intent(MainActivity.this,Decline.class);
						startActivity(i);
						return true;
					}
				}
			}catch(Exception e){}
		}
		// A parse failure or a time outside the window falls through to the default handler.
		return super.onOptionsItemSelected(item);
	}
  
}
