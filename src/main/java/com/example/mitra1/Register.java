/*
 * Registers the user: collects name, mobile, address, password and three contact numbers, checks
 * their lengths, stores them through DataBase and opens MainActivity. During onCreate, unless the
 * launching intent carries EXIT=true, validateuser looks for an existing user row and forwards to
 * MainActivity when one is found. getdb opens DataBase for writing before each read or insert.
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

public class Register extends Activity {
	EditText edtname,edtmob,edtadress,edtf1,edtf2,edtf3,edtpwd;
	Button rgs;
	DataBase db;
@Override 
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.userregister);
	db=new DataBase(this);
	edtname=(EditText)findViewById(R.id.editText1);
	edtmob=(EditText)findViewById(R.id.editText2);
    edtadress=(EditText)findViewById(R.id.editText3);
    edtf1=(EditText)findViewById(R.id.editText4);
    edtf2=(EditText)findViewById(R.id.editText5);
    edtf3=(EditText)findViewById(R.id.editText6);
    edtpwd=(EditText)findViewById(R.id.editPwd);
    rgs=(Button)findViewById(R.id.button1);
    rgs.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Lengths count raw text including spaces: name and password need one character,
			// address at least 12, mobile and each contact at least 10. A 9-character number fails
			// here, so only the 'check all fields' toast is shown.
			if(edtname.getText().length()>0 && edtpwd.getText().length()>0 && edtadress.getText().length()>11 && edtmob.getText().length()>9 && edtf1.getText().length()>9 && edtf2.getText().length()>9 && edtf3.getText().length()>9)
			{
			getdb();
			
			db.insert_Friends(edtf1.getText()
					.toString().trim(), edtf2.getText().toString().trim(),
					edtf3.getText().toString().trim());
			db.insert_UserDetails(edtmob.getText().toString(), edtname
					.getText().toString(),edtadress.getText().toString().trim(),edtpwd.getText().toString().trim());
			Toast.makeText(getApplicationContext(),
					"Registration Completed", Toast.LENGTH_LONG)
					.show();
			Intent i = new Intent(Register.this, MainActivity.class);
			startActivity(i);

			}
		else
			{
				Toast.makeText(getApplicationContext(), "Please check  All fields", Toast.LENGTH_LONG).show();
				
			}
		}
	});
    // EXIT=true finishes this activity right after setup, skipping the registered-user check.
    if(getIntent().getBooleanExtra("EXIT", false)) {
        finish();
    } else {
    	  validateuser();
    }
}
void validateuser()
{
	getdb();
	
	Cursor c=db.fetchUser();
	if(c.getCount()>0)
	{
		 // Register is not finished here, so it stays beneath MainActivity on the back stack.
		 Intent i = new Intent(Register.this, MainActivity.class);
			startActivity(i);
	
	}
	else
	{
		Toast.makeText(getApplicationContext(),
				"Please Register Continue this Service", Toast.LENGTH_LONG)
				.show();	
	}
	c.close();
	
	
}
void getdb()
{
	db.openToWrite();
}
@Override
public void onBackPressed() {
	super.onBackPressed();
	finish(); 
}

}
