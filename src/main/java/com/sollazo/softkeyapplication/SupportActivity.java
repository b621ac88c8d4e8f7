/*
 * Support screen that binds its six buttons to one shared SupportClickListener. It keeps what
 * those buttons lead to: a SupportHelper for mail, share and store, the purchase that removes ads,
 * and the change log dialog.
 */
package com.sollazo.softkeyapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import com.custom.navigationbar.R;

import app.navbar.NavbarSettings;
import app.navbar.SupportHelper;
import app.navbar.ToastHelper;
import billing.Billing;

/**
 * Feedback, remove advertising, change log, share, rate and more apps.
 */
public class SupportActivity extends Activity {

    // The store item that removes the ads.
    static final String REMOVE_ADS_ITEM = "remove_ads";

    Button btnFeedback, btnRemoveAdvertising, btnChangeLog, btnShareApp, btnRateApp, btnMoreApp;
    SupportHelper supportHelper;
    private final Billing billing = new Billing();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        supportHelper = new SupportHelper(this);
        SupportClickListener listener = new SupportClickListener(this);
        btnFeedback = bind(R.id.btnFeedback, listener);
        btnRemoveAdvertising = bind(R.id.btnRemoveAdvertising, listener);
        btnChangeLog = bind(R.id.btnChangeLog, listener);
        btnShareApp = bind(R.id.btnShareApp, listener);
        btnRateApp = bind(R.id.btnRateApp, listener);
        btnMoreApp = bind(R.id.btnMoreApp, listener);
    }

    private Button bind(int id, SupportClickListener listener) {
        Button button = findViewById(id);
        button.setOnClickListener(listener);
        return button;
    }

    void startDonation() {
        // The premium flag is stored only when purchase reports success. MainActivity reads that
        // flag in onCreate, so ads stop from the next time that screen is created.
        boolean paid = billing.purchase(REMOVE_ADS_ITEM);
        if (paid) {
            new NavbarSettings(this).setPremiumVersion(true);
        }
        // A toast follows either way and tells success from failure.
        ToastHelper.showToast(this, getString(paid ? R.string.ads_removed : R.string.purchase_failed));
    }

    void showChangeLog() {
        // The OK button has no listener and simply closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.change_log).setMessage(R.string.change_log_text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
