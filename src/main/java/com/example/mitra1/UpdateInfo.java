/*
 * Lets the user edit the three saved contact numbers. onCreate fills the fields from the first
 * friends row through friends(). The button saves the numbers with updateinfo and opens
 * MainActivity once each has at least 10 characters; otherwise it only shows a toast.
 */
package com.example.mitra1;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class UpdateInfo extends Activity{
DataBase db;
EditText num1,num2,num3;
Button btn;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.updateinfo);
	db=new DataBase(this);
	num1=(EditText)findViewById(R.id.editNum1);
	num2=(EditText)findViewById(R.id.editNum2);
	num3=(EditText)findViewById(R.id.editNum3);
	btn=(Button)findViewById(R.id.button1);
	btn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Length counts raw text, so a 10-character entry containing spaces still passes.
			if(num1.getText().length()>9 && num2.getText().length()>9 && num3.getText().length()>9)
			{
				updateinfo();
				Toast.makeText(getApplicationContext(), "Information Updated", Toast.LENGTH_LONG).show();
				Intent i=new Intent(UpdateInfo.this,MainActivity.class);
				// This activity is not finished, so it stays on the back stack.
				startActivity(i);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Please Update Valid Mobile Number", Toast.LENGTH_LONG).show();
			}
		
		}
	});
	 friends();

}
void friends()
{
	getdb();
	Cursor c=db.fetchFriends();
	if(c.getCount()>0)
	{
		if ( c.moveToFirst() ){
			num1.setText(c.getString(c.getColumnIndex("mobno1")).toString());
			num2.setText(c.getString(c.getColumnIndex("mobno2")).toString());
			num3.setText(c.getString(c.getColumnIndex("mobno3")).toString());
		}
		}
	c.close();
	
	}
void updateinfo()
{
	getdb();
	// Values are saved untrimmed, unlike the trimmed contacts Register stores.
	db.insert_Friends(num1.getText().toString(), num2.getText().toString(), num3.getText().toString());
}
void getdb()
{
	db.openToWrite();
}
}
