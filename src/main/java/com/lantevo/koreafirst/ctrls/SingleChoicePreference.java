/*
 * Stores an index from 0 to 3 chosen with four radio buttons. onBindDialogView checks the button
 * for _index, and onDialogClosed maps the checked button's id back to its index. Only OK passes
 * the result to the change listener.
 */
package com.lantevo.koreafirst.ctrls;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lantevo.koreafirst.R;

public class SingleChoicePreference extends DialogPreference {

	private RadioButton _radio0 = null;
	private RadioButton _radio1 = null;
	private RadioButton _radio2 = null;
	private RadioButton _radio3 = null;
	private RadioGroup _group = null;
	
	/**
	 * Set through setIndex before the dialog opens; it is also the value kept when the dialog is
	 * cancelled.
	 */
	private int _index = 0;

	public SingleChoicePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.singlechoice_preference);

	}


	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		_radio0 = view.findViewById(R.id.radio0);
		_radio1 = view.findViewById(R.id.radio1);
		_radio2 = view.findViewById(R.id.radio2);
		_radio3 = view.findViewById(R.id.radio3);
		_group = view.findViewById(R.id.radioGroup1);
		// An index outside 0 to 3 checks no button, so the group keeps whatever its layout sets.
		switch(_index)
		{
			case 0: 
				_radio0.setChecked(true);
				break;
			case 1:
				_radio1.setChecked(true);
				break;
			case 2:
				_radio2.setChecked(true);
				break;
			case 3:
				_radio3.setChecked(true);
				break;
		}

	}


	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// Cancel, or no checked button, gives -1. No case matches then, so _index keeps its old
		// value.
		int ID = positiveResult ? _group.getCheckedRadioButtonId() : -1;
		switch(ID)
		{
			case R.id.radio0:
				_index = 0;
				break;
			case R.id.radio1:
				_index = 1;
				break;
			case R.id.radio2:
				_index = 2;
				break;
			case R.id.radio3:
				_index = 3;
				break;
		}		
		// Only OK updates _index and passes it on, as an Integer.
		if(positiveResult && getOnPreferenceChangeListener() != null)
		{
			getOnPreferenceChangeListener().onPreferenceChange(this, _index);
		}

		super.onDialogClosed(positiveResult);
	}

	/**
	 * The value is stored unchecked, so an out-of-range index is kept until OK is pressed with a
	 * button checked.
	 */
	public void setIndex(int value)
	{
		_index = value;
	}
	public int getIndex() { return _index; }	
}
