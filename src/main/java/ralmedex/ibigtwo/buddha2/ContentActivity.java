/*
 * Shows the text of one content page and highlights query characters in it. onCreate builds the
 * asset name from the send_cat and send_subcat extras, reads the first line as the title and joins
 * the remaining lines into text as indented paragraphs. It then posts DelayedContentTask after 100
 * ms. onStart chooses language resources and applies the font size. The options menu uses those
 * resources for its labels and attaches the content search listeners.
 */
package ralmedex.ibigtwo.buddha2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ralmedex.ibigtwo.buddha_2.R;

public class ContentActivity extends AppCompatActivity {
    public SharedPreferences defaultPrefs;
    public SharedPreferences appPrefs;
    public android.content.res.Resources resources;
    public String fileName;
    /**
     * Both numbers stay 1 when the intent carries no matching extra.
     */
    public int categoryNumber=1,subcategoryNumber=1;
    public String title;
    public java.util.List<String> lines=new java.util.ArrayList<String>();
    public StringBuilder text=new StringBuilder();
    public android.widget.TextView contentView;
    public android.widget.TextView noResultView;
    public android.view.MenuItem settingsItem;
    public androidx.appcompat.widget.SearchView searchView;
    public com.google.android.gms.ads.AdView adBanner;
    public boolean searchFocused=false;
    public static com.google.android.gms.ads.AdView getAdBanner(ralmedex.ibigtwo.buddha2.ContentActivity activity){
        return activity.adBanner;
    }
    public static com.google.android.gms.ads.AdView setAdBanner(ralmedex.ibigtwo.buddha2.ContentActivity activity,com.google.android.gms.ads.AdView adView){
        activity.adBanner=adView;
        return adView;
    }
    public static boolean setSearchFocused(ralmedex.ibigtwo.buddha2.ContentActivity activity,boolean flag) {
        activity.searchFocused=flag;
        return flag;
    }
    // Highlights every occurrence of each query character; shows the result only if something matched
    public boolean highlightMatches(StringBuilder text,char[] queryChars){
        String textString=text.toString();
        android.text.SpannableStringBuilder spanText=new android.text.SpannableStringBuilder(textString);
        boolean changed=false;
        for(int i=0;i<queryChars.length;++i){
            // instance counts matches for one character. Each match moves startAt one past it, so
            // the loop ends when indexOf returns -1.
            int instance=0;
            int startAt=0;
            while(instance<textString.length()){
                int match=textString.indexOf(queryChars[i],startAt);
                if(match==-1){
                    break;
                }
                // Each occurrence gets its own one-character span. For example, "abca" with query
                // "a" gets spans at 0 and 3.
                BackgroundColorSpan colorSpan=new BackgroundColorSpan(getResources().getColor(R.color.textHighlight));
                spanText.setSpan(colorSpan,match,match+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startAt=match+1;
                ++instance;
                changed=true;
            }
        }
        // Spans are built on the plain text on every call, so highlights from an earlier call are
        // not kept. When nothing matched, contentView is left unchanged and false is returned.
        if(changed){
            contentView.setText(spanText);
            return true;
        }
        return false;
    }
    // Left-pads the number with zeros to at least three digits
    public String padNumber(int subcat){
        // Examples: 7 becomes "007", 42 becomes "042", and 1234 stays "1234".
        String formatted=String.valueOf(subcat);
        if(formatted.length()>=3){
            return formatted;
        }
        // Each pass prepends one zero until the length reaches three.
        for(;formatted.length()<3;formatted="0"+formatted){}
        return formatted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        androidx.appcompat.widget.Toolbar toolbar=findViewById(R.id.toolbar_content);
        this.setSupportActionBar(toolbar);
        defaultPrefs= PreferenceManager.getDefaultSharedPreferences(this);
        appPrefs=this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intent receivedIntent=this.getIntent();
        categoryNumber=receivedIntent.getIntExtra("send_cat",categoryNumber);
        subcategoryNumber=receivedIntent.getIntExtra("send_subcat",subcategoryNumber);
        // For example, send_cat 3 with send_subcat 7 gives "c3-007", and the file opened below is
        // c3-007.txt.
        this.fileName="c"+categoryNumber+"-"+padNumber(subcategoryNumber);

        ActionBar actionBar=this.getSupportActionBar();
        if(actionBar!=null){actionBar.setDisplayHomeAsUpEnabled(true);}

        noResultView=findViewById(R.id.no_result_content);
        contentView=findViewById(R.id.main_content);
        // The first line of the file is the title, the rest are paragraphs
        try (java.io.InputStream inputStream = this.getAssets().open(this.fileName + ".txt");
             java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(inputStream))) {
            String tempString;
            // Only the first line read becomes the title and the activity's title, and every later
            // line is a paragraph.
            Boolean titleRead=false;
            while ((tempString = reader.readLine()) != null) {
                if(!titleRead) {
                    title = tempString;
                    this.setTitle(title);
                    titleRead=true;
                }
                else {
                    lines.add(tempString);
                }
            }
        } catch (java.io.IOException e) {
            // If the file cannot be read, title keeps the value it had and text stays empty.
            Toast.makeText(this.getApplicationContext(),getString(R.string.error_cannot_read_db), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        for(int i=0;i<lines.size();++i){
            // Paragraphs are separated by a blank line, and each one is indented by eight spaces.
            if(i>0){
                text.append("\n\n");
            }
            text.append("        "+lines.get(i));
            // Each line is set to null once it is appended, so text holds the only copy of the
            // content.
            lines.set(i,null);
        }
        contentView.setText(text);
        // DelayedContentTask receives this activity and runs 100 ms later on the looper of the
        // thread running onCreate.
        new Handler().postDelayed(new app.ui.tasks.DelayedContentTask(this),100);
    }

    public boolean isTablet(){
        return (getResources().getConfiguration().screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK)>=Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    @Override
    public void onStart(){
        // This uses the same language rule as the category screen: "zh" only for the
        // simplified-Chinese setting, otherwise "en".
        resources= b.b.b.a.b.d.LanguageContext.forLanguage(this,defaultPrefs.getString("type_of_lang",this.getString(R.string.trad_chinese)).equals(this.getString(R.string.sim_chinese))?"zh":"en").getResources();
        int textSize=defaultPrefs.getInt("size_of_font",32);
        // The font size is applied in onStart, so returning from settings shows any new size.
        contentView.setTextSize(textSize);
        super.onStart();
    }
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        android.view.MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_content, menu);
        settingsItem=menu.findItem(R.id.action_settings_content);
        // The labels rely on resources having been set in onStart.
        settingsItem.setTitle(resources.getString(R.string.action_settings));
        android.app.SearchManager searchManager=(android.app.SearchManager)this.getSystemService(Context.SEARCH_SERVICE);
        android.view.MenuItem item = menu.findItem(R.id.action_search_content);
        searchView=(androidx.appcompat.widget.SearchView)item.getActionView();
        searchView.setQueryHint(resources.getString(R.string.search_content));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        ((ImageView)searchView.findViewById(R.id.search_go_btn)).setImageResource(R.drawable.ic_check_circle);
        // On tablets the search box starts expanded, and on phones it starts as an icon.
        searchView.setIconifiedByDefault(!isTablet());
        searchView.setOnQueryTextListener(new app.ui.tasks.ContentQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new app.ui.tasks.ContentSearchFocusListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item){
        int id=item.getItemId();
        if(id==R.id.action_settings_content){
            Intent settingsIntent = new Intent(getApplicationContext(), ralmedex.ibigtwo.buddha2.SettingsActivity.class);
            this.startActivity(settingsIntent);
            return true;
        }
        else if(id==android.R.id.home){
            // On phones, home collapses an open search box before finishing. On tablets it first
            // drops search focus.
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
    public void onBackPressed(){
        // On phones, back collapses an open search box first, while on tablets it always goes
        // back.
        if(!isTablet()){
            if(!searchView.isIconified()){
                searchView.setIconified(true);
            }
            else{
                super.onBackPressed();
            }
        }
        else{
            super.onBackPressed();
        }
    }
}
