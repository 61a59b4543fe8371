/*
 * Test support shared by the other test classes, and also a runnable test of its own. freshStorage
 * and installDevice set up the device's part, and launch takes the splash through to the main
 * screen. startedActivity, showTab and listed read back what the app did. The device must be
 * installed before launch, because the app takes its storage paths as it starts.
 */
package com.obranex.statussaverpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.savedmedia.SavedMediaAdapter;
import app.ui.gallery.ImageGridAdapter;

import com.obranex.statussaverpro.main.MainActivity;

import device.media.MediaScannerReceiver;
import device.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import status.videos.list.VideoListAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as its users do, at SplashScreen, under Robolectric:
 * mvn -q test -Dtest=StartApp -Dstorage=DIR. It does the device's part (storage at DIR, the media
 * store and its scanner), grants the storage permission when asked, lets the splash pass and
 * prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The device's part: external storage at dir, the media store and the media scanner. */
    public static void installDevice(File storage) {
        // Environment.getExternalStorageDirectory now returns this folder, and the app builds its
        // paths from it.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // A new MediaStoreProvider is set up under the media authority on every call, so
        // media-store queries and deletes reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Scan broadcasts, such as the one a save sends, reach this receiver from now on.
        MediaScannerReceiver.register(RuntimeEnvironment.getApplication());
    }

    /**
     * One temp folder for the whole run, created on the first freshStorage call.
     */
    private static File testStorage;

    /**
     * For the tests: the device's part on one storage folder for the whole run (the app keeps its
     * statuses path for the run), emptied.
     */
    public static File freshStorage() throws IOException {
        if (testStorage == null) {
            testStorage = Files.createTempDirectory("storage").toFile();
        } else {
            try (Stream<Path> paths = Files.walk(testStorage.toPath())) {
                // Later calls empty the folder instead of making a new one. Reverse order deletes
                // children before their parents, and the root is kept so paths taken earlier still
                // point at it.
                paths.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(testStorage.toPath())).forEach(p -> p.toFile().delete());
            }
        }
        installDevice(testStorage);
        return testStorage;
    }

    /** Launches the splash, grants the storage permission if asked, and starts the main screen. */
    public static MainActivity launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 1000 ms is when the splash acts, as SplashScreenTest checks.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // A request exists only when the permission was not held, and it is always answered yes
        // here.
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            answerPermissionRequest(splash, true);
        }
        // The main activity is built from the intent the splash started.
        return Robolectric.buildActivity(MainActivity.class, startedActivity(splash)).setup().get();
    }

    /** The user's answer to the last permission request, handed back as the system does. */
    public static void answerPermissionRequest(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) {
            // The grant is recorded before the answer is sent, so later permission checks agree
            // with it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The answer comes back as the result of the platform's permission request, with names and
        // results in the extras it reads, so the activity's permission callback runs with the
        // original request code.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /** The next activity that the activity started, past any permission request; null if none. */
    public static Intent startedActivity(Activity activity) {
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()));
        return started;
    }

    /** Taps a tab and gives the list of its page's grid. */
    public static RecyclerView showTab(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        // Idling lets the tab click's page change and the page's views finish before the grid is
        // looked up.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < main.viewPager.getChildCount(); i++) {
            View page = main.viewPager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                // Takes the first VISIBLE child page. The saved tab's grid has its own id; the
                // other two tabs share one.
                View grid = page.findViewById(tab == 2 ? R.id.recycler_savedmedia : R.id.product_list_recycler_view);
                return (RecyclerView) grid;
            }
        }
        throw new IllegalStateException("no page shown");
    }

    /** The files that a tab's grid lists. */
    public static List<File> listed(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        if (adapter instanceof ImageGridAdapter) {
            // Each grid adapter keeps its file list in its own field.
            return ((ImageGridAdapter) adapter).files;
        }
        if (adapter instanceof VideoListAdapter) {
            return ((VideoListAdapter) adapter).videoFiles;
        }
        // Any other adapter is taken as the saved-media adapter; an unrelated type fails with a
        // cast error.
        return ((SavedMediaAdapter) adapter).files;
    }

    @Test
    public void start() throws Exception {
        // The -Dstorage property names the folder. Without it a new temp folder is used, so every
        // tab lists nothing.
        String dir = System.getProperty("storage");
        // Unlike freshStorage, a given folder is used as it is and not emptied.
        installDevice(dir != null ? new File(dir) : Files.createTempDirectory("storage").toFile());
        MainActivity main = launch();
        System.out.println("Title: " + main.toolbarTitle.getText());
        System.out.println(main.appVersionText.getText());
        ViewGroup tabs = main.findViewById(R.id.tabs);
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            System.out.println("Tab " + ((TextView) tabs.getChildAt(tab)).getText() + ":");
            // Each tab's page is shown before its files are read, since the grid is found on the
            // visible page.
            for (File file : listed(showTab(main, tab))) {
                System.out.println("  " + file.getName());
            }
        }
    }
}
