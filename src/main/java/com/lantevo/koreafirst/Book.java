/*
 * Reads a UTF-8 text resource line by line and turns each tab-separated cell into a Chapter with
 * its column, row and text, kept in one flat list in reading order, while Columns records the
 * widest row.
 */
package com.lantevo.koreafirst;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 书的表格：每行一行，单元格以tab分隔。第0行是表头行，每行的第0格是该行的表头。
 */
public class Book {

	/**
	 * 表格的一格：Axis_X是列，Axis_Y是行。
	 */
	public static class Chapter {
		public int Axis_X = 0;
		public int Axis_Y = 0;
		public String Text = "";
	}

	public List<Chapter> Chapters = new ArrayList<Chapter>();
	public int Columns = 0;//表格的列数

	public Book(Context context, int resId)
	{
		Scanner scanner = new Scanner(context.getResources().openRawResource(resId), "UTF-8");
		for(int y = 0; scanner.hasNextLine(); y++)
		{
			String[] cells = scanner.nextLine().split("\t");
			// split drops trailing empty cells, so a row ending in tabs counts shorter, and an
			// empty line still gives one empty cell.
			Columns = Math.max(Columns, cells.length);
			for(int x = 0; x < cells.length; x++)
			{
				Chapter c = new Chapter();
				c.Axis_X = x;
				c.Axis_Y = y;
				c.Text = cells[x];
				Chapters.add(c);
			}
		}
		scanner.close();
	}
}
