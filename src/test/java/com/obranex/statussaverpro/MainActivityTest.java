/*
 * Robolectric tests that launch MainActivity through the splash on an emptied storage folder and
 * drive its views directly. They cover the tabs and drawer, the exit and help dialogs, and the
 * floating menu's two actions. setUp builds a new activity for each test, and storage and device
 * parts come from StartApp. StartApp.startedActivity consumes the intent it returns, so each
 * started activity can be read once.
 */
package com.obranex.statussaverpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.b.k.u;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obranex.statussaverpro.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen, the help dialog and the floating action menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Storage is emptied and the device parts installed before launch, because the activity
        // builds its lists from that storage as it starts.
        StartApp.freshStorage();
        main = StartApp.launch();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // A button click posts the dialog's dismissal to the main looper, so the looper is run
        // until idle before results are checked.
        ShadowLooper.idleMainLooper();
    }

    private static String fontOf(TextView view) {
        // Reads the family name that Robolectric's legacy typeface shadow recorded; for a typeface
        // made from an asset, that name is the asset path, as the assertions expect.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    private void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Until this runs, the package manager knows no com.whatsapp package, and the
        // not-installed test relies on that.
        shadowOf(main.getPackageManager()).installPackage(whatsApp);
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        // A MAIN/LAUNCHER filter on a known activity lets a lookup of the package's launcher
        // activity find one.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void theMainScreenShowsTabsDrawerAndAsksBeforeExit() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(main.s() instanceof u);
        assertNull(toolbar.getTitle());
        TextView header = main.navigationView.h_3.c.getChildAt(0).findViewById(R.id.nav_headerText);
        assertEquals("Status Saver Pro", header.getText().toString());
        assertEquals("font/Lobster_1.3.otf", fontOf(header));
        assertEquals("font/Lobster_1.3.otf", fontOf(main.toolbarTitle));
        assertEquals("App Version: 8.0", main.appVersionText.getText().toString());

        ViewGroup tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getChildCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        // showTab clicks the tab view, so this checks that a tab click moves the pager. The lines
        // after it check the reverse: a pager move selects its tab.
        StartApp.showTab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());

        View drawer = main.findViewById(R.id.nv);
        assertFalse(main.drawerLayout.m(drawer));
        main.navMenuButton.performClick();
        assertTrue(main.drawerLayout.m(drawer));
        // With the drawer open, a back press only closes it and raises no dialog; only the next
        // press asks to exit.
        main.onBackPressed();
        assertFalse(main.drawerLayout.m(drawer));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App?", shadowOf(exit).getTitle().toString());
        assertEquals(R.drawable.exit, shadowOf(exit).getIconId());
        // The negative button dismisses the dialog and leaves the activity running.
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A fresh exit dialog is raised for the positive answer, because the first one has already
        // been dismissed.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theHelpItemShowsHowToUseAndOpensWhatsApp() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_help).isVisible());
        // Runs the item's action as a tap on the menu item would.
        toolbar.getMenu().performIdentifierAction(R.id.menu_help, 0);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.help), shadowOf(help).getTitle().toString());
        assertEquals(main.getString(R.string.how_to_use_app), shadowOf(help).getMessage().toString());
        assertEquals(R.drawable.info, shadowOf(help).getIconId());
        // The package is installed after the dialog is built, so the positive button must look it
        // up when clicked.
        installWhatsApp();
        click(help, AlertDialog.BUTTON_POSITIVE);
        assertEquals("com.whatsapp", StartApp.startedActivity(main).getComponent().getPackageName());
    }

    @Test
    public void openWhatsAppToastsWhenItIsNotInstalled() {
        // The menu's toggle button is its last child.
        main.fabMenu.getChildAt(main.fabMenu.getChildCount() - 1).performClick();
        main.fabWhatsApp.performClick();
        // No package is installed in this test, so nothing starts and the toast is the only
        // result.
        assertNull(StartApp.startedActivity(main));
        assertEquals("WhatsApp is not installed on your phone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFloatingMenuOpensClosesAndStartsItsActions() {
        View menuButton = main.fabMenu.getChildAt(main.fabMenu.getChildCount() - 1);
        assertEquals(View.GONE, main.fabWhatsApp.getVisibility());
        menuButton.performClick();
        assertEquals(View.VISIBLE, main.fabWhatsApp.getVisibility());
        assertEquals(View.VISIBLE, main.fabGallery.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1,1) on the open menu closes it and hides the action buttons.
        main.fabMenu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, main.fabWhatsApp.getVisibility());

        // The menu is opened again before the gallery action is clicked.
        menuButton.performClick();
        main.fabGallery.performClick();
        Intent gallery = StartApp.startedActivity(main);
        assertEquals(Intent.ACTION_VIEW, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        // After installation the same button launches com.whatsapp instead of showing the toast.
        installWhatsApp();
        main.fabWhatsApp.performClick();
        assertEquals("com.whatsapp", StartApp.startedActivity(main).getComponent().getPackageName());
    }
}
