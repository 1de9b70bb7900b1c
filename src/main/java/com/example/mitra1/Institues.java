/*
 * Builds a scrollable directory screen. onCreate inflates the shared police_activity layout and
 * finds its ListView, and each onResume rebuilds the whole list from the fixed arrays and binds a
 * fresh Police_Adapter. Nothing is read from the database or network, so the content changes only
 * by editing the arrays. Back finishes the screen and explicitly opens MoreInfo.
 */
package com.example.mitra1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Static directory of organisations built from three parallel arrays and shown through
 * Police_Adapter. Each index pairs a name with a locality (held in places) and a phone
 * string.
 */
public class Institues extends Activity {

	/**
	 * Recreated in every loadGrid call, so it always refers to the adapter currently attached to
	 * listView.
	 */
	Police_Adapter adaptor;
	ListView listView;

	/**
	 * Replaced in loadGrid, so the empty list made in onCreate is never shown.
	 */
	List<ClassVO> classVoList;

	/**
	 * Holds 53 entries, so valid indexes run from 0 to 52, matching the loop in loadGrid. Repeated
	 * names are separate rows that differ only in place and phone, so an entry is identified by
	 * its index, not its name.
	 */
	String[] names={"Rajiv Gandhi Women & Children Hospital",
			"Puducherry Women'S Comission",
			"Women family councelling",
			"Arunthathi Madhar Sangam",
			"Arulvani Community Development Society",
			"Drowpathiamman Magalir Mandram",
			"Jansirani Samudhaya Valarchi Sangam",
			"Jansirani Samudhaya Valarchi Sangam",
			"Jansirani Samudhaya Valarchi Sangam",
			"Nirmalarani Madhar Sangam",
			"Nagammai Madhar Sangam",
			"Noonankuppam Madharasi Madhar Sangam",
			"Periyakalapet Astalakshmi Magalir Mandram",
			"Sarvasakthi Madhar Sangam",

			"Sivasankari Madhar Sangam",
			"Savithiri Sethilal Madhar Sangam",
			"Thulukkathamman Magalir Mandram",
			"Sri Devi Madhar Sangam",
			"Anbarasi Madhar Sangam",
			"Ilandalir Madhar MunnetraSangham",

			"Irulansandai Beem Sena Madhar Sangam",
			"Manamedupet Kasthuribai gandhi Magalir Narpani Mandram",
			"Suyambu Om Sakthi Madhar Sangam",
			"Punithavathi Magalir Nallenna Narpani Mandram",
			"Sarveswari Madhar Sangam",
			"Thamizharuvi Madhar Sangam",
			"Koonichempet Kalaivani Magalir Mandram",
			"Pondicherry Rural Economic Development and Self Employment Society",

			"Sudar Deepam Madhar Sangam",
			"Sri Mookambigai Madhar Sangam",
			"Sangeetha Madhar Sangam",
			"Salangai Oli Madhar Sangam",
			"Thiruvalluvar Rural Environmental Development Society",
			"Thiruvalluvar Rural Environmental Development Society",
			"Angavai Sangavai Madhar Sangam",
			"Ponnammal Vanjinathan Magalir Mandram",
			"Rani Mangammal Madhar Sangam",
			"Rani Mangammal Madhar Sangam",

			"Sankaranpettai Magalir Narpani Mandram",
			"Gnana Oli Madhar Sangam",
			"Lakshmi Magalir Mandram",
			"Puduvai Nagara Thanthai E.Goubert Madhar Nala Sangam",
			"Sivasakthi Magalir Nallenna Mandram",
			"Dr.Radhakrishnan Educational Society",
			"Karunalayam rural Welfare Society",
			"Karunalayam rural Welfare Society",
			"Karunalayam rural Welfare Society",
			"Karunalayam rural Welfare Society",

			"Vetriselvi Madhar Sangam","Vinnarasi Madhar Sangam",	
			"Idaya Rani Madhar Sangam",	
			"Jayanthi Madhar Sangam",	
			"Nallannam Madhar Sangam"	

	};

	/**
	 * Must stay index-aligned with names. Entry 2 is a street address rather than a locality
	 * name.
	 */
	String[] places={ "Ellaipillaichavady",	
			"Natesan Nagar",	
			"Addr: No.24, JN St",	
			"Ariyankuppam",	
			"Ariyankuppam",	
			"Ariyankuppam",	
			"Murungapakkam",	
			"Koundanpalayam",	
			"Ariyankuppam",	
			"Ariyankuppam",	
			"Nainarmandapam",	
			"Noonankuppam",	
			"Periyakalapet",	
			"Velrampet",	
			"Mudaliarpet",	
			"Abishegapakkam",	
			"Murungapakkam",	
			"Pitchaveeranpet",	
			"Marie Oulgaret",	
			"Bahour Commune",	
			"Bahour",	
			"Manamedu,Bahour",	
			"Seliamedupet",	
			"Manamedupet",	
			"Bahour",	
			"Bahour",	
			"Thirukkanur",	
			"Katterikuppam",	
			"Thirukkanur & Post",	
			"Lingareddipalayam",	
			"Mannadipet Commune",	
			"Kalitheerthalkuppam",	
			"Katterikuppam & Post",	
			"Suthukenipet",	
			"Arumbarthapuram",	
			"Villianur",	
			"Villianur",	
			"Ariyapalyam",	
			"Nallathur",	
			"Daveedupet,Railway Line",	
			"Duprayapet",	
			"Thirumudi",	
			"Vandrapet",	
			"Kodukkur post",	
			"Nettapakkam & Post",	
			"Perungalur",
			"Pandachozhanallur",
			"Panayadikuppam",
			"Colas Nagar",
			"Nellithope",
			"Oulgaret",
			"Periakalapet",
			"Karuvadikuppam"};
	/**
	 * Also 53 entries aligned with names; each is display text rather than a dialable number, and
	 * entries reading "Phone:not defined" are passed through unchanged.
	 */
	String[] phones={"+(91)-413-2205066",	
			"Phone No. 0413-2205153",	
			"Family Welfare",
			"Phone:924537045",	
			"Phone:9790387620 ",	
			"Phone:0413-2600341",
			"Phone:9345446846",	
			"Phone:not defined",	
			"Phone:not defined",	
			"Phone:9244552353",	
			"Phone:0413-3207071",	
			"Phone:0413-2600175",	
			"Phone:9994217356",	
			"Phone:9443031400",	
			"Phone:0413-2358274",	

			"Phone:9486366710",	
			"Phone:9894630743",	
			"Phone:9360665351",	
			"Phone:0413- 2291475",	
			"Phone:9365816128",	
			"Phone:9751033200",	
			"Phone:0413-2633595",	
			"Phone:9994569478",	
			"Phone:0413-2633564",	
			"Phone:0413-2634015",	
			"Phone:not defined",	
			"Phone:9994232070",	
			"Phone:0413-2674075",	
			"Phone:0413-2687725"	,
			"Phone:0413-2674777",
			"Phone:9894630164",
			"Phone:9345444902",
			"Phone:9486916715",
			"Phone:not defined",
			"Phone:9345663821",

			"Phone:9944981650",	
			"Phone:9865077300",	
			"Phone:not defined",	
			"Phone:0413-2644406",	
			"Phone:not defined",	
			"Phone:9790580156",	
			"Phone:9965366977",	
			"Phone:9894302529",	
			"Phone:9486535041",	
			"Phone:9894473454",	

			"Phone:not defined",
			"Phone:not defined",	
			"Phone:not defined",	
			"Phone:9944253536",	
			"Phone:0413-2200049",	
			"Phone:9442068005",	
			"Phone:9789687683",	
			"Phone:9245738813"
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.police_activity);

		listView=(ListView)findViewById(R.id.listData);

		// Only a placeholder; onResume runs after onCreate on every start and replaces it.
		classVoList = new ArrayList<ClassVO>();


	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity, and MoreInfo is then started with a
		// plain intent.
		super.onBackPressed();
		Intent i=new Intent(Institues.this,MoreInfo.class);
		startActivity(i);
	}
	@Override
	protected void onResume() {
		super.onResume();
		loadGrid();
	}

	private void loadGrid() {
		classVoList = new ArrayList<ClassVO>();
		// The bound 52 is the last index of each array. If any array gets shorter, names[i],
		// places[i] or phones[i] throws ArrayIndexOutOfBoundsException; if all grow, the extra
		// entries are skipped until this number is raised. For example, adding a 54th organisation
		// to all three arrays needs the bound 53.
		for (int i = 0; i <=52; i++) {
			ClassVO entry = new ClassVO();
			entry.setName(names[i]);
			// The locality is carried in the email field of ClassVO.
			entry.setEmail(places[i]);
			entry.setPhone(phones[i]);

			classVoList.add(entry);
		}
		// A new adapter is built on each resume instead of updating the old one;
		// notifyDataSetChanged below acts on this same instance.
		adaptor = new Police_Adapter(Institues.this, classVoList);
		listView.setAdapter(adaptor);
		adaptor.notifyDataSetChanged();
	}
}
