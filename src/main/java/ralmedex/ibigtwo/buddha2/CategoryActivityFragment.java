/*
 * Fragment whose view is inflated from fragment_category without attaching it to the container; it
 * contains no other logic.
 */
package ralmedex.ibigtwo.buddha2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ralmedex.ibigtwo.buddha_2.R;

public class CategoryActivityFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_category,container,false);
    }
}
