/*
 * Fetches this app's store listing page on a background thread and returns the version text that
 * follows the "Current Version" label, or null when the page can't be read or has no such label.
 */
package mobile.en.com.educationalnetworksmobile.helpers;

import android.os.AsyncTask;

import java.net.URL;
import java.util.Scanner;

import mobile.en.com.educationalnetworksmobile.BuildConfig;

public class VersionChecker extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(Void... params) {
        // The store.url system property replaces the default listing base, and the application id
        // is appended to whichever base is used.
        String url = System.getProperty("store.url", "https://play.google.com/store/apps/details?id=") + BuildConfig.APPLICATION_ID;
        try (Scanner scanner = new Scanner(new URL(url).openStream())) {
            // A horizon of 0 lets the scan cover the whole stream, and the pattern skips
            // whitespace and tags after the label, so "Current Version</div><span>3.1</span>"
            // yields "3.1".
            return scanner.findWithinHorizon("Current Version(?:\\s|<[^>]*>)*([^<\\s]+)", 0) == null ? null : scanner.match().group(1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
