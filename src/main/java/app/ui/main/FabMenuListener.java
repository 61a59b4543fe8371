/*
 * Keeps a MainActivity reference for a FloatingActionMenu.c_2 implementation; its body is just
 * this field and constructor.
 */
package app.ui.main;

import com.github.clans.fab.FloatingActionMenu;
import com.obranex.statussaverpro.main.MainActivity;

public class FabMenuListener implements FloatingActionMenu.c_2 {

    public final MainActivity mainActivity;

    public FabMenuListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
}
