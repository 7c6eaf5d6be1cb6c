/*
 * Opens the system's app details settings page for this app, where its permissions can be granted;
 * each getInstance call wraps the given activity in a new object, and jumpPermissionPage does the
 * launch.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * Sends the user to the system page where the app's permissions are granted.
 */
public class PermissionPageUtils {
    private final FragmentActivity activity;

    private PermissionPageUtils(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionPageUtils getInstance(FragmentActivity activity) {
        return new PermissionPageUtils(activity);
    }

    public void jumpPermissionPage() {
        // The "package" scheme with this app's package name selects this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
