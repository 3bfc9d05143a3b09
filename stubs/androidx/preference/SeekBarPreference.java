/*
 * Keeps an int persisted under its key and binds it to the app's seekbar layout on every view
 * bind.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import ralmedex.ibigtwo.buddha_2.R;

/**
 * Stand-in for the preference library's slider preference: an android.preference.Preference that
 * stores an int, shown with a SeekBar and the value label seekbar_value.
 */
public class SeekBarPreference extends Preference {
    private int min = 0;
    private int max = 100;
    private int value;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_seekbar);
    }

    /** Sets the minimum. */
    public void setMin(int min) {
        this.min = min;
    }

    /** Sets the maximum. */
    public void setMax(int max) {
        this.max = max;
    }

    /** The value. */
    public int getValue() {
        return value;
    }

    /** Called each time the preference's view is bound. */
    public void onBindViewHolder(PreferenceViewHolder holder) {
    }

    @Override
    protected Object onGetDefaultValue(TypedArray attributes, int index) {
        return attributes.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
        persistInt(value);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar seekBar = view.findViewById(R.id.seekbar);
        final TextView valueLabel = view.findViewById(R.id.seekbar_value);
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMin(min);
        seekBar.setMax(max);
        seekBar.setProgress(value);
        valueLabel.setText(String.valueOf(value));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                value = progress;
                // Every progress change is persisted, whether fromUser or not, unlike the library,
                // which persists only changes made by the user.
                persistInt(progress);
                valueLabel.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        onBindViewHolder(new PreferenceViewHolder(view));
    }
}
