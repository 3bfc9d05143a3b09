package app.tasks;

import android.view.View;

import ralmedex.ibigtwo.buddha_2.R;

public class SearchQueryListener implements androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public final ralmedex.ibigtwo.buddha2.SubcategoryActivity activity;
    public SearchQueryListener(ralmedex.ibigtwo.buddha2.SubcategoryActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onQueryTextSubmit(String query){
        return false;
    }
    /**
     * Rebuilds subcategoryIds as [rank, title index] pairs and shows the matching titles sorted by
     * rank.
     */
    @Override
    public boolean onQueryTextChange(String query){
        this.activity.noResultLabel.setVisibility(View.GONE);
        // An empty or null query restores the full title list and turns index mapping off.
        if(query == null || query.isEmpty()){
            this.activity.refreshTitles();
            ralmedex.ibigtwo.buddha2.SubcategoryActivity.setUseIndexMapping(this.activity,false);
            return false;
        }
        this.activity.subcategoryIds=new java.util.ArrayList<java.util.List<Integer>>();
        for(int i=0;i<this.activity.subcategoryTitles.size();++i){
            // Rank is where the whole query starts in the title, e.g. 2 when the match begins at
            // the third character.
            int startAt = this.activity.subcategoryTitles.get(i).indexOf(query);
            if(startAt>=0){
                java.util.List<Integer> subList=new java.util.ArrayList<>();
                subList.add(startAt);
                subList.add(i);
                this.activity.subcategoryIds.add(subList);
            }
        }
        // Titles matching only single characters of the query rank after whole-query matches
        char[] queryChars=query.toCharArray();
        for(int iChar=0;iChar<queryChars.length;++iChar){
            for(int iSt=0;iSt<this.activity.subcategoryTitles.size();++iSt){
                int startAt = this.activity.subcategoryTitles.get(iSt).indexOf(queryChars[iChar]);
                if(startAt>=0){
                    boolean included=false;
                    // A title enters the list at most once, keeping the first rank recorded for
                    // it.
                    for(int j=0;j<this.activity.subcategoryIds.size();++j){
                        if(iSt == this.activity.subcategoryIds.get(j).get(1)){
                            included=true;
                            break;
                        }
                    }
                    if(!included) {
                        java.util.List<Integer> subList = new java.util.ArrayList<>();
                        // Adding 100 puts these after whole-query hits, e.g. a hit at position 0
                        // ranks 100. This holds only while whole-query hits start before position
                        // 100.
                        subList.add(100 + startAt);
                        subList.add(iSt);
                        this.activity.subcategoryIds.add(subList);
                    }
                }
            }
        }
        // Collections.sort is stable, so equal ranks keep the order they were added in.
        java.util.Collections.sort(this.activity.subcategoryIds,new app.tasks.FirstElementComparator(this));
        java.util.List<String> filteredTitles=new java.util.ArrayList<>();
        for(int i=0;i<this.activity.subcategoryIds.size();++i){
            filteredTitles.add(this.activity.subcategoryTitles.get(this.activity.subcategoryIds.get(i).get(1)));
        }
        this.activity.setTitleAdapter(filteredTitles);
        // Index mapping is on from here, because list positions now follow subcategoryIds instead
        // of the original title order.
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.setUseIndexMapping(this.activity,true);
        if(filteredTitles.isEmpty()){
            this.activity.noResultLabel.setVisibility(View.VISIBLE);
            // The font size falls back to 32 when none has been saved.
            this.activity.noResultLabel.setTextSize(this.activity.defaultPrefs.getInt("size_of_font",32));
            this.activity.noResultLabel.setText(this.activity.resources.getString(R.string.no_search_result));
        }
        return false;
    }
}
