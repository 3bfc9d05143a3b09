package ralmedex.ibigtwo.buddha2;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.tasks.AdSetupTask;
import app.ui.tasks.CategoryData;
import app.common.tasks.SearchFocusListener;
import app.tasks.SearchQueryListener;
import app.ui.tasks.TitleAdapter;

import b.b.b.a.b.d.LanguageContext;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ralmedex.ibigtwo.buddha_2.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the subcategories of one category, titled by the first line of each asset file. A click
 * opens ContentActivity with 1-based category and subcategory numbers.
 */
public class SubcategoryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    // Index of the selected category (0-indexed)
    public int categoryIndex = 0;
    // User settings
    public SharedPreferences defaultPrefs;
    public SharedPreferences appPrefs;
    // Whether the search view has focus
    public boolean searchFocused = false;
    // Texts and mappings
    public Resources resources;
    public ListView subcategoryList;
    public TextView noResultLabel;
    // Menu settings
    public MenuItem settingsMenuItem;
    public SearchView searchView;
    public InterstitialAd interstitialAd;
    public AdView adView;
    // Whether list positions are mapped through subcategoryIds
    public boolean useIndexMapping = false;
    public List<List<Integer>> subcategoryIds;
    // Titles of subcategories
    public List<String> subcategoryTitles = new ArrayList<>();

    /**
     * Static accessors used by helper classes. Each setter returns the value it stores.
     */
    public static AdView setAdView(SubcategoryActivity activity, AdView adView) {
        activity.adView = adView;
        return adView;
    }
    public static AdView getAdView(SubcategoryActivity activity) {
        return activity.adView;
    }
    public static InterstitialAd setInterstitialAd(SubcategoryActivity activity, InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        return interstitialAd;
    }
    public static InterstitialAd getInterstitialAd(SubcategoryActivity activity) {
        return activity.interstitialAd;
    }
    public static boolean setUseIndexMapping(SubcategoryActivity activity, boolean flag) {
        activity.useIndexMapping = flag;
        return flag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent contentIntent = new Intent();
        contentIntent.setClass(this, ContentActivity.class);
        // i is the list position (0-indexed) !!!
        if (useIndexMapping) {
            contentIntent.putExtra("send_cat", categoryIndex + 1);
            // With mapping, element 1 of the entry at position i holds the 0-based subcategory.
            // Position 0 mapped to [x, 4] sends subcategory 5.
            contentIntent.putExtra("send_subcat", subcategoryIds.get(i).get(1) + 1);
        } else {
            contentIntent.putExtra("send_cat", categoryIndex + 1);
            // Without mapping, the list position is the subcategory index, so position 0 sends
            // subcategory 1.
            contentIntent.putExtra("send_subcat", i + 1);
        }
        startActivity(contentIntent);

        // The content activity is started first; the interstitial follows only when CategoryData
        // allows it and interstitialAd exists.
        if (CategoryData.shouldShowInterstitial() && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Set the adapter for titles
     * @param entries Titles of subcategories
     */
    public void setTitleAdapter(List<String> entries) {
        // 32 is the same default font size used by the other screens.
        int fontSize = defaultPrefs.getInt("size_of_font", 32);
        // Use the subcategory titles
        TitleAdapter adapter = new TitleAdapter(this,
                android.R.layout.simple_expandable_list_item_1, entries, fontSize);
        subcategoryList.setAdapter(adapter);
    }

    /**
     * Pads the index with leading zeros to at least three digits
     * @param index Given subcategory index
     * @return Padded index
     */
    public String formatIndex(int index) {
        String raw = String.valueOf(index);
        // For example, 7 becomes "007" and 42 becomes "042"; 123 and 1234 are returned unchanged.
        if (raw.length() >= 3) return raw;
        do {
            raw = '0' + raw;
        } while (raw.length() < 3);
        return raw;
    }

    /**
     * Check if the device has enough screen space for the results
     * @return Check result
     */
    public boolean isLargeScreen() {
        int screenSize = getResources().getConfiguration().screenLayout;
        // Masking keeps only the size bits, so both LARGE and XLARGE count as large.
        screenSize &= Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Refresh titles for further use
     */
    public void refreshTitles() {
        setTitleAdapter(subcategoryTitles);
    }

    /**
     * Callback method for closing SearchView
     */
    @Override
    public void onBackPressed() {
        // On large screens back always leaves the activity.
        if (isLargeScreen() || searchView.isIconified()) {
            super.onBackPressed();
        } else {
            // Stop searching subcategories
            searchView.setIconified(true);
        }
    }

    /**
     * Main stub for the activity showing subcategories
     * @param savedInstanceState Previous state, if any
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);
        Toolbar toolbar = findViewById(R.id.toolbar_subcategory);
        setSupportActionBar(toolbar);
        // Initialize user preferences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        appPrefs = getSharedPreferences("pref", MODE_PRIVATE);

        // Category selection
        Intent intent = getIntent();
        // The "category" extra is 0-based; without it the first category is shown.
        categoryIndex = intent.getIntExtra("category", categoryIndex);

        // Now enable back button in ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set the title
        setTitle(CategoryData.titles.get(categoryIndex));

        // Title list
        noResultLabel = findViewById(R.id.no_result_subcategory);
        subcategoryList = findViewById(R.id.subcategory_listview);
        subcategoryList.setOnItemClickListener(this);

        // The ad setup task runs on the UI thread 100 ms after being posted.
        new Handler().postDelayed(new AdSetupTask(this), 100);

        // Read subcategory titles from the first line of each file
        for (int i = 0; i < CategoryData.counts.get(categoryIndex); ++i) {
            // Open file stream for this subcategory
            // Asset names are c<category>-<three-digit subcategory>.txt, both 1-based.
            // Category index 1 with i = 4 gives c2-005.txt.
            String filename = "c" + (categoryIndex + 1) + "-" + formatIndex(i + 1) + ".txt";
            try (InputStream inputStream = getAssets().open(filename);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                // pass only string titles instead of IDs
                String line = reader.readLine();
                // An empty file gives an empty title, so list positions still match subcategory
                // numbers.
                if (line == null) line = "";
                subcategoryTitles.add(line);
            } catch (IOException e) {
                // The toast shows only the file name. No title is added, so later positions shift
                // against subcategory numbers when unmapped.
                Toast toast = Toast.makeText(getApplicationContext(), "c" + (categoryIndex + 1) + "-"
                        + formatIndex(i + 1) + ".txt", Toast.LENGTH_LONG);
                toast.show();
                e.printStackTrace();
            }
        }
    }

    /**
     * This page contains a search bar and settings
     * @param menu Menu containing all menu items
     * @return true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_subcategory, menu);
        settingsMenuItem = menu.findItem(R.id.action_settings_subcategory);
        // resources is assigned in onStart; this line depends on onStart having run first.
        settingsMenuItem.setTitle(resources.getString(R.string.action_settings));
        // Configure the search view
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search_subcategory);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(resources.getString(R.string.search_content));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        // Custom icon for the submit button
        ImageView goBtn = searchView.findViewById(R.id.search_go_btn);
        goBtn.setImageResource(R.drawable.ic_check_circle);
        // Tablets can expand SearchView
        searchView.setIconifiedByDefault(!isLargeScreen());
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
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

        if (id == R.id.action_settings_subcategory) {
            Intent settingsIntent = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        } else if (id == android.R.id.home) {
            if (isLargeScreen()) {
                // If SearchView is expanded AND it has focus
                if (searchFocused) { searchView.clearFocus(); return true; }
            } else {
                // If SearchView is expanded, collapse SearchView only
                if (!searchView.isIconified()) {searchView.setIconified(true); return true;}
            }
            // Otherwise go to the previous page
            finish(); return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialize settings and titles
     */
    @Override
    public void onStart() {
        // Preferences: Language
        String lang = defaultPrefs.getString("type_of_lang", getString(R.string.trad_chinese));
        Context context = LanguageContext.forLanguage(this, lang.equals(getString(R.string.sim_chinese)) ? "zh" : "en");
        // Must be set before the options menu reads resources.
        resources = context.getResources();
        // Refresh the list
        refreshTitles();
        // Reset the search query
        if (searchView != null) searchView.setQuery(null, true);

        super.onStart();
    }
}
