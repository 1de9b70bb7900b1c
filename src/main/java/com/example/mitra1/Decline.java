/*
 * Lets the user retract an alert after entering the saved password. onCreate wires the button,
 * then userinfo loads the password and the first three friend numbers from DataBase; clicks arrive
 * only after onCreate, so both are filled by then. A matching password sends an apology SMS and
 * stops SmsService. Any other non-empty text sends a message telling the friends the user is being
 * forced. Both paths then open MainActivity.
 */
package com.example.mitra1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Decline extends Activity {
	EditText pwd; Button sub;
	String cpwd;
	DataBase db;
	/**
	 * Slots 0 to 2 hold the friend numbers and slot 3 the static statnum; sendSms reads only slots
	 * 0 to 2.
	 */
	String[] mobno=new String[5];
	String smtext="";
	int k=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.decline);
		db= new DataBase(Decline.this);
		pwd=(EditText)findViewById(R.id.editPwd_dec);
		sub=(Button)findViewById(R.id.btn_dec);
		sub.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (pwd.getText().toString().trim().length() > 0) {

					// The comparison ignores case but not surrounding spaces, although the check
					// above trims: with "abc" stored, "ABC" matches while " abc" falls to the
					// forced-decline branch. If userdetails had no row, cpwd is null and this call
					// throws.
					if(cpwd.equalsIgnoreCase(pwd.getText().toString()))
					{
						smtext="MITRA SOS: Sorry, my previous MITRA SMS was by mistake";
						sendSms();
						Intent startS=new Intent(Decline.this,SmsService.class);
						startS.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						stopService(startS);
					}
					else
					{
						// Wrong password: warn the friends that the decline is being forced
						smtext="MITRA SOS: Friends They found that i have sent you alert SMS so they are compelling me to send Decline SMS";
						sendSms();
					}

					Intent in=new Intent(Decline.this,MainActivity.class);
					startActivity(in);

				} else {

					Toast.makeText(getApplicationContext(), "Enter Password",
							Toast.LENGTH_LONG).show();
				}
			}
		}); 
		userinfo();
	}
	void sendSms()
	{
		TelephonyManager mTelephony=(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String deviceid=mTelephony.getDeviceId();
		if(deviceid == null){
			deviceid = Settings.Secure.getString(getApplicationContext().getContentResolver(),	Settings.Secure.ANDROID_ID); 
		}                       	                      
		// Sends to indexes 0, 1 and 2; the first exception shows a toast and returns, so later
		// friends get no message. A null number, left when the friends table is empty, makes
		// sendTextMessage throw.
		for(int i=0;i<=2;i++)
		{
			try { 
				SmsManager sms = SmsManager.getDefault();
				sms.sendTextMessage(mobno[i], null, smtext, null, null);
				Toast.makeText(getApplicationContext(), "Message Sending...",Toast.LENGTH_LONG).show();  
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),"Keep trying",Toast.LENGTH_LONG).show();
				return;
			}
		} 
	}
	void userinfo()
	{
		getdb();
		Cursor cursor=db.fetchUser();
		// Only the first row of each table is read.
		if(cursor.getCount()>0)
		{   if(cursor.moveToFirst())
		{
			cpwd=cursor.getString(cursor.getColumnIndex("pwd")).toString();
		}
		}
Cursor c=db.fetchFriends();
if(c.getCount()>0)
{   if(c.moveToFirst())
{
	mobno[0]=c.getString(c.getColumnIndex("mobno1")).toString();  
	mobno[1]=c.getString(c.getColumnIndex("mobno2")).toString(); 
	mobno[2]=c.getString(c.getColumnIndex("mobno3")).toString(); 
}
}
cursor.close();
c.close();
// Closes the helper itself after both cursors, so any further DataBase query here would need
// another openTo call first.
db.close();
mobno[3]=DataBase.statnum;
}
void getdb()
{
	db.openToWrite();
}
}
