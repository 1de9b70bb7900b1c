/*
 * Builds a ListView of station entries each time the screen comes to the front. onCreate binds the
 * list view, and onResume calls loadGrid, which turns each array index into a ClassVO and hands
 * the whole list to a fresh Police_Adapter. Back returns to MoreInfo by starting it again, because
 * MoreInfo finished itself when it opened this screen.
 */
package com.example.mitra1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the police stations from three parallel arrays: name, email and phone.
 */
public class Police extends Activity {

	/**
	 * Replaced in loadGrid, so the empty list made in onCreate is never shown.
	 */
	List<ClassVO> classVoList;
	Police_Adapter adaptor;
	/**
	 * Each of the three arrays has 51 entries, matching loadGrid's inclusive loop from 0 to 50;
	 * index i in each must describe the same station.
	 */
	String policeName[]={"1.All Women  Police Station Puducherry",
			"2.All Women  Police Station Villianoor",
			"3.All Women  Police Station Karaikal",
			"4.Grand Bazaar Police Station",
			"5.Muthialpet  Police Station",
			"6.Solai Nagar Outpost",
			"7.Odiansalai Police Station",
			"8.Orleanpet Police Station",
			"9.Lawspet Police Station",
			"10.Govt. Quarters OP",
			"11.Kalapet Police Station",
			"12.Mudaliarpet Police Station",
			"13. Reddiarpalayam Police Station",
			"14.DanvantriNagar Police Station Phone",
			"15.Mettupalayam Police Station",
			"16. Villianur Police Station",
			"17.Mangalam Police Station",
			"18.Karikalampakkam Out Post",
			"19.Ariyankuppam Police Station",
			"20.Thavalakuppam Police Station",
			"21.Kirumampakkam Police Station",
			"22. Bahour Police Station",
			"23.Karaiyambuthur Out Post",
			"24.Thirubuvanai Police Station",
			"25.Nettapakkam Police Station",
			"26.Madukarai Out Post",
			"27.Thirukkanur Police Station",
			"28.Sedarapet Police Station",
			"29.Traffic police station Puducherry",
			"30.Traffic Police Station Villianur",
			"31.Traffic Ps – Rural",
			"32.CID Police Station",
			"33.PCR Cell  Puducherry",
			"34. Food Cell Police Station",
			"35.Vigilance And Anti-Corruption",
			"36.Town Police Station",
			"37.T.R.PattinamPolice Station",
			"38.Neravy Police Station",
			"39.Thirunallar  Police Station",
			"40.Ambagarathur Out Post",
			"41.Nedungadu Police Station",
			"42.Traffic Police Station",
			"43.P.C.R. Cell karaikal",
			"44.Food Cell At Karaikal",
			"45.Mahe Police Station",
			"46.Palloor Police Station",
			"47.Pandakkal Out Post",
			"48.Yanam Police Station",
			"49.Darialathippa Out Post",
			"50.P.C.R Cell, Yanam",
			"51.Katterikuppam"
	};
	/**
	 * Each string carries its own label text and is shown exactly as stored by Police_Adapter.
	 */
	String policeEmail[]={"E-mail- awpspdy.pon@nic.in",
			"E-mail- awpsvil.pon@nic.in",
			"E-mail-awps.kkl@nic.in",
			"E-mail-gbps.pon@.nic.in",
			"E-mail-mutps.pon@nic.in",
			"E-mail - mutps.pon@nic.in",
			"E-mail- odips.pon@nic.in",
			"E-mail- orlps.pon@nic.in",
			" E-mail- lawps.pon@nic.in",
			"E-mail - lawps.pon@nic.in",
			"E-mail-kalps.pon@nic.in",
			"E-mail- mudps.pon@nic.in",
			" E-mail- redps.pon@nic.in",
			"E-mail-dnps.pon@nic.in",
			"E-mail- metps.pon@nic.in",
			"E-mail- vilps.pon@nic.in",
			"E-mail- manps.pon@nic.in",
			" E - mail - vilps.pon@nic.in",
			"E-mail-arips.pon@nic.in",
			"E-mail- thaps.pon@nic.in",
			"E-mail- kirps.pon@nic.in",
			"E-mail- bahps.pon@nic.in",
			"E - mail - bahps.pon@nic.in",
			"E-mail-tbips.pon@nic.in",
			"E-mail- netps.pon@nic.in",
			"E-mail- netps.pon@nic.in",
			"E-mail- trkps.pon@nic.in",
			"E-mail- sedps.pon@nic.in",
			"E-mail- traps.pon@nic.in",
			"E-mail-trapsvil.pon@nic.in",
			"E-mail- .pon@nic.in",
			"E-mail- cidps.pon@nic.in",
			"E-mail- pcrpcpdy.pon@nic.in",
			"E-mail- not defined",
			"E-MailID:  spvac.pon@nic.in",
			"E-mail - townps.kkl@nic.in",
			"E-mail-trpps.kkl@nic.in",
			"E-mail-nerps.kkl@nic.in",
			"E-mail- tnrps.kkl@nic.in",
			"E - mail - tnrps.kkl@nic.in",
			"E-mail- nedps.kkl@nic.in",
			"E-mail-trfcps.kkl@nic.in",
			"E-mail- pcr.kkl@nic.in",
			"E-mail- not defined",
			"E-mail-shomahe.mahe@nic.in",
			"E-mail -shopalloor.mahe@nic.in",
			"E-mail-shopalloor.mahe@nic.in",
			"E - mail - yanps.yanam@nic.in",
			"E-mail –yanps.yanam@nic.in",
			"E-mail- not defined",
			"E-mail-katps.pon@nic.in"
	};
	/**
	 * Phone strings are display text only; nothing here dials or parses them.
	 */
	String policePhone[]={"Phone- 0413 - 2336178 ",
			"Phone- 0413 – 2660385",
			"Phone- 04368  - 222434",
			"Phone- 0413 – 2338876",
			"Phone- 0413 -2336066",
			"Phone- 0413 – 2337646",
			"Phone- 0413-2228067",
			"Phone- 0413- 2205657",
			"Phone- 0413- 2234097",
			"Phone- 0413 -2252398",
			"phone- 0413 - 2655142",
			"Phone- 0413 – 2358065",
			"Phone- 0413 -2292284",
			"hone- 0413 -2272121",
			"Phone- 0413 -2271031",
			"Phone- 0413 - 2666321",
			"Phone- 0413 - 2666356",
			"Phone- 0413 -2665348",
			"Phone- 0413 - 2600477",
			"Phone- 0413 -2618066",
			"Phone- 0413 - 2611143",
			"Phone- 0413 -2633431",
			"Phone- 0413 – 2699452",
			"Phone- 0413 - 2640132",
			"Phone- 0413 -2699426",
			"Phone- 0413 -2699463",
			"Phone- 0413 -2688435",
			"Phone- 0413 - 2677404",
			"Phone- 0413 – 2336087",
			"Phone- 0413 – 2661246",
			"Phone- 0413 - ",
			"Phone- 0413 – 2244058",
			"Phone- 0413-2274944",
			"Phone:0413-2292277",
			"Phone- 0413 -2238016",
			"Phone- 04368 – 222402",
			"Phone- 04368 –233480",
			"Phone- 04368 – 238376",
			"Phone- 04368 – 236465",
			"Phone- 04368 – 222402",
			"Phone- 04368 – 261100",
			"Phone- 04368 –223299 ",
			"Phone- 04368 -22067 ",
			"Phone- 04368-222494",
			"Phone- 0490- 2332323",
			"Phone- 0490 – 2332313",
			"Phone- 0490 – 2358200",
			"Phone-0884 -2321233",
			"Phone-0884  - 200665",
			"Phone-0884  - 2321356",
			"Phone-0413 -2674313 "
	};
	ListView police_list;
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.police_activity);

		police_list = (ListView)findViewById(R.id.listData);
		classVoList = new ArrayList<ClassVO>();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate rebuilds the list each time the screen returns to
		// the front.
		loadGrid();
	}
	
	private void loadGrid()
	{
		classVoList = new ArrayList<ClassVO>();
		// The bound 50 is inclusive, so 51 entries are read; adding a station means extending all
		// three arrays and this bound together.
		for(int i=0;i<=50;i++){
			ClassVO entry = new ClassVO();
			entry.setName(policeName[i]);
			entry.setEmail(policeEmail[i]);
			entry.setPhone(policePhone[i]);
			
			classVoList.add(entry);
		}
		// A new adapter is made on each load instead of updating the old one; notifyDataSetChanged
		// then redraws the rows.
		adaptor = new Police_Adapter(this, classVoList);
		police_list.setAdapter(adaptor);
		adaptor.notifyDataSetChanged();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen, then MoreInfo is started anew because it
		// finished itself when opening this list.
		super.onBackPressed();
		Intent i = new Intent(Police.this,MoreInfo.class);
		startActivity(i);
	}
	
}
