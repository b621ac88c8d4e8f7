/*
 * Adapter for the key order dialog. It shows each key's label and binds its checkbox straight to
 * the key's enabled flag, so ticking boxes edits the list that was passed in.
 */
package keys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.custom.navigationbar.R;

import java.util.List;

/**
 * Rows of the key order list: drag handle, label and enabled checkbox.
 */
public class KeyConfigAdapter extends ArrayAdapter<KeyConfig> {

    public KeyConfigAdapter(Context context, List<KeyConfig> keys) {
        super(context, R.layout.item_key, R.id.label, keys);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The label set next replaces the toString text that ArrayAdapter wrote into R.id.label.
        KeyConfig key = getItem(position);
        ((TextView) row.findViewById(R.id.label)).setText(key.label(getContext()));
        CheckBox enabled = row.findViewById(R.id.enabled);
        // A recycled row keeps its old listener until it is cleared here.
        enabled.setOnCheckedChangeListener(null);
        // The listener is cleared before setChecked, because that call would otherwise fire the
        // previous row's listener and flip another key's flag.
        enabled.setChecked(key.enabled);
        enabled.setOnCheckedChangeListener((box, checked) -> key.enabled = checked);
        return row;
    }
}
