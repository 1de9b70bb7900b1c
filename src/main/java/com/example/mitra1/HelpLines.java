/*
 * Shows a fixed list of help lines and local services in a ListView. The three arrays are
 * index-aligned, and every onResume rebuilds one ClassVO per index and binds a new Police_Adapter,
 * replacing the empty list made in onCreate. Back finishes this screen and opens MoreInfo.
 */
package com.example.mitra1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class HelpLines extends Activity  {

	Police_Adapter adaptor;
	ListView listView;

	List<ClassVO> classVoList;

	/**
	 * names, places and phones each hold 13 entries; growing one without the others, or without
	 * raising the bound in loadGrid, breaks the pairing.
	 */
	String[] names={"Women Help Line","Child Help Line ","Fire","Police","Ambulance","Jipmer Hospital","Indira Gandhi Government General Hospital","Government General Hospital","Sakthi Govindhan Earth Movers","Sri Bala Murugan Crane Service & Earth Movers","Kalpana Crane Service","Amman Crane Service & Earth Movers","MSK Crane Service"};

	String[] places={"All India","All India","All India","All India","All India","Dhanvantri Nagar","Cimonal Street","AmbourSalai","Kunnimudaku","Nellithope","Villianur","Sedarapet","Kirumambakkam"};
	String[] phones={"Phone-1091","Phone-1098","Phone-101","Phone-100","Phone-108","Phone -0413-2272380","Phone - 0413-2336971","Phone - 0413-2337070","9047241117","9443324743","9944756498","9443382256","9442556130"};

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

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i=new Intent(HelpLines.this,MoreInfo.class);
		startActivity(i);
	}

	private void loadGrid() {
		classVoList = new ArrayList<ClassVO>();
		// The bound 12 is the last index of each 13-entry array; the place string is stored
		// through setEmail.
		for (int i = 0; i <=12; i++) {
			ClassVO entry = new ClassVO();
			entry.setName(names[i]);
			entry.setEmail(places[i]);
			entry.setPhone(phones[i]);
		
			classVoList.add(entry);
		}
		adaptor = new Police_Adapter(HelpLines.this, classVoList);
		listView.setAdapter(adaptor);
		adaptor.notifyDataSetChanged();
	}
}
