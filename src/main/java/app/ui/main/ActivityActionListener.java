package app.ui.main;

import android.view.View;

import com.obranex.statussaverpro.main.MainActivity;

/**
 * Click handler that passes the main activity to its static openWhatsAppFromHelp helper.
 */
public class ActivityActionListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public ActivityActionListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.openWhatsAppFromHelp(mainActivity);
    }
}
