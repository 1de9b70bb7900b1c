/*
 * Shows four tappable rows, each opening a different listing screen. Every handler starts its
 * screen and then finishes this one, so this menu leaves the back stack; Police brings it back by
 * starting it again from its own back handler.
 */
package com.example.mitra1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class MoreInfo extends Activity {

	LinearLayout police,helplines,intit,hostels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreinfo);

		police = (LinearLayout)findViewById(R.id.ln_police);
		helplines = (LinearLayout)findViewById(R.id.ln_help);
		intit = (LinearLayout)findViewById(R.id.ln_instit);
		hostels = (LinearLayout)findViewById(R.id.ln_hostel);

		police.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MoreInfo.this,Police.class);
				startActivity(i);
				// finish removes this menu once the listing starts, the same in all four handlers.
				finish();
			}
		});
		
		helplines.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MoreInfo.this,HelpLines.class);
				startActivity(i);
				finish();
			}
		});
		
		intit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MoreInfo.this,Institues.class);
				startActivity(i);
				finish();
			}
		});

		hostels.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MoreInfo.this,Hostels.class);
				startActivity(i);
				finish();
			}
		});
	}
}
