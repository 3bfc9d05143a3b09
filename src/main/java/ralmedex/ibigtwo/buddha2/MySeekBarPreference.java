/*
 * A seek bar preference whose value label grows with its text. Each constructor hands its
 * arguments to the matching library constructor; the one-argument form passes no attributes. After
 * the standard binding, the row's seekbar_value label, when the layout has one, gets a
 * wrap-content height, so larger text is not clipped to a fixed height.
 */
package ralmedex.ibigtwo.buddha2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SeekBarPreference;

import ralmedex.ibigtwo.buddha_2.R;

public class MySeekBarPreference extends SeekBarPreference {

    public MySeekBarPreference(Context context) {
        super(context, null);
    }

    public MySeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public MySeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Layouts without this id yield null and are left untouched; only the height is changed,
        // and the width keeps its layout value.
        TextView tv = (TextView) holder.findViewById(R.id.seekbar_value);
        if (tv != null) {
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(layoutParams);
        }
    }
}
