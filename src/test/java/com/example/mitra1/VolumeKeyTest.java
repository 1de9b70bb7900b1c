package com.example.mitra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.time.Duration;
import org.junit.Test;

public class VolumeKeyTest extends MitraTestBase {

	void volumeChanged() {
		app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
		idle(Duration.ZERO);
	}

	@Test
	public void holdingAVolumeKeyAboutThreeSecondsStartsUpdateService() throws InterruptedException {
		registerAndOpenMain();
		volumeChanged();
		// One change followed by 0.8 seconds starts nothing.
		Thread.sleep(800);
		assertNull(shadowOf(app).peekNextStartedService());

		long start = System.currentTimeMillis();
		// A change every 100 ms plays a held key, for at most 6 seconds.
		while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() - start < 6000) {
			volumeChanged();
			Thread.sleep(100);
		}
		// The service starts only after about three seconds of steady changes, and 2800 ms leaves
		// room for timing.
		assertTrue(System.currentTimeMillis() - start >= 2800);
		assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
