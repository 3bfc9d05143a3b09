/*
 * A fragment whose view is just the inflated fragment_subcategory layout, created without
 * attaching it to the container, because the fragment manager adds the returned view.
 */
package ralmedex.ibigtwo.buddha2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ralmedex.ibigtwo.buddha_2.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class SubcategoryActivityFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subcategory, container, false);
    }
}
