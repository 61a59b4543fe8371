/*
 * Copies one status video into the saved folder, then plays a save animation over an overlay. When
 * the animation ends, both views are hidden and MainActivity's interstitial ad is handled. The
 * copy runs first, so a failed copy skips the animation and shows a failure toast instead.
 */
package status.videos.list;

import android.animation.Animator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obranex.statussaverpro.main.MainActivity;
import com.obranex.statussaverpro.videos.VideoSliderActivity;

import java.io.File;

public class SaveToGalleryRunnable implements Runnable {
    public final VideoSliderActivity activity;
    public final File file;

    public SaveToGalleryRunnable(VideoSliderActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            // The target path is savedFolderPath joined directly to the file name, so
            // savedFolderPath must end in a separator. The source name is kept, so saving the same
            // video twice targets the same path.
            VideoSliderActivity.copyFile(file, new File(VideoSliderActivity.savedFolderPath + file.getName()), activity);


            Toast.makeText(activity, "Saved to Gallery!", Toast.LENGTH_SHORT).show();
            activity.saveAnimationView.setVisibility(View.VISIBLE);
            activity.saveOverlay.setVisibility(View.VISIBLE);
            activity.saveAnimationView.e();
            activity.saveAnimationView.h.d.c.add(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself before anything else, so it fires once for this
                    // save and repeated saves don't pile up listeners on the animation.
                    activity.saveAnimationView.h.d.c.remove(this);
                    activity.saveAnimationView.setVisibility(View.GONE);
                    activity.saveOverlay.setVisibility(View.GONE);
                    // This ad handling runs only once the animation has ended, after the save
                    // views are hidden.
                    if (MainActivity.interstitialAd.a()) {
                        MainActivity.interstitialAd.f();
                    }
                    MainActivity.interstitialAd.c(new b.e.b.a.a.c_2() {
                        @Override
                        public void a() {
                            MainActivity.interstitialAd.b(new b.e.b.a.a.e.a_2().a());
                        }

                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } catch (Exception e) {
            // A copy failure throws before any view is made visible, so in that case the user sees
            // only the failure toast.
            e.printStackTrace();
            Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
            Toast.makeText(activity, "Failed! try again..", Toast.LENGTH_SHORT).show();
        }
    }
}
