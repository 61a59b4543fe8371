/*
 * Opens the drawer at the start edge of MainActivity's drawer layout when the attached view is
 * clicked.
 */
package app.ui.main;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obranex.statussaverpro.main.MainActivity;

public class DrawerOpenListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public DrawerOpenListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }


    @Override
    public void onClick(View view) {
        // open the drawer at the start edge
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        View drawerView = drawerLayout.e(Gravity.START);
        if (drawerView != null) {
            drawerLayout.p(drawerView, true);
        } else {
            // When no view exists at the start edge, the click throws instead of doing nothing,
            // which stops the app.
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(Gravity.START));
        }
    }
}
