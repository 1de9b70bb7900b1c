package com.example.mitra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SosTest extends MitraTestBase {
	/**
	 * The spacing is matched exactly: two spaces before "and", none before the IMEI.
	 */
	static final String NO_FIX = "Please help me im in danger and could not receive my location please contact 100  and my IMEI is" + IMEI;

	static void answer(MainActivity main, int button) {
		// Only a long press brings up the confirmation. A plain click does not.
		main.findViewById(R.id.btn_sms).performLongClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(button).performClick();
		idle(Duration.ZERO);
	}

	@Test
	public void yesTextsFriendsThePositionNearestStationAndMap() {
		// A fix at full precision makes the SOS text longer than one SMS.
		fix(11.8609812345678, 79.7496591234567);
		MainActivity main = registerAndOpenMain();
		answer(main, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(
				"MITRA SOS: Help me, im in trouble. Location lat: 11.8609812345678 long: 79.7496591234567 near Karikkalampakkam  station, station number: 04132665348 IMEI: " + IMEI,
				MAP + "11.8609812345678,79.7496591234567,14z?hl=en"),
				textsToLastFriend());
		// That is 3 friends times 2 texts, the SOS and the map link.
		assertEquals(6, RecordingSmsManager.sent.size());
		String[] sms = firstRow("smsdetails");
		assertEquals("04132665348", sms[0]);
		// The second column holds the time sent, as HH:mm:ss.
		assertTrue(sms[1].matches("\\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void noSendsNothingAndYesWithoutFixSaysLocationUnknown() {
		MainActivity main = registerAndOpenMain();
		answer(main, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(RecordingSmsManager.sent.isEmpty());
		answer(main, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(NO_FIX), textsToLastFriend());

		// A fix read at one long press is not sent once location is off.
		fix(11.93, 79.82);
		answer(main, DialogInterface.BUTTON_NEGATIVE);
		// The fix read at the earlier long press is dropped once location is off.
		locationOff();
		answer(main, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(NO_FIX, NO_FIX), textsToLastFriend());
	}

	@Test
	public void noProviderOffersLocationSettings() {
		// Both providers are off before MainActivity opens, so it offers the location settings at
		// once.
		locationOff();
		registerAndOpenMain();
		AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(Duration.ZERO);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void declineOnlyAfterAnSosAndChecksThePassword() {
		MainActivity main = registerAndOpenMain();
		shadowOf(main).clickMenuItem(R.id.action_decline);
		// Before any SOS, the decline item starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());

		answer(main, DialogInterface.BUTTON_POSITIVE);
		shadowOf(main).clickMenuItem(R.id.action_decline);
		Activity decline = next(main);
		assertTrue(decline instanceof Decline);

		click(decline, R.id.btn_dec);
		assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
		type(decline, R.id.editPwd_dec, "guess");
		// A wrong password sends the coerced-decline text and keeps SmsService running.
		click(decline, R.id.btn_dec);
		List<String> texts = textsToLastFriend();
		assertEquals("MITRA SOS: Friends They found that i have sent you alert SMS so they are compelling me to send Decline SMS",
				texts.get(texts.size() - 1));
		assertNull(shadowOf(app).getNextStoppedService());

		// Cleared so that next() reads only what the accepted password starts.
		shadowOf(decline).clearNextStartedActivities();
		// This differs from the stored "secret" only in case, and it is accepted.
		type(decline, R.id.editPwd_dec, "Secret");
		click(decline, R.id.btn_dec);
		texts = textsToLastFriend();
		assertEquals("MITRA SOS: Sorry, my previous MITRA SMS was by mistake", texts.get(texts.size() - 1));
		assertEquals(SmsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(next(decline) instanceof MainActivity);
	}
}
