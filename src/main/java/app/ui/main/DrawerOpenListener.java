package app.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obranex.statussaverpro.main.MainActivity;

/**
 * Click handler for the main activity's drawer button.
 */
public class DrawerOpenListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public DrawerOpenListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }


    @Override
    public void onClick(View view) {
        // open the drawer at the start edge (8388611 is Gravity.START)
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        View drawerView = drawerLayout.e(8388611);
        // If no view is returned for the start gravity, this throws, so a layout without a start
        // drawer fails on the first click.
        if (drawerView != null) {
            drawerLayout.p(drawerView, true);
        } else {
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
        }
    }
}
