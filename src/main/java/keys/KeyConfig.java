/*
 * Holds one bar key as a saved name and an enabled flag. It parses the stored order string into a
 * list of keys and maps each name to its position in NAMES for labels and button ids.
 */
package keys;

import android.content.Context;

import com.custom.navigationbar.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One key of the bar: its saved name and whether it shows.
 */
public class KeyConfig {

    // Saved key names, in the order of R.array.key_labels.
    public static final String[] NAMES = {"BACK_KEY", "HOME_KEY", "RECENT_TASK_KEY", "NOTIFICATION_KEY", "SCREEN_OFF_KEY"};

    public String name;
    public boolean enabled;

    public KeyConfig(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public int index() {
        // Returns -1 when name isn't in NAMES. label and NavigationService index arrays with this
        // value, so only names from NAMES may be stored.
        return Arrays.asList(NAMES).indexOf(name);
    }

    public String label(Context context) {
        return context.getResources().getStringArray(R.array.key_labels)[index()];
    }

    /**
     * Reads the keys in the saved order from "<NAME>_1 <NAME>_0 ...", as getSortData gives it.
     */
    public static ArrayList<KeyConfig> parse(String sortData) {
        ArrayList<KeyConfig> keys = new ArrayList<>();
        for (String item : sortData.split(" ")) {
            if (!item.isEmpty()) {
                // For example, "SCREEN_OFF_KEY_0" gives the name "SCREEN_OFF_KEY" and is disabled.
                // Any suffix other than "_1" counts as disabled, and an item without '_' can't be
                // parsed.
                keys.add(new KeyConfig(item.substring(0, item.lastIndexOf('_')), item.endsWith("_1")));
            }
        }
        return keys;
    }
}
