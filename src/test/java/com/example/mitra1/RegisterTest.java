package com.example.mitra1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends MitraTestBase {

	@Test
	public void firstStartRegistersAndLaterStartsForward() {
		Activity register = launch();
		assertTrue(register instanceof Register);
		// With no user stored, the launcher lands on Register with this toast.
		assertEquals("Please Register Continue this Service", ShadowToast.getTextOfLatestToast());

		// The form is valid except for an empty name, which is enough to store nothing and start
		// nothing.
		fillRegistration(register, "");
		click(register, R.id.button1);
		assertEquals("Please check  All fields", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(register).getNextStartedActivity());
		assertNull(firstRow("userdetails"));

		fillRegistration(register, "Asha");
		click(register, R.id.button1);
		assertEquals("Registration Completed", ShadowToast.getTextOfLatestToast());
		MainActivity main = (MainActivity) next(register);
		// The userdetails columns are phone, name, address and password.
		assertArrayEquals(new String[] {"9876543210", "Asha", "12, Beach Road, Puducherry", "secret"},
				firstRow("userdetails"));
		assertArrayEquals(FRIENDS, firstRow("friends"));

		// Once a user exists, the launched Register starts MainActivity at once.
		assertTrue(next(launch()) instanceof MainActivity);

		// Back on the main screen sends Register the EXIT extra, which closes it.
		main.onBackPressed();
		assertTrue(next(main).isFinishing());
	}

	@Test
	public void updateFriendsStoresTenDigitNumbersOnly() {
		MainActivity main = registerAndOpenMain();
		shadowOf(main).clickMenuItem(R.id.action_update);
		Activity update = next(main);
		// The update form opens filled with the stored numbers.
		assertEquals(FRIENDS[1], ((EditText) update.findViewById(R.id.editNum2)).getText().toString());

		type(update, R.id.editNum1, "9111111111");
		// A nine-digit number rejects the whole update, even though editNum1 is valid.
		type(update, R.id.editNum3, "123456789");
		click(update, R.id.button1);
		assertEquals("Please Update Valid Mobile Number", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(FRIENDS, firstRow("friends"));

		type(update, R.id.editNum3, "9333333333");
		click(update, R.id.button1);
		assertEquals("Information Updated", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new String[] {"9111111111", FRIENDS[1], "9333333333"}, firstRow("friends"));
		assertTrue(next(update) instanceof MainActivity);
	}
}
