package ralmedex.ibigtwo.buddha2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.common.tasks.ConsentNoListener;
import app.common.tasks.ConsentYesListener;
import app.common.tasks.EntryButtonListener;
import app.common.tasks.PolicyButtonListener;
import app.common.tasks.StartupTask;
import app.ui.tasks.CategoryData;

import b.b.b.a.b.d.LanguageContext;

import com.google.android.gms.ads.InterstitialAd;

import ralmedex.ibigtwo.buddha_2.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Home screen. It stores first-run defaults, loads the per-category entry counts from db.csv while
 * CategoryData.counts is empty, and asks for ad consent until a choice is stored.
 */
public class MainActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    public SharedPreferences appPrefs;
    public SharedPreferences.Editor appPrefsEditor;
    // For languages
    public SharedPreferences defaultPrefs;
    public SharedPreferences.Editor defaultPrefsEditor;
    // Texts and mappings
    public Resources resources;
    public TextView versionNumber;
    public Button entryButton;
    public Button privacyPolicyButton;
    // Menu settings
    public MenuItem settingsMenuItem;

    /**
     * Shows a standard dialog for asking permissions to provide personalized ads
     */
    public void showAdsConsentDialog() {
        // Standard dialog with 2 choices
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // We cannot cancel this dialog
        builder.setCancelable(false);
        String message = getString(R.string.ask_for_personalized_ads_title);
        builder.setMessage(message);
        // Yes button
        builder.setPositiveButton(R.string.want, new ConsentYesListener(this));
        // No button
        builder.setNegativeButton(R.string.dont_want, new ConsentNoListener(this));
        builder.create().show();
    }

    /**
     * Main app stub to initialize all data and settings
     * @param savedInstanceState Previous state, if any
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialize preferences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        defaultPrefsEditor = defaultPrefs.edit();
        appPrefs = getSharedPreferences("pref", MODE_PRIVATE);
        appPrefsEditor = appPrefs.edit();
        // Application version
        versionNumber = findViewById(R.id.version_number);
        versionNumber.setText(String.format("%s %s", getResources().getText(R.string.version), "1.0"));
        // Entry button to show the content
        entryButton = findViewById(R.id.entry_button);
        entryButton.setOnClickListener(new EntryButtonListener(this));
        // Privacy policy button
        privacyPolicyButton = findViewById(R.id.privacy_policy_button);
        privacyPolicyButton.setOnClickListener(new PolicyButtonListener(this));

        // Default settings
        if (appPrefs.getBoolean("first_run", true)) {
            // First we select default font size
            defaultPrefsEditor.putInt("size_of_font", 32);
            // commit writes synchronously, so the font size is stored before the language is
            // worked out.
            defaultPrefsEditor.commit();

            // Then we select language
            String locale = Locale.getDefault().toString();
            // Python-like slicing syntax and ternary operate
            int value = (locale.length() > 5) ? (locale.length() - 5) : 0;
            // Keeps at most the last five characters. For example, "zh_CN_#Hans" (11 chars)
            // becomes "#Hans", and "en" (2 chars) stays "en".
            locale = locale.substring(value);
            // Only a simplified-script suffix picks simplified Chinese. Every other locale,
            // including non-Chinese ones, gets traditional.
            String language = locale.equals("#Hans") ? getString(R.string.sim_chinese) : getString(R.string.trad_chinese);
            defaultPrefsEditor.putString("type_of_lang", language);
            defaultPrefsEditor.commit();

            // The flag is cleared only after both defaults are committed. If the app stops before
            // this line, the setup runs again on the next launch.
            appPrefsEditor.putBoolean("first_run", false);
            appPrefsEditor.commit();
        }

        // Loading content index of categories
        if (CategoryData.counts.isEmpty()) {
            CategoryData.counts.clear();
            try (InputStream tempInput = getAssets().open("db.csv");
                 BufferedReader tempReader = new BufferedReader(new InputStreamReader(tempInput))) {
                // Parsing stops at the first empty line or at a line starting with "-". Only
                // IOException is caught, so a non-numeric field or a line without "-" throws out
                // of onCreate.
                String tempLine;
                while ((tempLine = tempReader.readLine()) != null) {
                    if (tempLine.isEmpty()) break;
                    String[] raw = tempLine.split("-");
                    if (raw[0].isEmpty()) break;
                    // Skip the leading character of the first field
                    raw[0] = raw[0].substring(1);
                    Integer category = Integer.valueOf(raw[0]);
                    // The second field must be a number as well
                    Integer.valueOf(raw[1]);
                    // Categories must arrive in ascending order with no gaps. A new category
                    // appends a count of 1; otherwise the count at category - 1 grows. Rows for
                    // categories 1, 1, 2 give counts [2, 1].
                    if (CategoryData.counts.size() < category) {
                        CategoryData.counts.add(1);
                    } else {
                        CategoryData.counts.set(category - 1, CategoryData.counts.get(category - 1) + 1);
                    }
                }
            } catch (IOException e) {
                // counts keeps whatever was read before the failure. If that is not empty, the
                // file is not read again while the list holds data.
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.error_cannot_read_db), Toast.LENGTH_LONG);
                toast.show();
                e.printStackTrace();
            }
        }

        // Choice of personalized ads
        String typeOfAds = defaultPrefs.getString("type_of_ads", "none");
        // If the consent status is set, the dialog will be shown once only
        if (!typeOfAds.equals("pa") && !typeOfAds.equals("npa")) {
            showAdsConsentDialog();
        }

        // Handler() binds to this thread's looper, so StartupTask runs on the UI thread 100 ms
        // after being posted.
        new Handler().postDelayed(new StartupTask(this), 100);
    }

    /**
     * This page contains a menu button for settings
     * @param menu Menu containing all menu items
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        settingsMenuItem = menu.findItem(R.id.action_settings);
        // resources is assigned only in onStart, so this depends on onStart having run first.
        settingsMenuItem.setTitle(resources.getString(R.string.action_settings));
        return true;
    }

    /**
     * Selection event of menu items in this page
     * @param item Menu item clicked by users
     * @return boolean true for special treatment, and false for calling parent method.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the settings button matters here!
        if (id == R.id.action_settings) {
            Intent settingsIntent = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Load all user settings
     * Used after onCreate()
     */
    @Override
    public void onStart() {
        // Language dependent data
        String lang = defaultPrefs.getString("type_of_lang", getString(R.string.trad_chinese));
        // Only the simplified Chinese setting maps to "zh"; any other value uses "en" resources.
        Context context = LanguageContext.forLanguage(this, lang.equals(getString(R.string.sim_chinese)) ? "zh" : "en");
        resources = context.getResources();
        setTitle(resources.getString(R.string.app_name));
        entryButton.setText(resources.getString(R.string.enter));
        privacyPolicyButton.setText(resources.getString(R.string.privacy_policy));
        // Text size for buttons in this page
        int tempSize = defaultPrefs.getInt("size_of_font", 32);
        // Only the entry button follows the stored font size.
        entryButton.setTextSize(tempSize);
        super.onStart();
    }
}
