/*
 * Shows the app's version, the device's OS release and model on a details screen, then runs a
 * VersionChecker whose result decides whether an update prompt appears. The result arrives in
 * onPostExecute: when it differs from this build's version name, the update button and message are
 * shown and the button opens the store listing; otherwise both stay hidden.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import mobile.en.com.educationalnetworksmobile.BuildConfig;
import mobile.en.com.educationalnetworksmobile.R;
import mobile.en.com.educationalnetworksmobile.helpers.VersionChecker;

public class AppDetailsActivity extends BaseActivity {

    private Toolbar toolbar;

    private TextView mtext_app_version;
    private TextView mtext_os_version;
    private TextView mtext_manufacturer;
    Button button_update;
    TextView mtext_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar ran just above;
        // both the up arrow and the navigation click lead to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        mtext_app_version = (TextView) findViewById(R.id.text_app_version);
        mtext_os_version = (TextView) findViewById(R.id.text_os_version);
        mtext_manufacturer = (TextView) findViewById(R.id.text_manufacturer);
        button_update = (Button) findViewById(R.id.button_update);
        mtext_message = (TextView) findViewById(R.id.text_message);

        String os_version = Build.VERSION.RELEASE;
        // Keeps only the text before the first hyphen, so a name like "1.2-flavor" displays as
        // "1.2".
        String app_version = BuildConfig.VERSION_NAME.split("-")[0];
        String manufacturer = Build.MODEL;

        mtext_os_version.setText(os_version);
        mtext_app_version.setText(app_version);
        mtext_manufacturer.setText(manufacturer);

        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

        new VersionChecker() {
            @Override
            protected void onPostExecute(String latestVersion) {
                // Compares against the full version name with any "-debug" suffix removed, so
                // other suffixes stay in; any case-insensitive mismatch, not only a newer value,
                // shows the prompt, while a null result hides it.
                if (latestVersion != null && !latestVersion.equalsIgnoreCase(BuildConfig.VERSION_NAME.replace("-debug", ""))) {

                    button_update.setVisibility(View.VISIBLE);
                    mtext_message.setVisibility(View.VISIBLE);

                    button_update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Tries the store app's scheme first; if no activity handles it,
                                // the catch opens the store's web page instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    });

                } else {

                    button_update.setVisibility(View.GONE);
                    mtext_message.setVisibility(View.GONE);

                }
            }
        }.execute();
    }
}
