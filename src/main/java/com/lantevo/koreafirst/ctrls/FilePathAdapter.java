/*
 * Shows the File list built by FilePathPreference.getListAdapter, reusing convertView when one is
 * given. Positions 0 and 1 hold the root and parent entries and get fixed labels, while every
 * later position shows its file name. The icon depends on whether the entry is a directory, and
 * the File is set as the tag for the click handler.
 */
package com.lantevo.koreafirst.ctrls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevo.koreafirst.R;

import java.io.File;
import java.util.List;

public class FilePathAdapter extends BaseAdapter {

	private Context _context = null;
	private List<File> _files = null;
	
	public FilePathAdapter(Context context, List<File> files)
	{
		_context = context;
		_files = files;
		
	}
	
	@Override
	public int getCount() {
		return _files.size();
	}

	@Override
	public Object getItem(int position) {
		return _files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
		if(v == null)
		{
			LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.filepath_item, null);
		}
		TextView txt1 = v.findViewById(R.id.textView1);
		ImageView img1 = v.findViewById(R.id.imageView1);
		//设定第一次的标签为：返回根目录，

		switch(position)
		{
			// Only the position decides these labels, so the list must keep the root entry at 0
			// and the parent entry at 1.
			case 0:
				txt1.setText("返回根目录");
				break;
			case 1:
				txt1.setText("返回上级目录");
				break;
			default:
				txt1.setText(_files.get(position).getName());
				break;
		}
		
		// The entries at 0 and 1 are directories, so they also get the folder icon.
		if(_files.get(position).isDirectory())
			img1.setImageResource(R.drawable.folder);
		else
			img1.setImageResource(R.drawable.notes);
		
		// FilePathPreference.onItemClick reads this tag to choose between navigating and
		// selecting.
		v.setTag(_files.get(position));
		
		return v;
	}

}
