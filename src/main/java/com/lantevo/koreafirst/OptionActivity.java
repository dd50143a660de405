/*
 * The settings screen shows the font size and font file stored in GridAdapter's static fields and
 * writes each accepted change straight back into them. CatalogActivity picks the change up the
 * next time it builds a new adapter on resume.
 */
package com.lantevo.koreafirst;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.lantevo.koreafirst.ctrls.FilePathPreference;
import com.lantevo.koreafirst.ctrls.SingleChoicePreference;

/**
 * 设置界面（res/xml/option）：把字体大小和字库文件交给GridAdapter。
 */
public class OptionActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	private SingleChoicePreference _fontSize = null;
	private FilePathPreference _fontTtf = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.option);
		_fontSize = (SingleChoicePreference) findPreference("font_size");
		_fontSize.setIndex(GridAdapter.FONT_SIZE);
		_fontSize.setOnPreferenceChangeListener(this);
		_fontTtf = (FilePathPreference) findPreference("font_ttf");
		_fontTtf.setPath(GridAdapter.FONT_TTF);
		_fontTtf.setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if(preference == _fontSize)
		{
			GridAdapter.FONT_SIZE = (Integer) newValue;
		}
		else
		{
			// Any preference other than the size one is taken to be the font file, so its new
			// value must be a String.
			GridAdapter.FONT_TTF = (String) newValue;
		}
		// Returning true lets the preference keep the new value.
		return true;
	}
}
