/*
 * Lists strings through ArrayAdapter and gives every row it hands out one fixed text size. The row
 * layout passed as resource must be a TextView, since each row is cast to one.
 */
package app.ui.tasks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows titles in the given row layout, each row's text at the given font size.
 */
public class TitleAdapter extends ArrayAdapter<String> {
    public final int textSize;

    public TitleAdapter(Context context, int resource, List<String> titles, int textSize) {
        super(context, resource, titles);
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass creates or reuses the row and sets its text. Reused rows get the size set
        // again, so every row matches.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // setTextSize with one argument takes scaled pixels.
        view.setTextSize(textSize);
        return view;
    }
}
