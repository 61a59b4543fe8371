/*
 * Main screen that joins a toolbar, a navigation drawer, a tab strip bound to a ViewPager fed by
 * TabsPagerAdapter, and a floating action menu with WhatsApp and gallery buttons. onCreate looks
 * up every view, then installs the toolbar, creates the ad object and attaches all listeners,
 * passing this activity to each listener class. A back press first checks the drawer edges and
 * only then reaches the exit dialog. The help menu item opens a dialog whose positive button
 * reaches launchWhatsApp, which starts WhatsApp only after confirming its package is installed.
 */
package com.obranex.statussaverpro.main;

import a.b.k.g;
import a.b.k.j;
import a.b.k.m;
import a.b.k.u;
import a.b.k.x;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import b.e.b.a.a.l;

import app.ui.main.DrawerOpenListener;
import app.ui.main.ExitDialogListener;
import app.ui.main.FabMenuListener;
import app.ui.main.OpenGalleryListener;
import app.ui.main.OpenWhatsAppListener;
import app.ui.main.TabsPagerAdapter;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obranex.statussaverpro.R;

import java.util.ArrayList;

public class MainActivity extends j implements NavigationView.a_2{

	/**
	 * Chooses between the two back-press branches once neither drawer edge intercepts the press.
	 */
	public boolean backPressedOnce;
	/**
	 * Static, so it is replaced by each onCreate and can be reached without a MainActivity
	 * instance.
	 */
	public static l interstitialAd;
	public TabsPagerAdapter tabsAdapter;
	public ViewPager viewPager;


	public TextView toolbarTitle, appVersionText;

	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	public ImageView navMenuButton;

	public FloatingActionMenu fabMenu;
	public FloatingActionButton fabWhatsApp, fabGallery;

	@Override
	public void onBackPressed() {
		DrawerLayout mDrawerLayout = findViewById(R.id.drawer);
		View startDrawer = mDrawerLayout.e(Gravity.START);

		// A view is looked up for the start edge first, then the end edge; a missing view, or one
		// for which m is false, moves on to the next check, so the exit logic runs only after both
		// edges are passed.
		if(startDrawer == null || !mDrawerLayout.m(startDrawer)) {
			View endDrawer = mDrawerLayout.e(Gravity.END);
			if(endDrawer == null || !mDrawerLayout.m(endDrawer)) {
				// With backPressedOnce set, the press goes to the floating action menu instead of
				// the dialog; otherwise YES carries ExitDialogListener and NO gets a null
				// listener.
				if(backPressedOnce){
					fabMenu.a(true);
				}else{
					g.a_2 builder = new g.a_2(this);
					AlertController.b_2 params = builder.a_5;
					params.f = "Exit App?";
					params.h = "Do you want to exit?";
					params.i = "YES";
					params.j = new ExitDialogListener(this);
					params.k = "NO";
					params.l = null;
					params.c = R.drawable.exit;
					builder.a().show();
				}
			}else{
				mDrawerLayout.b(Gravity.END);
			}
		}else{
			mDrawerLayout.b(Gravity.START);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_activity_main);

		Toolbar mToolbar = findViewById(R.id.toolbar);
		// Install the toolbar as the support action bar
		m delegate = (m) r();
		// The toolbar is installed only when the delegate's host is an Activity; the exception
		// below fires when the window decor already supplied a bar, so the theme has to turn that
		// bar off.
		if (delegate.d_3 instanceof Activity) {
			delegate.F();
			a.b.k.a_2 actionBar = delegate.i_2;
			if (actionBar instanceof x) {
				throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
			}
			delegate.j_2 = null;
			if (actionBar != null) {
				actionBar.h();
			}
			Window window;
			Window.Callback callback;
			// With a toolbar, a new u wraps it with the host's title and the window callback is
			// replaced by the one u holds; without a toolbar, the delegate's own callback is put
			// back.
			if (mToolbar != null) {
				Object host = delegate.d_3;
				u toolbarActionBar = new u(mToolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g_2);
				delegate.i_2 = toolbarActionBar;
				window = delegate.f_3;
				callback = toolbarActionBar.c;
			} else {
				delegate.i_2 = null;
				window = delegate.f_3;
				callback = delegate.g_2;
			}
			window.setCallback(callback);
			delegate.g();
		}
		s().m(false);

		// The static field gets a new instance on every onCreate, using the ID from
		// R.string.interstitialID and a request built with default settings.
		interstitialAd = new l(this);
		interstitialAd.d(getString(R.string.interstitialID));
		b.e.b.a.a.e adRequest = new b.e.b.a.a.e.a_2().a();
		interstitialAd.b(adRequest);

		//TabLayout
		TabLayout tabLayout = findViewById(R.id.tabs);

		//Drawer
		drawerLayout = findViewById(R.id.drawer);
		navMenuButton = findViewById(R.id.nav_menu);
		navigationView = findViewById(R.id.nv);
		navigationView.setNavigationItemSelectedListener(this);
		navigationView.setItemIconTintList(null);

		//ViewPager
		tabsAdapter = new TabsPagerAdapter(n(), tabLayout.getTabCount());
		viewPager = findViewById(R.id.container);
		toolbarTitle = findViewById(R.id.toolbar_title);
		appVersionText = findViewById(R.id.tv_AppVersion);

		viewPager.setAdapter(tabsAdapter);
		// The header is taken as child 0 of the navigation view's inner container; if that
		// container has no children, getChildAt returns null and the next findViewById throws.
		View headerView = navigationView.h_3.c.getChildAt(0);
		final TextView headerText = headerView.findViewById(R.id.nav_headerText);
		headerText.setText(getResources().getString(R.string.app_name));

		// Link the pager and the tabs in both directions
		TabLayout.h pageChangeListener = new TabLayout.h(tabLayout);
		// The pager's listener list is created only on demand, so it can still be null before the
		// first listener is added.
		if (viewPager.S == null) {
			viewPager.S = new ArrayList<>();
		}
		viewPager.S.add(pageChangeListener);
		TabLayout.j tabSelectedListener = new TabLayout.j(viewPager);
		// Adding only when absent keeps the tab listener list free of duplicates.
		if (!tabLayout.F.contains(tabSelectedListener)) {
			tabLayout.F.add(tabSelectedListener);
		}

		// The font is loaded from assets once and shared by both titles; createFromAsset throws if
		// the file is not in the assets folder.
		Typeface font = Typeface.createFromAsset(getAssets(),  "font/Lobster_1.3.otf" );
		toolbarTitle.setTypeface(font);
		headerText.setTypeface(font);

		navMenuButton.setOnClickListener(new DrawerOpenListener(this));

		String version = "8.0";
		appVersionText.setText("App Version: "+version);


		//FAB Menu Code
		fabMenu = findViewById(R.id.fab_menu);
		fabWhatsApp = findViewById(R.id.fab1);
		fabGallery = findViewById(R.id.fab2);
		fabMenu.setOnMenuToggleListener(new FabMenuListener(this));
		fabMenu.setClosedOnTouchOutside(true);

		fabWhatsApp.setOnClickListener(new OpenWhatsAppListener(this));
		fabGallery.setOnClickListener(new OpenGalleryListener(this));
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent, which is how
	 * installation is detected before the launch intent is requested.
	 */
	public final void launchWhatsApp() {
		PackageManager pm = getPackageManager();
		boolean appInstalled;
		try {
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
			appInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}

		if (appInstalled) {
			startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
		} else {
			Toast.makeText(this,"WhatsApp is not installed on your phone",Toast.LENGTH_SHORT).show();
		}

	}

	public static void openImageGallery(MainActivity mainActivity) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setType("image/*");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainActivity.startActivity(intent);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Static entry point that forwards to the instance method, so code holding only a MainActivity
	 * reference, such as the help dialog's listener, can reach it.
	 */
	public static void openWhatsApp(MainActivity mainActivity){
		mainActivity.launchWhatsApp();
	}

	public final void showHelpDialog() {
		g.a_2 builder = new g.a_2(this);
		AlertController.b_2 params = builder.a_5;
		params.f = params.a.getText(R.string.help);
		params.h = params.a.getText(R.string.how_to_use_app);
		params.i = "Open WhatsApp";
		// The positive answer goes through the same install check as the floating button; "OK"
		// gets a null listener, so it triggers no action of its own.
		params.j = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openWhatsApp(MainActivity.this);

					}
				};
		params.k = "OK";
		params.l = null;
		params.c = R.drawable.info;
		builder.a().show();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main,menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Every item is reported as handled by returning true, including ids other than menu_help.
		if(id == R.id.menu_help){
			showHelpDialog();
		}
		return true;
	}


	@Override
	public void onResume() {
		super.onResume();
	}
}
