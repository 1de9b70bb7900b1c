package com.example.mitra1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/** Plays the device's and the user's part: permissions, location, typing, clicking. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MitraTestBase.RecordingSmsManager.class)
public abstract class MitraTestBase {
	/**
	 * The order is the order of the Register fields. FRIENDS[2] is the last number each loop sends
	 * to.
	 */
	static final String[] FRIENDS = {"9000000001", "9000000002", "9000000003"};
	static final String IMEI = "356938035643809";
	static final String MAP = "TO VIEW MAP OF MY LOCATION GO TO THIS URL: https://www.google.co.in/maps/@";
	Application app;
	LocationManager locationManager;

	/**
	 * Robolectric's SmsManager keeps only the last text; this keeps each "number: text". Like the
	 * phone, it delivers no single-part text over the 160 characters of one SMS, and splits a
	 * longer one into parts of 153.
	 */
	@Implements(SmsManager.class)
	public static class RecordingSmsManager extends ShadowSmsManager {
		/**
		 * This list is static and outlives a test, so setUpDevice clears it first.
		 */
		static final List<String> sent = new ArrayList<String>();

		@Implementation
		protected ArrayList<String> divideMessage(String text) {
			ArrayList<String> parts = new ArrayList<String>();
			// One SMS holds 160 characters, and each part of a concatenated one holds 153. A
			// 200-character text splits into 153 + 47.
			int size = text.length() <= 160 ? 160 : 153;
			for (int i = 0; i < text.length(); i += size) parts.add(text.substring(i, Math.min(text.length(), i + size)));
			return parts;
		}

		@Implementation
		@Override
		protected void sendTextMessage(String to, String sc, String text, PendingIntent s, PendingIntent d) {
			// Calling super keeps Robolectric's own record of the last text.
			super.sendTextMessage(to, sc, text, s, d);
			// A single-part text over 160 characters is dropped here, as the phone would not
			// deliver it.
			if (text.length() <= 160) sent.add(to + ": " + text);
		}

		@Implementation
		@Override
		protected void sendMultipartTextMessage(String to, String sc, ArrayList<String> parts,
				ArrayList<PendingIntent> s, ArrayList<PendingIntent> d) {
			super.sendMultipartTextMessage(to, sc, parts, s, d);
			// The parts are joined again, so a multipart message makes one entry.
			sent.add(to + ": " + String.join("", parts));
		}
	}

	@Before
	public void setUpDevice() {
		RecordingSmsManager.sent.clear();
		app = RuntimeEnvironment.getApplication();
		// Granting these up front means no permission request stops a test.
		shadowOf(app).grantPermissions("android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE",
				"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
		// Every SOS text carries this IMEI.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	}

	void fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Only GPS gets a fix. GPSTracker asks GPS first anyway.
		shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	void locationOff() {
		// With both providers off, canGetLocation is false and no last fix is read.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
	}

	/** The texts that the third friend, the last one each loop sends to, received. */
	List<String> textsToLastFriend() {
		List<String> texts = new ArrayList<String>();
		for (String row : RecordingSmsManager.sent) {
			// The + 2 strips the ": " that RecordingSmsManager puts after the number.
			if (row.startsWith(FRIENDS[2] + ": ")) texts.add(row.substring(FRIENDS[2].length() + 2));
		}
		return texts;
	}

	/** Starts the app as the launcher does, through the manifest's MAIN/LAUNCHER activity. */
	Activity launch() {
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	Activity start(Intent intent) {
		try {
			// The intent must name its component. An implicit intent, or a null one from next(),
			// fails here.
			Class<? extends Activity> type =
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() runs create, start and resume, like a real launch.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	Activity next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling for zero runs what the click posted without moving the clock.
		idle(Duration.ZERO);
	}

	static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Fills the Register form with a valid user whose name is given. */
	static void fillRegistration(Activity register, String name) {
		type(register, R.id.editText1, name);
		type(register, R.id.editPwd, "secret");
		type(register, R.id.editText3, "12, Beach Road, Puducherry");
		type(register, R.id.editText2, "9876543210");
		type(register, R.id.editText4, FRIENDS[0]);
		type(register, R.id.editText5, FRIENDS[1]);
		type(register, R.id.editText6, FRIENDS[2]);
	}

	MainActivity registerAndOpenMain() {
		Activity register = launch();
		fillRegistration(register, "Asha");
		click(register, R.id.button1);
		return (MainActivity) next(register);
	}

	/** The first row of a table, column by column, read through the app's DataBase. */
	String[] firstRow(String table) {
		DataBase db = new DataBase(app);
		db.openToRead();
		Cursor c = db.db.rawQuery("SELECT * FROM " + table, null);
		// An empty table gives null, which RegisterTest relies on before anyone registers.
		if (!c.moveToFirst()) return null;
		String[] row = new String[c.getColumnCount()];
		for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
		return row;
	}
}
