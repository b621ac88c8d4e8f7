/*
 * Shows a message briefly as a toast through one static call, with no instance needed.
 */
package app.navbar;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }



}
