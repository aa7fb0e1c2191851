/*
 * Robolectric tests for AppDetailsActivity's launcher entry, displayed details, up navigation and
 * update prompt. Each start first replaces the AsyncTask executor, so background work queued
 * during setup either runs inline or is still pending when the test looks. The store.url property
 * read by VersionChecker points the store lookup at local file paths.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.*;

import mobile.en.com.educationalnetworksmobile.BuildConfig;
import mobile.en.com.educationalnetworksmobile.R;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    /**
     * JUnit builds a new instance per test, so every test gets a fresh activity whose background
     * work already ran inline during setup.
     */
    private AppDetailsActivity activity = start(Runnable::run);

    private AppDetailsActivity start(Executor check) {
        // The executor must be swapped before the activity is built, or tasks queued during setup
        // would use the previous one.
        ShadowPausedAsyncTask.overrideExecutor(check);
        return Robolectric.buildActivity(AppDetailsActivity.class).setup().get();
    }

    private CharSequence text(int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    @Test
    public void launcherShowsDetails() {
        // The activity must be what the launcher intent for its own package resolves to.
        assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent());
        assertEquals("3.0.9.020222", text(R.id.text_app_version));
        assertEquals(Build.VERSION.RELEASE, text(R.id.text_os_version));
        assertEquals(Build.MODEL, text(R.id.text_manufacturer));
    }

    @Test
    public void upArrowGoesBack() {
        // The first touchable in the toolbar is clicked as the up button, which must finish the
        // activity.
        activity.findViewById(R.id.toolbar).getTouchables().get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateOpensStoreAppElseWebListing() {
        assertEquals(View.VISIBLE, activity.mtext_message.getVisibility());
        activity.button_update.performClick();
        // With no resolution checks, the market URI is started as is.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(activity).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
        // Only the web URL resolves, and activity checking is switched on, so the second click
        // must start the web listing instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.button_update.performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void hidesPromptWhenCurrentUnreadableOrPending() {
        // A 9-second delay leaves the check pending after setup, and the button stays hidden
        // meanwhile.
        assertEquals(View.GONE, start(CompletableFuture.delayedExecutor(9, TimeUnit.SECONDS)).button_update.getVisibility());
        // One base names an existing directory and the other a missing one, and in both cases the
        // button must stay hidden.
        for (String url : new String[] {"file:target/test-classes/", "file:missing/"}) {
            System.setProperty("store.url", url);
            assertEquals(View.GONE, start(Runnable::run).button_update.getVisibility());
        }
        // This runs only if every assertion above passed.
        System.setProperty("store.url", "file:stubs/");
    }
}
