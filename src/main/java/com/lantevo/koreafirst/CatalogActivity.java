/*
 * The launch screen loads the table once in onCreate and sizes the grid to the table's widest row.
 * On every onResume it hands the cells to a new GridAdapter. Its single menu item opens
 * OptionActivity.
 */
package com.lantevo.koreafirst;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

/**
 * 启动的Activity：用GridView显示书的表格（CATALOG）。
 */
public class CatalogActivity extends Activity {

	private Book _book = null;
	private GridView _grid = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		_book = new Book(this, R.raw.book);
		_grid = findViewById(R.id.gridView1);
		_grid.setNumColumns(_book.Columns);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//每次回到前台都重新绘制，使用最新的字体设置
		_grid.setAdapter(new GridAdapter(this, _book.Chapters));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("设置");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item is not checked, so any selected menu item opens the settings.
		startActivity(new Intent(this, OptionActivity.class));
		return true;
	}
}
