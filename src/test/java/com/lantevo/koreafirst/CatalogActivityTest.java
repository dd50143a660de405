/*
 * Robolectric test that starts CatalogActivity through the package's launch intent, then checks
 * that its grid shows the book resource as a five-by-five table whose first row and column are
 * headers.
 */
package com.lantevo.koreafirst;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {

	/**
	 * Starts the launcher activity as Android does and prints the table that its grid shows, a row a line.
	 */
	@Test
	public void launcherShowsTheBooksTable() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class, launch).setup().get();
		GridView grid = activity.findViewById(R.id.gridView1);
		// Five columns come from the widest resource row, and 25 children mean every cell was laid
		// out.
		assertEquals(5, grid.getNumColumns());
		assertEquals(25, grid.getChildCount());
		String[] rows = new String[5];
		for(int y = 0; y < 5; y++) {
			rows[y] = "";
			for(int x = 0; x < 5; x++) {
				// Children are in reading order, so row y, column x is at index y * 5 + x; for
				// example, row 2, column 3 is child 13.
				TextView cell = (TextView) grid.getChildAt(y * 5 + x);
				// Only grid_header has a background.
				assertEquals(x == 0 || y == 0, cell.getBackground() != null);
				// No bar goes before a row's first cell, so the empty corner cell makes the
				// expected header row start with a bar.
				rows[y] += (x == 0 ? "" : "|") + cell.getText();
			}
			System.out.println(rows[y]);
		}
		assertArrayEquals(new String[] {"|ㅏ|ㅓ|ㅗ|ㅜ", "ㄱ|가|거|고|구", "ㄴ|나|너|노|누", "ㄷ|다|더|도|두", "ㄹ|라|러|로|루"}, rows);
	}
}
