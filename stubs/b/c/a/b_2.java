package b.c.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in (stubs/) for the image loader: b(context).g.b(activity) and d(context) give a request
 * manager, whose j(bitmap) gives a request, whose t(view) puts the bitmap in the view.
 */
public class b_2 {

    private static b_2 instance;

    public final Retriever g = new Retriever();

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public static RequestManager d(Context context) {
        return new RequestManager();
    }

    /** Gives the request manager of an activity. */
    public static class Retriever {
        public RequestManager b(Activity activity) {
            return new RequestManager();
        }
    }

    public static class RequestManager {
        public Request j(Bitmap bitmap) {
            return new Request(bitmap);
        }
    }

    public static class Request {
        private final Bitmap bitmap;

        Request(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void t(ImageView view) {
            view.setImageBitmap(bitmap);
        }
    }
}
