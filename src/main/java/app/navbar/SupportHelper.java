/*
 * Builds intents for the support screen and starts them from the context given at construction: an
 * email draft, a share chooser and store pages.
 */
package app.navbar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.custom.navigationbar.R;

/**
 * Opens the mail, share and store screens for the support screen.
 */
public class SupportHelper {

    private final Context context;

    public SupportHelper(Context context) {
        this.context = context;
    }

    public void sendFeedback() {
        // SENDTO with a bare "mailto:" leaves the recipient empty and limits the choice to email
        // apps. Only the subject is filled in, with the app's name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }

    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app)));
    }

    public void openStorePage(String packageName) {
        openStore("details?id=" + packageName);
    }

    public void openMoreApps() {
        // Searches the store for everything published under the developer string.
        openStore("search?q=pub:" + context.getString(R.string.developer));
    }

    private void openStore(String query) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
    }
}
