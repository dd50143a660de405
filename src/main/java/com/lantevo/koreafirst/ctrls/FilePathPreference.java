/*
 * Lets the user browse the file system from "/" and pick a .ttf font file as a String path.
 * onBindDialogView shows the root listing and saves the current _path. onItemClick either opens a
 * directory by swapping in a new adapter or records a file. onDialogClosed restores the saved path
 * on cancel, or on OK sends _path to the change listener. Every listing comes from getListAdapter,
 * with the root and parent entries first.
 */
package com.lantevo.koreafirst.ctrls;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lantevo.koreafirst.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePathPreference  extends DialogPreference implements AdapterView.OnItemClickListener {

	private static final String ROOT = "/";
	private ListView _list = null;
	/**
	 * The current choice. It is set by setPath or by clicking a file.
	 */
	private String _path = null;
	/**
	 * Holds _path as it was when the dialog opened, so cancel can undo a click.
	 */
	private String _openPath = null;
	
	public FilePathPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.filepath_preference);	
		
	}
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		_list = view.findViewById(R.id.listView1);
		_list.setOnItemClickListener(this);
	    // Browsing always starts at the root, not at the folder of the current path. If the root
	    // cannot be listed, the adapter is null and the list stays empty.
	    _list.setAdapter(getListAdapter(ROOT));
	    _openPath = _path;
	}
	
	
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// Cancel drops a file clicked in this dialog.
		if(!positiveResult)
			_path = _openPath;
		if(positiveResult && getOnPreferenceChangeListener() != null)
		{
			// The listener's boolean return value is ignored.
			getOnPreferenceChangeListener().onPreferenceChange(this, _path);
		}
		
		super.onDialogClosed(positiveResult);
	}

	public String getPath()
	{
		return _path;
	}
	
	public void setPath(String path)
	{
		_path = path;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{

		// Both navigation entries are directories, so clicking one opens the root or the parent.
		File f = (File)view.getTag();
		if(f.isDirectory())
		{
		    FilePathAdapter adapter = getListAdapter(f.getPath());
		    // Null means the directory could not be listed, so the current listing stays.
		    if(adapter != null)
		    	_list.setAdapter(adapter);
		}
		else
		{
			// Choosing a file keeps the dialog open; only OK passes the choice on.
			_path = f.getPath();
			Toast.makeText(getContext(), "已选定：" + _path,Toast.LENGTH_SHORT).show();
			
			
		}
		
	}
	
	public FilePathAdapter getListAdapter(String path)
	{
		File f = new File(path);
		// listFiles returns null when path is not a readable directory.
		File[] flist = f.listFiles();
		
		List<File> files = new ArrayList<File>();
		if(flist != null)
		{
			//在第一条记录位置上添加“返回根目录”项：
			files.add(new File(ROOT));
			
			//在第二条记录位置上添加“返回上级目录”项：
			if(path.equals(ROOT))
			{
				// At the root there is no parent, so the root entry is used again. For
				// "/sdcard/fonts" the list starts "/", then "/sdcard", then the contents.
				files.add(new File(ROOT));
			}
			else
			{
				files.add(f.getParentFile());
			}
			//只列出目录和.ttf字库文件
			for(int i = 0; i < flist.length; i++)
			{
				if(flist[i].isDirectory())
				{
					files.add(flist[i]);
				}
				else
				{
					// The comparison ignores case, so "A.TTF" is listed too.
					if(flist[i].getName().toLowerCase().endsWith(".ttf"))
						files.add(flist[i]);
				}
			}
			
			return new FilePathAdapter(getContext(), files);
		}
		else
		{
			Toast.makeText(getContext(), path + "：不能访问！", Toast.LENGTH_SHORT).show();
			return null;
		}
		
	}
}
