/*
 * Shows the difficulty screen with its title and the easy, medium and hard labels read through
 * GameUtils.getLocalizedResources, so they follow the stored language rather than the device's.
 */
package com.vellalix.wordsearch.wordgame.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellalix.wordsearch.R;
import com.vellalix.wordsearch.wordgame.game.GameUtils;

/**
 * Opened by Play: the choice of a game's difficulty.
 */
public class DifficultyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difficulty);
        // Read once in onCreate, so a language change made while this screen exists shows only
        // when it is created again.
        Resources resources = GameUtils.getLocalizedResources(this);
        ((TextView) findViewById(R.id.title)).setText(resources.getString(R.string.difficulty_title));
        ((TextView) findViewById(R.id.easy)).setText(resources.getString(R.string.easy));
        ((TextView) findViewById(R.id.medium)).setText(resources.getString(R.string.medium));
        ((TextView) findViewById(R.id.hard)).setText(resources.getString(R.string.hard));
    }
}
