/*
 * Saves one status image and then plays a loading animation on PhotoSliderActivity. run copies the
 * file into savedFolderPath under its own name and shows a toast. It then shows the animation and
 * overlay and adds a listener that hides both when the animation ends. Because it shows toasts and
 * changes view visibility, it must run on the main thread.
 */
package app.ui.gallery;

import android.animation.Animator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obranex.statussaverpro.main.MainActivity;
import com.obranex.statussaverpro.photos.PhotoSliderActivity;

import java.io.File;

public class SaveImageTask implements Runnable {

    public final File file;
    public final PhotoSliderActivity activity;

    public SaveImageTask(PhotoSliderActivity activity, File file){
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            // The target is plain string concatenation, so savedFolderPath must end with a
            // separator; an existing file of the same name is handed to copyFile as the target.
            PhotoSliderActivity.copyFile(file, new File(PhotoSliderActivity.savedFolderPath + file.getName()),this.activity);
            Toast.makeText(this.activity, "Saved to Gallery!", Toast.LENGTH_SHORT).show();

            // start the loading anim
            this.activity.loadingAnimation.setVisibility(View.VISIBLE);
            // The overlay is shown together with the animation and hidden with it when the
            // animation ends.
            this.activity.overlayView.setVisibility(View.VISIBLE);
            this.activity.loadingAnimation.e();
            this.activity.loadingAnimation.h.d.c.add(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself from the collection it was added to, so repeated
                    // saves do not pile up listeners.
                    activity.loadingAnimation.h.d.c.remove(this);
                    activity.loadingAnimation.setVisibility(View.GONE);
                    activity.overlayView.setVisibility(View.GONE);
                    if (MainActivity.interstitialAd.a()){
                        MainActivity.interstitialAd.f();
                    }

                    // A new listener object is registered with interstitialAd each time an
                    // animation ends.
                    MainActivity.interstitialAd.c(new b.e.b.a.a.c_2(){
                        @Override
                        public void a(){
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
            // The success toast is shown before the animation setup, so an exception thrown there
            // produces both toasts.
            e.printStackTrace();
            Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
            Toast.makeText(this.activity, "Failed! try again..", Toast.LENGTH_SHORT).show();
        }
    }
}
