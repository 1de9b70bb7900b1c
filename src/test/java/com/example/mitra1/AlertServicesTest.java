package com.example.mitra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Drives UpdateService and SmsService directly. The station part of a text appears only when the
 * fix is inside the box the test names.
 */
public class AlertServicesTest extends MitraTestBase {
	@Test
	public void updateServiceInsideTheBoxNamesTheStationNotifiesAndHandsOn() {
		registerAndOpenMain();
		// At full precision the SOS text is longer than 160 characters, so it goes out as a
		// multipart message.
		fix(11.8609812345678, 79.7496591234567);
		Robolectric.buildService(UpdateService.class).create();
		assertEquals(Arrays.asList(
				"MITRA SOS: Help me, im in trouble. Location lat: 11.8609812345678 long: 79.7496591234567 near Karikkalampakkam  station, station number: 04132665348 IMEI: " + IMEI,
				MAP + "11.8609812345678,79.7496591234567,17z?hl=en"), textsToLastFriend());
		assertEquals("04132665348", firstRow("smsdetails")[0]);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("Mitra SMS Notification", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(SmsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// After 20 seconds of looper time UpdateService has stopped itself.
		idle(Duration.ofSeconds(20));
		assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void updateServiceOutsideTheBoxAsksToContact100() {
		registerAndOpenMain();
		fix(13.08, 80.27);
		Robolectric.buildService(UpdateService.class).create();
		assertEquals(Arrays.asList(
				"MITRA SOS: Help me, im in trouble. Location lat: 13.08 long: 80.27IMEI: " + IMEI + "please contact 100 and inform",
				MAP + "13.08,80.27,17z?hl=en"), textsToLastFriend());
	}

	@Test
	public void smsServiceFollowsUpAfterFiveAndTenMinutesWithAFix() {
		registerAndOpenMain();
		fix(11.8609812345678, 79.7496591234567);
		Robolectric.buildService(SmsService.class).create();
		// One second short of five minutes, nothing has been sent yet.
		idle(Duration.ofMinutes(5).minusSeconds(1));
		assertTrue(RecordingSmsManager.sent.isEmpty());
		idle(Duration.ofMinutes(1));
		String at = "Help me, im in trouble. Location lat: 11.8609812345678 long: 79.7496591234567 near Karikkalampakkam  station, station number: 04132665348";
		String map = MAP + "11.8609812345678,79.7496591234567,14z?hl=en";
		assertEquals(Arrays.asList("MITRA SOS after 5 minutes: " + at, map), textsToLastFriend());
		// After the first follow-up the service is still running.
		assertNull(shadowOf(app).getNextStoppedService());
		idle(Duration.ofMinutes(5));
		assertEquals(Arrays.asList("MITRA SOS after 5 minutes: " + at, map, "MITRA SOS after 10 minutes: " + at, map),
				textsToLastFriend());
		assertEquals(SmsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void smsServiceSendsNothingOnceLocationIsOffAndStopsAfterTenMinutes() {
		registerAndOpenMain();
		fix(11.93, 79.82);
		Robolectric.buildService(SmsService.class).create();
		// Location goes off after create, so the later checks find no fix and send nothing.
		locationOff();
		idle(Duration.ofMinutes(10));
		assertTrue(RecordingSmsManager.sent.isEmpty());
		Intent stopped, last = null;
		while ((stopped = shadowOf(app).getNextStoppedService()) != null) last = stopped;
		assertEquals(SmsService.class.getName(), last.getComponent().getClassName());
	}
}
