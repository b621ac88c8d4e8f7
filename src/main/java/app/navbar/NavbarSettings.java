/*
 * Stores the navigation bar settings in the private preferences file "nav_key", and each setter
 * has a getter that reads the same key. A getter returns a fixed default while its key has never
 * been written. Setters reuse one Editor and call apply, which updates the in-memory values at
 * once, so getters see them immediately while the disk write happens in the background.
 * setRatingApp alone calls commit, which writes synchronously before returning.
 */
package app.navbar;

import android.content.Context;
import android.content.SharedPreferences;

public class NavbarSettings {

    /**
     * Created once in the constructor and shared by all setters. Each setter finishes its own put
     * with apply or commit, so a value never waits for another setter's call.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    /**
     * Public so other code can reuse the exact key strings, but they are instance fields, so
     * reading them needs a NavbarSettings object.
     */
    public final String premiumVersionKey = "PREMIUM_VERSION";
    public final String ratingAppKey = "RATING_APP";

    public NavbarSettings(Context context) {
        this.preferences = context.getSharedPreferences("nav_key", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public void setOrientation(int value) {
        editor.putInt("orientation navbar", value);
        editor.apply();
    }

    public void setSortData(String str) {
        editor.putString("sort data", str);
        editor.apply();
    }

    public void setShowNavbar(boolean b) {
        editor.putBoolean("show navbar", b);
        editor.apply();
    }

    public boolean isShowNavbar() {
        // Stays false until setShowNavbar(true) is called.
        return preferences.getBoolean("show navbar", false);
    }

    public void setDoubleTapAction(int value) {
        editor.putInt("DOUBLE_TAP_ACTION", value);
        editor.apply();
    }

    public void setStartOnBoot(boolean b) {
        editor.putBoolean("start on boot", b);
        editor.apply();
    }

    public boolean isStartOnBoot() {
        return preferences.getBoolean("start on boot", false);
    }

    public int getDoubleTapAction() {
        return preferences.getInt("DOUBLE_TAP_ACTION", 0);
    }

    public void setNavbarStyle(int value) {
        editor.putInt("navbar style", value);
        editor.apply();
    }

    public void setLockPosition(boolean b) {
        editor.putBoolean("lock position", b);
        editor.apply();
    }


    public int getOrientation() {
        return preferences.getInt("orientation navbar", 0);
    }

    public void setNavbarColor(int color) {
        // The key must match getNavbarColor's string character for character. Changing it in only
        // one place, or in both, leaves values already stored under the old key unread.
        editor.putInt("navabar color", color);
        editor.apply();
    }


    public void setRememberPosition(boolean b) {
        editor.putBoolean("remember position", b);
        editor.apply();
    }

    public int getNavbarStyle() {
        return preferences.getInt("navbar style", 0);
    }


    public void setOpacity(int value) {
        editor.putInt("opacity", value);
        editor.apply();
    }

    public void setAlwaysExpand(boolean b) {
        editor.putBoolean("always expand", b);
        editor.apply();
    }

    public int getNavbarColor() {
        return preferences.getInt("navabar color", -15197143);
    }

    public void setIconColor(int color) {
        editor.putInt("icon color", color);
        editor.apply();
    }

    public void setShowExpandAnimation(boolean b) {
        editor.putBoolean("SHOW_EXPAND_ANIMATION", b);
        editor.apply();
    }

    public int getOpacity() {
        // Returns 140 until setOpacity is called, and 255 is the matching default for icon
        // opacity.
        return preferences.getInt("opacity", 140);
    }

    public void setIconOpacity(int value) {
        editor.putInt("icon opacity", value);
        editor.apply();
    }

    public void setShowNotificationKeepService(boolean b) {
        editor.putBoolean("SHOW_NOTIFICATION_KEEP_SERVICE", b);
        editor.apply();
    }


    public int getIconColor() {
        return preferences.getInt("icon color", -3529416);
    }

    public void setRememberPositionX(int value) {
        editor.putInt("remember position_x", value);
        editor.apply();
    }

    public void setPremiumVersion(boolean value) {
        editor.putBoolean(this.premiumVersionKey, value);
        editor.apply();
    }

    public int getIconOpacity() {
        return preferences.getInt("icon opacity", 255);
    }

    public void setRememberPositionY(int value) {
        editor.putInt("remember position_y", value);
        editor.apply();
    }

    public void setRatingApp(boolean b) {
        editor.putBoolean(ratingAppKey, b);
        // Uses commit, so the rating flag is on disk before this returns, unlike every other
        // setter here.
        editor.commit();
    }

    public void setNavigationBarSize(int size) {
        editor.putInt("navigation bar size", size);
        editor.apply();
    }

    public boolean isLockPosition() {
        return preferences.getBoolean("lock position", false);
    }

    public void setShowOpacityWhenHide(int value) {
        editor.putInt("SHOW_OPACITY_WHEN_HIDE", value);
        editor.apply();
    }


    public boolean isRememberPosition() {
        // Defaults to true, so positions are remembered until turned off. The fallback coordinates
        // are 3 for x and 48 for y.
        return preferences.getBoolean("remember position", true);
    }

    public int getRememberPositionX() {
        return preferences.getInt("remember position_x", 3);
    }

    public int getRememberPositionY() {
        return preferences.getInt("remember position_y", 48);
    }

    public boolean isAlwaysExpand() {
        return preferences.getBoolean("always expand", false);
    }

    public int getNavigationBarSize() {
        // A fresh install gets 48, the same number used as the fallback y position.
        return preferences.getInt("navigation bar size", 48);
    }


    public String getSortData() {
        // The default holds five space-separated tokens. setSortData stores any string unchecked,
        // and passing null removes the key, so the default comes back.
        return preferences.getString("sort data", "BACK_KEY_1 HOME_KEY_1 RECENT_TASK_KEY_1 NOTIFICATION_KEY_1 SCREEN_OFF_KEY_1");
    }

    public boolean isShowExpandAnimation() {
        return preferences.getBoolean("SHOW_EXPAND_ANIMATION", true);
    }

    public int getShowOpacityWhenHide() {
        // Returns 45 until setShowOpacityWhenHide is called.
        return preferences.getInt("SHOW_OPACITY_WHEN_HIDE", 45);
    }

    public boolean isShowNotificationKeepService() {
        return preferences.getBoolean("SHOW_NOTIFICATION_KEEP_SERVICE", false);
    }

    public boolean isPremiumVersion() {
        return preferences.getBoolean(premiumVersionKey, false);
    }

    public boolean isRatingApp() {
        return preferences.getBoolean(ratingAppKey, false);
    }

    public void setKeyPosition(int value) {
        editor.putInt("key position", value);
        editor.apply();
    }

    public int getKeyPosition() {
        // Returns 0 until setKeyPosition is called, the same fallback as getOrientation and
        // getNavbarStyle.
        return preferences.getInt("key position", 0);
    }
}
