/*
 * Filters the subcategory screen's title list as the search text changes. Each change first hides
 * the no-result label. An empty or null query restores the full titles and switches index mapping
 * off. Otherwise rank scores every title, the activity keeps the resulting [rank, title index]
 * pairs in subcategoryIds, and the matching titles are shown in that order with index mapping
 * switched on. When nothing matches, showNoResult makes the label visible.
 */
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
        // Returning false leaves the submit to the SearchView's default handling.
        return false;
    }
    @Override
    public boolean onQueryTextChange(String query){
        // The label is hidden on every change, so a no-result message from an earlier query
        // disappears once the query changes.
        this.activity.noResultLabel.setVisibility(View.GONE);
        // A null query is treated the same as an empty one.
        if(query == null || query.isEmpty()){
            this.activity.refreshTitles();
            ralmedex.ibigtwo.buddha2.SubcategoryActivity.setUseIndexMapping(this.activity,false);
            return false;
        }
        // subcategoryIds keeps the pairs in the same order as filteredTitles, so list position i
        // corresponds to pair i.
        this.activity.subcategoryIds=rank(this.activity.subcategoryTitles,query);
        java.util.List<String> filteredTitles=new java.util.ArrayList<>();
        for(int i=0;i<this.activity.subcategoryIds.size();++i){
            // Element 1 of each pair is the index into subcategoryTitles, and element 0 is only
            // the rank.
            filteredTitles.add(this.activity.subcategoryTitles.get(this.activity.subcategoryIds.get(i).get(1)));
        }
        this.activity.setTitleAdapter(filteredTitles);
        ralmedex.ibigtwo.buddha2.SubcategoryActivity.setUseIndexMapping(this.activity,true);
        if(filteredTitles.isEmpty()){
            showNoResult(this.activity.noResultLabel,this.activity.defaultPrefs,this.activity.resources);
        }
        return false;
    }
    /**
     * Shows the no-result label of a search in the chosen language at the font size.
     */
    public static void showNoResult(android.widget.TextView noResultLabel,android.content.SharedPreferences defaultPrefs,android.content.res.Resources resources){
        noResultLabel.setVisibility(View.VISIBLE);
        // The font size comes from the size_of_font preference and falls back to 32 when it is
        // unset.
        noResultLabel.setTextSize(defaultPrefs.getInt("size_of_font",32));
        noResultLabel.setText(resources.getString(R.string.no_search_result));
    }
    /**
     * Ranks the titles for a query as [rank, title index] pairs, sorted by rank: titles holding the
     * whole query first, then titles holding single characters of it.
     */
    public static java.util.List<java.util.List<Integer>> rank(java.util.List<String> titles,String query){
        java.util.List<java.util.List<Integer>> ids=new java.util.ArrayList<java.util.List<Integer>>();
        for(int i=0;i<titles.size();++i){
            // In the first pass the rank is the offset where the whole query starts. Example with
            // query "ac" and titles ["xac","ca","q"]: "xac" gets [1,0], while "ca" does not
            // contain "ac".
            int startAt = titles.get(i).indexOf(query);
            if(startAt>=0){
                java.util.List<Integer> subList=new java.util.ArrayList<>();
                subList.add(startAt);
                subList.add(i);
                ids.add(subList);
            }
        }
        // Titles matching only single characters of the query rank after whole-query matches
        char[] queryChars=query.toCharArray();
        for(int iChar=0;iChar<queryChars.length;++iChar){
            for(int iSt=0;iSt<titles.size();++iSt){
                int startAt = titles.get(iSt).indexOf(queryChars[iChar]);
                if(startAt>=0){
                    // Each title enters the list at most once. It keeps the rank of its
                    // whole-query match if it has one. Otherwise it takes the rank of the first
                    // query character, in query order, that occurs in it.
                    boolean included=false;
                    for(int j=0;j<ids.size();++j){
                        if(iSt == ids.get(j).get(1)){
                            included=true;
                            break;
                        }
                    }
                    if(!included) {
                        java.util.List<Integer> subList = new java.util.ArrayList<>();
                        // The rank is 100 plus the character's offset, which sorts after any
                        // whole-query match starting below offset 100. Continuing the example, 'a'
                        // in "ca" gives [101,1], so the sorted result is [1,0],[101,1], and "q" is
                        // left out.
                        subList.add(100 + startAt);
                        subList.add(iSt);
                        ids.add(subList);
                    }
                }
            }
        }
        // Collections.sort is stable, so pairs with equal rank keep the order in which they were
        // added.
        java.util.Collections.sort(ids,new app.tasks.FirstElementComparator());
        return ids;
    }
}
