package com.example.mitra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AlertServicesTest extends MitraTestBase {
	@Test
	public void updateServiceInsideTheBoxNamesTheStationNotifiesAndHandsOn() {
		registerAndOpenMain();
		fix(11.93, 79.82);
		Robolectric.buildService(UpdateService.class).create();
		assertEquals(Arrays.asList(
				"MITRA SOS: Help me, im in trouble. Location lat: 11.93 long: 79.82 near Orleanpet  station, station number: 04132205657 IMEI: " + IMEI,
				MAP + "11.93,79.82,17z?hl=en"), textsToLastFriend());
		assertEquals("04132205657", firstRow("smsdetails")[0]);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("Mitra SMS Notification", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(SmsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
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
	public void smsServiceFollowsUpAfterFiveMinutesWithAFix() {
		registerAndOpenMain();
		fix(11.93, 79.82);
		Robolectric.buildService(SmsService.class).create();
		idle(Duration.ofMinutes(5).minusSeconds(1));
		assertTrue(RecordingSmsManager.sent.isEmpty());
		idle(Duration.ofMinutes(6));
		assertEquals(Arrays.asList(
				"MITRA SOS after 5 minutes: Help me, im in trouble. Location lat: 11.93 long: 79.82 near Orleanpet  station, station number: 04132205657",
				MAP + "11.93,79.82,14z?hl=en"), textsToLastFriend());
	}

	@Test
	public void smsServiceSendsTheTenMinuteMessageWithoutAFix() {
		registerAndOpenMain();
		locationOff();
		Robolectric.buildService(SmsService.class).create();
		idle(Duration.ofMinutes(10));
		List<String> texts = textsToLastFriend();
		assertEquals(2, texts.size());
		assertTrue(texts.get(0).startsWith("MITRA SOS after 10 minutes: Help me, im in trouble. Location lat: 0.0 long: 0.0"));
		assertEquals(MAP + "0.0,0.0,14z?hl=en", texts.get(1));
	}
}
