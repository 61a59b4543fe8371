/*
 * Robolectric tests that reach each slider the way users do. Statuses are written into
 * GalleryFragment.statusesPath, the app is launched, and a tab cell is tapped. The intent that tap
 * started is then used to build the slider. Timed effects are checked by advancing the main
 * looper: 1100 ms after a save, 1500 ms after a share. The last test builds a slider from a
 * hand-made intent to reach the failure paths.
 */
package com.obranex.statussaverpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.gallery.GalleryFragment;

import com.obranex.statussaverpro.main.MainActivity;
import com.obranex.statussaverpro.photos.PhotoSliderActivity;
import com.obranex.statussaverpro.videos.VideoSliderActivity;
import com.obranex.statussaverpro.videos.VideoViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The photo and video sliders, the video player and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    private File storage;
    private File statuses;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        storage = StartApp.freshStorage();
        // The app keeps this static path for the whole run, which is why freshStorage keeps one
        // storage folder per run.
        statuses = new File(GalleryFragment.statusesPath);
        statuses.mkdirs();
    }

    /** Starts the app with those statuses and opens the slider from a tap on a tab's cell. */
    private <T extends Activity> T openFromTab(Class<T> slider, int tab, int cellView, int position, String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            // Times fall by one per name (1000, 999, 998), so a newest-first tab keeps the given
            // order and a grid position equals the argument index.
            StatusTabsTest.put(statuses, names[i], 1000 - i);
        }
        main = StartApp.launch();
        Intent intent = StatusTabsTest.tap(main, StartApp.showTab(main, tab), position, cellView);
        // setup() runs create, start and resume with that intent, as the system would when
        // starting the slider.
        return Robolectric.buildActivity(slider, intent).setup().get();
    }

    private static void idle(int millis) {
        // Advances the main looper's clock by millis and runs the tasks that come due in that
        // span.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private File savedCopyOf(String name) throws Exception {
        File copy = new File(storage, "StatusSaver/" + name);
        // put writes each file's own name as its content, so equal bytes prove a copy under
        // StatusSaver with the same name.
        assertArrayEquals(name.getBytes(), Files.readAllBytes(copy.toPath()));
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast());
        return copy;
    }

    private static Intent sharedIntent(Activity activity, String type) {
        Intent chooser = StartApp.startedActivity(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps the send intent in a chooser, and the inner intent travels as the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        return send;
    }

    @Test
    public void thePhotoSliderPagesSavesAndShares() throws Exception {
        PhotoSliderActivity slider = openFromTab(PhotoSliderActivity.class, 0, R.id.image, 1, "a.jpg", "b.png", "c.gif");
        assertEquals(1, slider.viewPager.getCurrentItem());
        // Save must act on page 2, the page showing at click time, not the opening position 1.
        slider.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, slider.saveButton.getVisibility());

        slider.saveButton.performClick();
        File copy = savedCopyOf("c.gif");
        List<Intent> broadcasts = shadowOf(slider.getApplication()).getBroadcastIntents();
        // The newest broadcast must be the scan request for the copy.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(copy), scan.getData());
        assertEquals(View.VISIBLE, slider.loadingAnimation.getVisibility());
        assertEquals(View.VISIBLE, slider.overlayView.getVisibility());
        // After 1100 ms the save animation and its overlay are hidden again.
        idle(1100);
        assertEquals(View.GONE, slider.loadingAnimation.getVisibility());
        assertEquals(View.GONE, slider.overlayView.getVisibility());

        slider.shareButton.performClick();
        Uri uri = sharedIntent(slider, "image/*").getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI points at the status file itself, not the saved copy; the provider serves that
        // file's bytes.
        assertEquals("content://com.obranex.statussaverpro.provider/external_files/WhatsApp/Media/.Statuses/c.gif", uri.toString());
        try (InputStream served = slider.getContentResolver().openInputStream(uri)) {
            assertArrayEquals("c.gif".getBytes(), served.readAllBytes());
        }
        assertEquals(View.VISIBLE, slider.progressBar.getVisibility());
        // Share shows the progress bar, and 1500 ms later it is gone.
        idle(1500);
        assertEquals(View.GONE, slider.progressBar.getVisibility());
    }

    @Test
    public void theVideoSliderShowsThumbnailsAndPlaySavesAndShares() throws Exception {
        // On the video tab, cells are tapped on the thumbnail view.
        VideoSliderActivity slider = openFromTab(VideoSliderActivity.class, 1, R.id.thumkbnail, 0, "a.mp4", "b.mp4");
        View page = slider.viewPager.getChildAt(0);
        // Video pages show a play icon over the thumbnail.
        assertEquals(View.VISIBLE, page.findViewById(R.id.play_icon).getVisibility());
        slider.viewPager.setCurrentItem(1);

        slider.saveButton.performClick();
        savedCopyOf("b.mp4");
        assertEquals(View.VISIBLE, slider.saveAnimationView.getVisibility());
        idle(1100);
        assertEquals(View.GONE, slider.saveOverlay.getVisibility());

        slider.shareButton.performClick();
        Uri uri = sharedIntent(slider, "video/*").getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the file name is checked here; the photo test covers the full provider path.
        assertTrue(uri.toString().endsWith("/b.mp4"));
        assertEquals(View.VISIBLE, slider.autoHideView.getVisibility());
        idle(1500);
        assertEquals(View.GONE, slider.autoHideView.getVisibility());
    }

    @Test
    public void thePlayButtonPlaysTheVideo() throws Exception {
        VideoSliderActivity slider = openFromTab(VideoSliderActivity.class, 1, R.id.thumkbnail, 0, "a.mp4");
        // Tapping the play icon starts VideoViewerActivity with that file's path, which the player
        // hands to its VideoView and starts.
        slider.viewPager.getChildAt(0).findViewById(R.id.play_icon).performClick();
        Intent play = StartApp.startedActivity(slider);
        VideoViewerActivity player = Robolectric.buildActivity(VideoViewerActivity.class, play).setup().get();
        assertEquals(new File(statuses, "a.mp4").getAbsolutePath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void theInterstitialShowsAfterASaveAndIsAskedForAgainWhenClosed() throws Exception {
        PhotoSliderActivity slider = openFromTab(PhotoSliderActivity.class, 0, R.id.image, 0, "a.jpg");
        // The test expects interstitialAd.a() to return true before the save and false while the
        // dialog shows; after dismissal it expects true again.
        assertTrue(MainActivity.interstitialAd.a());
        slider.saveButton.performClick();
        idle(1100);
        // The dialog appears only once the 1100 ms after the save have passed.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(MainActivity.interstitialAd.a());
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(MainActivity.interstitialAd.a());
    }

    @Test
    public void savedFilesHaveNoSaveAndFailuresAreToldOrThrown() throws Exception {
        File savedFolder = new File(storage, "StatusSaver");
        savedFolder.mkdirs();
        StatusTabsTest.put(savedFolder, "s.jpg", 1);
        // No names are given, so the statuses folder stays empty and the one saved file is opened
        // from tab 2 at position 0.
        PhotoSliderActivity saved = openFromTab(PhotoSliderActivity.class, 2, R.id.image, 0);
        // A slider opened from the saved tab hides save.
        assertEquals(View.GONE, saved.saveButton.getVisibility());

        new File(savedFolder, "s.jpg").delete();
        savedFolder.delete();
        // A one-byte file now stands where the StatusSaver folder was, so any copy into it fails.
        Files.write(savedFolder.toPath(), new byte[]{1});
        // A status file at index 0 and a temp file outside storage at 1. The intent carries no
        // position, so the slider opens at page 0.
        ArrayList<File> outside = new ArrayList<>(List.of(StatusTabsTest.put(statuses, "a.jpg", 1), File.createTempFile("outside", ".jpg")));
        Intent intent = new Intent(main, PhotoSliderActivity.class).putExtra("imgFilesList", outside);
        PhotoSliderActivity slider = Robolectric.buildActivity(PhotoSliderActivity.class, intent).setup().get();
        slider.saveButton.performClick();
        // The copy fails, so a failure toast shows and the save animation is not left visible.
        assertEquals("Failed! try again..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, slider.loadingAnimation.getVisibility());

        slider.viewPager.setCurrentItem(1);
        // The temp file lies outside the provider's paths, so sharing it throws
        // IllegalArgumentException out of the click.
        assertThrows(IllegalArgumentException.class, slider.shareButton::performClick);
    }
}
