/*
 * A settings screen with a back button, a feedback button and label, and a version line,
 * relabelled and resized from the default preferences. onCreate finds the views and registers the
 * activity as a preference listener. onStart applies the stored language and font size each time
 * the screen becomes visible. While the screen lives, onSharedPreferenceChanged reapplies just the
 * setting that changed, and onDestroy removes the listener. The stored language is the localized
 * label that was chosen, so it is compared with the sim_chinese string: a match gives "zh", and
 * any other value gives "en".
 */
package ralmedex.ibigtwo.buddha2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.tasks.BackButtonListener;
import app.common.tasks.FeedbackButtonListener;
import app.common.tasks.FeedbackLabelListener;

import b.b.b.a.b.d.LanguageContext;

import ralmedex.ibigtwo.buddha_2.R;

public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    // User Settings
    public SharedPreferences defaultPrefs;
    public SharedPreferences appPrefs;
    // Texts and mappings
    public Button backButton;
    public TextView versionNumberLabel;
    public TextView feedbackLabel;
    public Button feedbackButton;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("type_of_lang")) {
            // A missing value reads as empty and, like any value other than the sim_chinese label,
            // maps to "en".
            String language = sharedPreferences.getString(key, "");
            String code = language.equals(getString(R.string.sim_chinese)) ? "zh" : "en";
            setLocale(code);
        } else if (key.equals("size_of_font")) {
            // The fallback of 32 is the same default font size that the other screens read and
            // write.
            int size = sharedPreferences.getInt(key, 32);
            // Only these three controls follow the font size; the version label keeps its layout
            // size.
            backButton.setTextSize(size);
            feedbackButton.setTextSize(size);
            feedbackLabel.setTextSize(size);
        }
    }

    /**
     * Apply user settings when resuming this activity
     */
    @Override
    public void onStart() {
        // With no stored language, the traditional Chinese label is used, which maps to "en".
        String lang = defaultPrefs.getString("type_of_lang", getString(R.string.trad_chinese));
        String code = lang.equals(getString(R.string.sim_chinese)) ? "zh" : "en";
        setLocale(code);
        int size = defaultPrefs.getInt("size_of_font", 32);
        backButton.setTextSize(size);
        feedbackButton.setTextSize(size);
        feedbackLabel.setTextSize(size);
        // The labels and sizes are set before super.onStart, so they are already in place when the
        // screen becomes visible.
        super.onStart();
    }

    /**
     * Relabels this screen using resources from the context LanguageContext.forLanguage returns for
     * the language code. The activity's own resources are not changed.
     */
    public final void setLocale(String language) {
        Context context = LanguageContext.forLanguage(this, language);
        Resources resources = context.getResources();
        setTitle(resources.getString(R.string.action_settings));
        backButton.setText(resources.getString(R.string.back));
        feedbackButton.setText(resources.getString(R.string.go));
        feedbackLabel.setText(resources.getString(R.string.feedback));
    }

    /**
     * Initialize settings
     * @param savedInstanceState Previous state, if any
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Initialize user preferences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        appPrefs = getSharedPreferences("pref", MODE_PRIVATE);
        // Back button
        backButton = findViewById(R.id.back_to_home);
        // Each listener gets this activity, so it can act on the screen it was attached to.
        backButton.setOnClickListener(new BackButtonListener(this));
        // Application version
        versionNumberLabel = findViewById(R.id.version_number_settings);
        // This label uses the activity's own resources, not the language context, so setLocale
        // never changes it.
        versionNumberLabel.setText(String.format("%s %s", getResources().getText(R.string.version), "1.0"));
        // Feedback button and label
        feedbackButton = findViewById(R.id.feedback_button);
        feedbackButton.setOnClickListener(new FeedbackButtonListener(this));
        feedbackLabel = findViewById(R.id.feedback_label);
        // The feedback label is clickable as well and has its own listener besides the button's.
        feedbackLabel.setOnClickListener(new FeedbackLabelListener(this));
        // Listen for preference changes
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so a destroyed screen gets no more callbacks.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
