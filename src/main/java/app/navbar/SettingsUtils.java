/*
 * Reads the secure setting that lists the enabled accessibility services. It parses each entry
 * back into a component and compares it with BackKeyService's own component.
 */
package app.navbar;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.sollazo.softkeyapplication.BackKeyService;

public class SettingsUtils {

    /**
     * Whether the user has turned on BackKeyService in the accessibility settings.
     */
    public boolean isAccessibilityServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName service = new ComponentName(context, BackKeyService.class);
        // The setting can be null, and then the result is false.
        if (enabled != null) {
            // The setting lists the enabled services as flattened component names, split by ':'.
            for (String name : enabled.split(":")) {
                // Comparing components rather than strings also matches the short "pkg/.Cls" form.
                // A malformed entry unflattens to null and simply doesn't match.
                if (service.equals(ComponentName.unflattenFromString(name))) {
                    return true;
                }
            }
        }
        return false;
    }
}
