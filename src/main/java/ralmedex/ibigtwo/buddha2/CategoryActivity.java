/*
 * Top-level screen that lists category titles and opens either a subcategory list or a content
 * page for the tapped item. onCreate fills the shared CategoryData.titles from asset files, but
 * only when that list is still empty, and posts DelayedTitleTask after 100 ms. onStart chooses
 * language resources from the type_of_lang preference, redraws the full title list and clears any
 * query. showingSearchResults decides whether onItemClick maps a list position through indexPairs
 * or uses it directly as the category index.
 */
package ralmedex.ibigtwo.buddha2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.tasks.TitleAdapter;

import ralmedex.ibigtwo.buddha_2.R;

public class CategoryActivity extends AppCompatActivity implements android.widget.AdapterView.OnItemClickListener {
    public android.content.res.Resources resources;
    public android.widget.TextView noResultView;
    public androidx.appcompat.widget.SearchView searchView;
    public android.widget.ListView listView;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.AdView adBanner;
    /**
     * When true, list positions are looked up in indexPairs instead of being category indexes
     * themselves.
     */
    public boolean showingSearchResults=false;
    /**
     * This flag is read only on tablets, where the first home press clears search focus instead of
     * closing the screen.
     */
    public boolean searchFocused=false;
    /**
     * Element 1 of each pair is the category index shown at that list position.
     */
    public java.util.List<java.util.List<Integer>> indexPairs;
    public android.content.SharedPreferences defaultPrefs;
    public android.content.SharedPreferences appPrefs;
    public android.view.MenuItem settingsItem;
    /**
     * These static accessors let other classes read and set the activity's fields, and each setter
     * returns the value it stored.
     */
    public static com.google.android.gms.ads.InterstitialAd setInterstitialAd(ralmedex.ibigtwo.buddha2.CategoryActivity activity, com.google.android.gms.ads.InterstitialAd interstitialAd) {
        activity.interstitialAd=interstitialAd;
        return interstitialAd;
    }
    public static boolean setShowingSearchResults(ralmedex.ibigtwo.buddha2.CategoryActivity activity,boolean flag) {
        activity.showingSearchResults=flag;
        return flag;
    }
    public static com.google.android.gms.ads.InterstitialAd getInterstitialAd(ralmedex.ibigtwo.buddha2.CategoryActivity activity){
        return activity.interstitialAd;
    }
    public static com.google.android.gms.ads.AdView setAdBanner(ralmedex.ibigtwo.buddha2.CategoryActivity activity, com.google.android.gms.ads.AdView adBanner){
        activity.adBanner=adBanner;
        return adBanner;
    }
    public static com.google.android.gms.ads.AdView getAdBanner(ralmedex.ibigtwo.buddha2.CategoryActivity activity){
        return activity.adBanner;
    }
    public static boolean setSearchFocused(ralmedex.ibigtwo.buddha2.CategoryActivity activity,boolean flag) {
        activity.searchFocused=flag;
        return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        androidx.appcompat.widget.Toolbar toolbar=this.findViewById(R.id.toolbar_category);
        this.setSupportActionBar(toolbar);
        defaultPrefs= PreferenceManager.getDefaultSharedPreferences(this);
        appPrefs=this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        ActionBar actionBar=this.getSupportActionBar();
        if(actionBar!=null){actionBar.setDisplayHomeAsUpEnabled(true);}
        noResultView=this.findViewById(R.id.no_result_category);
        listView=findViewById(R.id.category_listview);
        listView.setOnItemClickListener(this);
        // The Handler is created on the thread running onCreate, so DelayedTitleTask runs on that
        // thread's looper 100 ms later.
        new Handler().postDelayed(new app.ui.tasks.DelayedTitleTask(this),100);
        String subcatFormat="000";
        // This array is a mutable copy of "000", so the fallback name can change its last digit to
        // '1'.
        char[] subcatArray=subcatFormat.toCharArray();
        // Each category title is the first line of its -000 file, or of its -001 file when that one is missing
        if(app.ui.tasks.CategoryData.titles.isEmpty()) {
            app.ui.tasks.CategoryData.titles.clear();
            for (int i = 0; i < app.ui.tasks.CategoryData.categoryTypes.size(); ++i) {
                // Category i uses the file "c"+(i+1)+"-000.txt". For example, i=0 reads
                // c1-000.txt, and if that file fails to open it reads c1-001.txt.
                try (java.io.InputStream inputStream = this.getAssets().open("c" + (i + 1) + "-" + subcatFormat + ".txt");
                     java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(inputStream))) {
                    String title = reader.readLine();
                    // A file with no lines gives an empty title rather than null.
                    if (title == null) {
                        title = "";
                    }
                    app.ui.tasks.CategoryData.titles.add(title);
                } catch (java.io.IOException e) {
                    subcatArray[subcatArray.length - 1] = '1';
                    try (java.io.InputStream inputStream = this.getAssets().open("c" + (i + 1) + "-" + String.valueOf(subcatArray) + ".txt");
                         java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(inputStream))) {
                        String title = reader.readLine();
                        if (title == null) {
                            title = "";
                        }
                        app.ui.tasks.CategoryData.titles.add(title);
                    } catch (java.io.IOException e2) {
                        // If both files fail, nothing is added for this category, so titles ends
                        // up with fewer entries than categoryTypes.
                        Toast.makeText(this.getApplicationContext(), "cannot read " + "title", Toast.LENGTH_LONG).show();
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    public boolean isTablet(){
        // A screen whose size class is large or larger counts as a tablet.
        return (getResources().getConfiguration().screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK)>=Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    public void showTitles(final java.util.List<String> titles){
        // The size_of_font preference, defaulting to 32, is passed to every title row through
        // TitleAdapter.
        int textSize=defaultPrefs.getInt("size_of_font",32);
        TitleAdapter adapter = new TitleAdapter(this, android.R.layout.simple_expandable_list_item_1, titles,textSize);
        this.listView.setAdapter(adapter);
    }
    public void showAllTitles(){
        showTitles(app.ui.tasks.CategoryData.titles);
    }

    @Override
    public void onStart(){
        // "zh" is chosen only when type_of_lang equals the simplified-Chinese string. The
        // preference defaults to the traditional-Chinese string, so with nothing stored the result
        // is "en".
        resources= b.b.b.a.b.d.LanguageContext.forLanguage(this,defaultPrefs.getString("type_of_lang",this.getString(R.string.trad_chinese)).equals(this.getString(R.string.sim_chinese))?"zh":"en").getResources();

        this.setTitle(resources.getString(R.string.app_name));

        // Because onStart runs again when the user returns from another screen, the list is
        // redrawn with the current font size and language.
        showAllTitles();
        // searchView stays null until the options menu has been built, so the query is cleared
        // only after that.
        if(searchView!=null){searchView.setQuery(null,true);}
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        android.view.MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_category, menu);
        settingsItem=menu.findItem(R.id.action_settings_category);
        // The menu labels use the resources field, which onStart sets.
        settingsItem.setTitle(resources.getString(R.string.action_settings));
        android.app.SearchManager searchManager=(android.app.SearchManager)this.getSystemService(Context.SEARCH_SERVICE);
        android.view.MenuItem item = menu.findItem(R.id.action_search_category);
        searchView=(androidx.appcompat.widget.SearchView)item.getActionView();
        searchView.setQueryHint(resources.getString(R.string.search_content));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        ((ImageView)searchView.findViewById(R.id.search_go_btn)).setImageResource(R.drawable.ic_check_circle);
        // On tablets the search box starts expanded, and on phones it starts as an icon.
        searchView.setIconifiedByDefault(!isTablet());
        searchView.setOnQueryTextListener(new app.ui.tasks.CategoryQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new app.ui.tasks.CategorySearchFocusListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item){
        int id=item.getItemId();
        if(id==R.id.action_settings_category){
            Intent settingsIntent = new Intent(getApplicationContext(), ralmedex.ibigtwo.buddha2.SettingsActivity.class);
            this.startActivity(settingsIntent);
            return true;
        }
        else if(id==android.R.id.home){
            // On phones, home first collapses an open search box and only finishes the activity
            // when the box is already collapsed.
            if(!isTablet()){
                if(!searchView.isIconified()){
                    searchView.setIconified(true);
                    return true;
                }
                else{
                    finish();
                    return true;
                }
            }
            else{
                // On tablets, where the box stays expanded, home first drops focus from the search
                // box and finishes on the next press.
                if(searchFocused) {
                    searchView.clearFocus();
                    return true;
                }
                else{
                    finish();
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back mirrors the phone rule for home, while on tablets it always goes back.
        if(!isTablet()) {
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            } else {
                super.onBackPressed();
            }
        }
        else{
            super.onBackPressed();
        }
    }
    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id){
        Intent intent;
        if(this.showingSearchResults){
            // A categoryTypes value of 1 opens the content page directly at subcategory 1. Any
            // other value opens the subcategory list.
            if(app.ui.tasks.CategoryData.categoryTypes.get(indexPairs.get(position).get(1))!=1) {
                intent = new Intent();
                intent.setClass(this, ralmedex.ibigtwo.buddha2.SubcategoryActivity.class);
                intent.putExtra("category",indexPairs.get(position).get(1));
            }
            else{
                intent = new Intent();
                intent.setClass(this, ralmedex.ibigtwo.buddha2.ContentActivity.class);
                // send_cat is 1-based while the "category" extra is 0-based. For example, category
                // index 2 sends send_cat 3.
                intent.putExtra("send_cat",indexPairs.get(position).get(1)+1);
                intent.putExtra("send_subcat",1);
            }
        }
        else{
            // Without a search, the list position is the category index itself.
            if(app.ui.tasks.CategoryData.categoryTypes.get(position)!=1) {
                intent = new Intent();
                intent.setClass(this, ralmedex.ibigtwo.buddha2.SubcategoryActivity.class);
                intent.putExtra("category",position);
            }
            else{
                intent = new Intent();
                intent.setClass(this, ralmedex.ibigtwo.buddha2.ContentActivity.class);
                intent.putExtra("send_cat",position+1);
                intent.putExtra("send_subcat",1);
            }
        }
        startActivity(intent);
        // Checked after the next activity is started. It runs only when CategoryData allows it,
        // interstitialAd is set and loaded.
        if(app.ui.tasks.CategoryData.shouldShowInterstitial() && interstitialAd!=null && interstitialAd.isLoaded()){
            this.interstitialAd.show();
        }
    }
}
