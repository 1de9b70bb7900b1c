package com.example.mitra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;

public class DirectoryTest extends MitraTestBase {

	@Test
	public void moreOpensEachListAndBackReturnsToMoreInfo() {
		MainActivity main = registerAndOpenMain();
		shadowOf(main).clickMenuItem(R.id.action_more);
		Activity more = next(main);
		int[] tiles = {R.id.ln_police, R.id.ln_help, R.id.ln_instit, R.id.ln_hostel};
		Class<?>[] lists = {Police.class, HelpLines.class, Institues.class, Hostels.class};
		// The row counts, in the same order as tiles and lists.
		int[] rows = {51, 13, 53, 6};
		for (int i = 0; i < tiles.length; i++) {
			assertTrue(more instanceof MoreInfo);
			click(more, tiles[i]);
			Activity list = next(more);
			assertEquals(lists[i], list.getClass());
			ListView listView = (ListView) list.findViewById(R.id.listData);
			assertEquals(rows[i], listView.getAdapter().getCount());
			if (list instanceof HelpLines) {
				// Position 3 is the fourth entry. A null convertView makes the adapter build a
				// fresh row.
				View row = listView.getAdapter().getView(3, null, listView);
				assertEquals("Police", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
				assertEquals("All India", ((TextView) row.findViewById(R.id.txtAddr)).getText().toString());
				assertEquals("Phone-100", ((TextView) row.findViewById(R.id.txtNum)).getText().toString());
			}
			list.onBackPressed();
			// Back starts MoreInfo again instead of only finishing, which lets next() pick it up
			// for the following tile.
			more = next(list);
		}
	}
}
