/*
 * Clicks each button of SupportActivity and checks the intent it starts, the dialog it shows, or
 * the premium flag it sets. The activity is built fresh for each test. Billing's paid flag is
 * static, so it is reset after each test to keep a paid purchase from carrying over.
 */
package com.sollazo.softkeyapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.custom.navigationbar.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.navbar.NavbarSettings;
import billing.Billing;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    private final SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();

    @After
    public void unpaid() {
        Billing.setPaid(false);
    }

    /**
     * Returns the next started activity intent from the shadow, or null when the click started
     * none.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonDoesItsPart() {
        assertEquals("mailto:", click(R.id.btnFeedback).getDataString());
        // The share button starts a wrapper intent, and the actual share intent with the text is
        // carried as its EXTRA_INTENT.
        Intent share = click(R.id.btnShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.custom.navigationbar", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.custom.navigationbar", click(R.id.btnRateApp).getDataString());
        assertEquals("market://search?q=pub:Sollazo", click(R.id.btnMoreApp).getDataString());
        // The change log starts no activity, so the returned intent is ignored and the dialog is
        // checked instead.
        click(R.id.btnChangeLog);
        assertEquals(activity.getString(R.string.change_log_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void removeAdvertisingTurnsPremiumOnOnlyWhenPaid() {
        NavbarSettings settings = new NavbarSettings(activity);
        // While unpaid, the purchase shows the failure toast and premium stays off.
        click(R.id.btnRemoveAdvertising);
        assertEquals(activity.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isPremiumVersion());

        // Once paid, the same click must turn premium on in the settings.
        Billing.setPaid(true);
        click(R.id.btnRemoveAdvertising);
        assertTrue(settings.isPremiumVersion());
    }
}
