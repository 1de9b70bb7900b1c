/*
 * Lists hostels and a day care centre in a ListView from three index-aligned arrays. onResume
 * calls loadGrid, which builds one ClassVO per index and sets a fresh Police_Adapter, so the list
 * made in onCreate is replaced before display. Pressing back finishes this screen and starts
 * MoreInfo.
 */
package com.example.mitra1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Hostels extends Activity {

	Police_Adapter adaptor;
	ListView listView;

	List<ClassVO> classVoList;

	String[] names={"Working Women-cum-Student Hostel",
			"Working Women-cum-Student Hostel",
			"Working Women-cum-Student Hostel",
			"Day Care Centre",
			"Working Women-cum-Student Hostel",
			"Working Women-cum-Student Hostel"
	};

	String[] places={"Addr:Sitthankudi Main Road",
			"Kosapalayam",
			"Reddiyarpalayam",
			"Kosapalayam",
			"Karaikal",
			"Mahe",
	};
	String[] phones={"Phone No: 0413-2244460",
			"Phone No: 0413-2245773",
			"Phone No: 0413-2291256",
			"Phone No: 0413-2245773",
			"Phone No. 04368-221550",
			"MMC-IV/1558, Puthusseri District,Laklade Parambu at Annavathkal Desom, Mayazhi Amsom Desom, Mahe"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.police_activity);

		listView=(ListView)findViewById(R.id.listData);

		classVoList = new ArrayList<ClassVO>();


	}
	@Override
	protected void onResume() {
		super.onResume();
		loadGrid();
	}

	private void loadGrid() {
		classVoList = new ArrayList<ClassVO>();
		// The bound 5 covers all six entries of each array; a shorter places or phones array would
		// throw ArrayIndexOutOfBoundsException, and longer arrays need this number raised.
		for (int i = 0; i <=5; i++) {
			ClassVO entry = new ClassVO();
			entry.setName(names[i]);
			entry.setEmail(places[i]);
			entry.setPhone(phones[i]);

			classVoList.add(entry);
		}
		adaptor = new Police_Adapter(Hostels.this, classVoList);
		listView.setAdapter(adaptor);
		adaptor.notifyDataSetChanged();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed already finishes the activity, and MoreInfo is then started
		// explicitly.
		Intent i=new Intent(Hostels.this,MoreInfo.class);
		startActivity(i);
	}
}
