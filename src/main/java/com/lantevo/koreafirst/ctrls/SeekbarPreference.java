/*
 * Stores an int chosen with a SeekBar dialog. onBindDialogView moves the bar to _progress, so
 * setProgress must seed the value before the dialog opens. Only OK copies the bar's position back
 * and passes it to the change listener.
 */
package com.lantevo.koreafirst.ctrls;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.lantevo.koreafirst.R;

public class SeekbarPreference extends DialogPreference{

	private SeekBar _seek1 = null;
	private int _progress = 0;
	public SeekbarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.seekbar_preference);
		
	}
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		_seek1 = view.findViewById(R.id.seekBar1);
		// The allowed range comes from the seekbar_preference layout.
		_seek1.setProgress(_progress);
		
	}
	
	
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// Only OK stores the progress and tells the listener.
		if(positiveResult)
			_progress = _seek1.getProgress();
		if(positiveResult && getOnPreferenceChangeListener() != null)
		{
			// The int is boxed, so the listener receives an Integer.
			getOnPreferenceChangeListener().onPreferenceChange(this, _progress);
		}
		
		super.onDialogClosed(positiveResult);
	}

	public void setProgress(int progress)
	{
		_progress = progress;
	}
	
	
	public int getProgress() { return _progress; }	
}
