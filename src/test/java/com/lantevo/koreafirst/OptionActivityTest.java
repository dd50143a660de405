/*
 * Robolectric tests that open OptionActivity from CatalogActivity's menu, work its size, font file
 * and slider dialogs, and check what reaches the grid once the catalog is resumed. Each test
 * starts from size index 2 and no font file, because those are static fields that would otherwise
 * carry over between tests. The helpers open a dialog by list position, close it with a button,
 * walk the file dialog folder by folder from the root, and return to the catalog.
 */
package com.lantevo.koreafirst;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

	@Rule
	public TemporaryFolder _tmp = new TemporaryFolder();
	private ActivityController<CatalogActivity> _catalog = null;
	private OptionActivity _option = null;

	@Before
	public void openSettingsFromTheMenu() {
		GridAdapter.FONT_SIZE = 2;
		GridAdapter.FONT_TTF = "";
		_catalog = Robolectric.buildActivity(CatalogActivity.class).setup();
		CatalogActivity catalog = _catalog.get();
		RoboMenu menu = new RoboMenu(catalog);
		catalog.onCreateOptionsMenu(menu);
		catalog.onOptionsItemSelected(menu.getItem(0));
		// Pausing and stopping the catalog matches it going to the background, so backToTheGrid
		// can later restart and resume it.
		_catalog.pause().stop();
		// The settings activity is built from the intent that the menu item actually started.
		_option = Robolectric.buildActivity(OptionActivity.class, shadowOf(catalog).getNextStartedActivity()).setup().get();
	}

	private AlertDialog open(int position) {
		_option.getListView().performItemClick(null, position, position);
		// Idling the main looper runs the posted work, so the dialog is showing before it is
		// fetched.
		shadowOf(getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void close(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Goes back from the settings screen and gives the grid's first element cell. */
	private TextView backToTheGrid() {
		_option.onBackPressed();
		_catalog.restart().resume();
		shadowOf(getMainLooper()).idle();
		// In a five-column grid, child 6 is row 1, column 1 (1 * 5 + 1), the first cell that is
		// not a header.
		return (TextView) ((GridView) _catalog.get().findViewById(R.id.gridView1)).getChildAt(6);
	}

	private void click(ListView list, String name) {
		Adapter rows = list.getAdapter();
		// Starts at 2 to skip the two rows that lead to the root and to the parent folder.
		for(int i = 2; i < rows.getCount(); i++) {
			if(((File) rows.getItem(i)).getName().equals(name)) {
				list.performItemClick(rows.getView(i, null, list), i, i);
				return;
			}
		}
		fail(name + " is not listed");
	}

	/** Picks a copy of a real font in a temporary folder in the font file dialog, closes it with button, and gives that copy. */
	private File pickFont(int button) throws IOException {
		File ttf = new File(_tmp.getRoot(), "DejaVuSans.ttf");
		Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), ttf.toPath(), StandardCopyOption.REPLACE_EXISTING);
		new File(_tmp.getRoot(), "readme.txt").createNewFile();
		AlertDialog dialog = open(1);
		ListView list = dialog.findViewById(R.id.listView1);
		// The absolute path, minus its leading slash, gives the folder names to click from the
		// root down; for example, /a/b gives a, then b.
		for(String name : _tmp.getRoot().getPath().substring(1).split("/")) {
			click(list, name);
		}
		// Only folders and .ttf files are listed, after the rows to the root and to the parent folder.
		Adapter rows = list.getAdapter();
		assertEquals(3, rows.getCount());
		assertEquals("返回根目录", ((TextView) rows.getView(0, null, list).findViewById(R.id.textView1)).getText());
		assertEquals("返回上级目录", ((TextView) rows.getView(1, null, list).findViewById(R.id.textView1)).getText());
		click(list, ttf.getName());
		assertEquals("已选定：" + ttf.getPath(), ShadowToast.getTextOfLatestToast());
		close(dialog, button);
		return ttf;
	}

	@Test
	public void chosenSizeReachesTheGrid() {
		AlertDialog dialog = open(0);
		assertTrue(((RadioButton) dialog.findViewById(R.id.radio2)).isChecked());
		dialog.findViewById(R.id.radio3).performClick();
		close(dialog, AlertDialog.BUTTON_POSITIVE);
		// radio3 is the choice after the default radio2, and the test expects it to reach the cell
		// as a 45-pixel text size.
		assertEquals(45f, backToTheGrid().getTextSize(), 0);
	}

	@Test
	public void pickedFontReachesTheGrid() throws IOException {
		File ttf = pickFont(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Typeface.createFromFile(ttf), backToTheGrid().getTypeface());
	}

	@Test
	public void sliderKeepsItsProgress() {
		AlertDialog dialog = open(2);
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(70);
		close(dialog, AlertDialog.BUTTON_POSITIVE);
		// Reopening the dialog shows that OK stored the progress of 70.
		assertEquals(70, ((SeekBar) open(2).findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void errorPaths() throws IOException {
		// An unreadable folder (a process that may not trace pid 1 can't open its fdinfo): its toast, and the
		// list stays where it was.
		AlertDialog dialog = open(1);
		ListView list = dialog.findViewById(R.id.listView1);
		click(list, "proc");
		click(list, "1");
		Adapter rows = list.getAdapter();
		click(list, "fdinfo");
		assertEquals("/proc/1/fdinfo：不能访问！", ShadowToast.getTextOfLatestToast());
		// assertSame shows that no new adapter was installed after the failed folder.
		assertSame(rows, list.getAdapter());
		close(dialog, AlertDialog.BUTTON_NEGATIVE);

		// Cancel in the size dialog hands nothing on and keeps nothing for the next time.
		dialog = open(0);
		dialog.findViewById(R.id.radio0).performClick();
		close(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, GridAdapter.FONT_SIZE);
		assertTrue(((RadioButton) open(0).findViewById(R.id.radio2)).isChecked());

		// A font picked and cancelled is not handed on by a later OK.
		pickFont(AlertDialog.BUTTON_NEGATIVE);
		close(open(1), AlertDialog.BUTTON_POSITIVE);
		assertEquals("", GridAdapter.FONT_TTF);

		// A font file that is gone: GridAdapter's toast, and the system typeface.
		File ttf = pickFont(AlertDialog.BUTTON_POSITIVE);
		// The copy is deleted after it was accepted, so the file is missing only when the grid
		// builds its new adapter.
		ttf.delete();
		Typeface typeface = backToTheGrid().getTypeface();
		assertEquals("找不到指定的字库文件！使用系统字库！", ShadowToast.getTextOfLatestToast());
		assertNotEquals(Typeface.createFromFile(ttf), typeface);
	}
}
