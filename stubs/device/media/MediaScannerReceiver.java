package device.media;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in (stubs/) for the device's media scanner: an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast
 * for a photo or video file adds its row to the media store (MediaStoreProvider).
 */
public class MediaScannerReceiver extends BroadcastReceiver {

    /** Registers a scanner with the context. */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        context.registerReceiver(new MediaScannerReceiver(), filter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        File file = new File(intent.getData().getPath());
        String name = file.getName().toLowerCase();
        Uri table = name.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : name.matches(".*\\.(jpg|png|gif)") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : null;
        if (table != null && file.isFile()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(table, values);
        }
    }
}
