package com.obranex.statussaverpro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import status.videos.list.VideoListAdapter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaScannerReceiver.register(RuntimeEnvironment.getApplication());
    }

    /** Launches the splash, grants the storage permission if asked, and starts the main screen. */
    public static MainActivity launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1000));
        if (shadowOf(splash).getLastRequestedPermission() != null) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            splash.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Taps a tab and gives the list of its page's grid. */
    public static RecyclerView showTab(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < main.viewPager.getChildCount(); i++) {
            View page = main.viewPager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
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
            return ((ImageGridAdapter) adapter).files;
        }
        if (adapter instanceof VideoListAdapter) {
            return ((VideoListAdapter) adapter).videoFiles;
        }
        return ((SavedMediaAdapter) adapter).files;
    }

    @Test
    public void start() throws Exception {
        String dir = System.getProperty("storage");
        installDevice(dir != null ? new File(dir) : Files.createTempDirectory("storage").toFile());
        MainActivity main = launch();
        System.out.println("Title: " + main.toolbarTitle.getText());
        System.out.println(main.appVersionText.getText());
        ViewGroup tabs = main.findViewById(R.id.tabs);
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            System.out.println("Tab " + ((TextView) tabs.getChildAt(tab)).getText() + ":");
            for (File file : listed(showTab(main, tab))) {
                System.out.println("  " + file.getName());
            }
        }
    }
}
