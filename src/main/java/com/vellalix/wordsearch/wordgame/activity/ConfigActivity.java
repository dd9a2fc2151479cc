/*
 * Lets the player toggle night mode and pick a language, each change written at once through
 * Prefs. onCreate seeds the switch and the radio buttons from the stored values before it attaches
 * their listeners, so restoring them writes nothing back. Labels are read through
 * GameUtils.getLocalizedResources, so updateTexts can relabel the screen in a newly picked
 * language without recreating the activity.
 */
package com.vellalix.wordsearch.wordgame.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellalix.wordsearch.R;
import com.vellalix.wordsearch.wordgame.game.GameUtils;

import lib.base.game.common.data.Prefs;

/**
 * Opened by Settings: night mode and the app's language, stored where IntroActivity reads them.
 */
public class ConfigActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        CompoundButton nightMode = findViewById(R.id.night_mode);
        nightMode.setChecked(Prefs.getBoolean(this, "nightModeOn", false));
        nightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                Prefs.putBoolean(ConfigActivity.this, "nightModeOn", isChecked);
            }
        });

        final String languageKey = getString(R.string.pref_key_language);
        String language = Prefs.getString(this, languageKey, null);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        String[] names = getResources().getStringArray(R.array.language_names);
        RadioGroup languages = findViewById(R.id.languages);
        // codes and names are parallel arrays read at the same index, so names needs at least as
        // many entries as codes; a stored code that matches none, or no stored code at all (null),
        // leaves every button unchecked.
        for (int i = 0; i < codes.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setText(names[i]);
            button.setTag(codes[i]);
            languages.addView(button);
            // Checked after addView, so the group takes it as its checked child and unchecks any
            // other.
            button.setChecked(codes[i].equals(language));
        }
        languages.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the newly checked child, whose tag holds the language
                // code, so tapping the button tagged "es" stores "es".
                Prefs.putString(ConfigActivity.this, languageKey, (String) group.findViewById(checkedId).getTag());
                updateTexts();
            }
        });
        updateTexts();
    }

    private void updateTexts() {
        Resources resources = GameUtils.getLocalizedResources(this);
        ((TextView) findViewById(R.id.title)).setText(resources.getString(R.string.settings));
        ((TextView) findViewById(R.id.night_mode)).setText(resources.getString(R.string.night_mode));
        ((TextView) findViewById(R.id.language)).setText(resources.getString(R.string.language));
    }
}
