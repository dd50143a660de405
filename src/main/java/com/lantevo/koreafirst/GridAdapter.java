/*
 * Builds one grid cell per Book.Chapter for the catalog GridView. Each getView call inflates a new
 * header or element view, then applies the static FONT_SIZE and FONT_TTF, which every instance
 * shares, and sets the chapter's Text. A change to either static takes effect as cells are next
 * drawn. The chapter is stored as the view's tag so a click handler can get the item without going
 * through the adapter.
 */
package com.lantevo.koreafirst;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

/**
 * 用于CATALOG的GridView的Adapter类。
 */
public class GridAdapter extends BaseAdapter {

	private Activity _activity = null;
	private List<Book.Chapter> _list = null;
	
	/**
	 * An index, not a size: getView maps 0, 1, 2 and 3 to 18, 24, 32 and 45. Any other value
	 * leaves the text size the layout gives.
	 */
	public static int FONT_SIZE = 2;//字体大小，默认为32
	/**
	 * Path of a font file. An empty string selects the default typeface in getView.
	 */
	public static String FONT_TTF = "";
	
	public GridAdapter(Activity activity, List<Book.Chapter> list)
	{
		_activity = activity;
		_list = list;
		
		
	}
	@Override
	public int getCount() {
		return _list.size();
	}

	@Override
	public Book.Chapter getItem(int position) {
		return _list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// convertView is not reused, so a new view is inflated on every call.
		View v = null;
		//如果x轴或y轴为0，则表示是第一行（或第一列）的名称（或标题），使用grid_header布局，否则使用grid_element布局。
		if(_list.get(position).Axis_X != 0 && _list.get(position).Axis_Y != 0)
		{
			v = _activity.getLayoutInflater().inflate(R.layout.grid_element, null);
		}
		else
		{
			v = _activity.getLayoutInflater().inflate(R.layout.grid_header, null);
		}
		
		TextView txt = v.findViewById(R.id.textView1);
		
		//修改字体大小
		switch(FONT_SIZE)
		{
			case 0:
				txt.setTextSize(18);
				break;
			case 1:
				txt.setTextSize(24);
				break;
			case 2:
				txt.setTextSize(32);
				break;
			case 3:
				txt.setTextSize(45);
				break;
		}
		
		///设定字库
		if(FONT_TTF.length() > 0)
		{
			// The file is checked on every getView call, so the message can show once for each
			// cell drawn.
			File ttf = new File(FONT_TTF);
			if(!ttf.exists())
			{
				Toast.makeText(_activity, "找不到指定的字库文件！使用系统字库！", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Typeface tf = null;
				try
				{
					// A new Typeface is loaded from the file for each cell.
					tf = Typeface.createFromFile(FONT_TTF);
				}
				catch(RuntimeException e)
				{
					// Many platform versions throw for a file that is no font; it counts as a bad font.
				}
				if(tf != null)
				{
					txt.setTypeface(tf);
				}
				else
				{
					Toast.makeText(_activity, "字库格式错误!", Toast.LENGTH_SHORT).show();
				}
			}
		}
		else
		{
			txt.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
		}
		txt.setText(_list.get(position).Text);
		// Grid click code can read the Chapter back with getTag.
		v.setTag(_list.get(position));//设置关联数据
		
		return v;
	}

}
