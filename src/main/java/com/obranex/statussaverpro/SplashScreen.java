/*
 * Launch screen that shows a full-screen layout for one second and then moves on to MainActivity
 * once storage write permission is held. The delayed task calls checkStoragePermission, which
 * either confirms the grant and lets the task start MainActivity, or fires a permission request
 * and returns false. In that case onRequestPermissionsResult picks up the answer under request
 * code 1, starting MainActivity on a grant or raising a Yes/No prompt on a refusal.
 */
package com.obranex.statussaverpro;

import a.b.k.g;
import a.b.k.j;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;

import app.ui.SplashExitListener;
import app.ui.SplashRetryListener;

import com.obranex.statussaverpro.main.MainActivity;

public class SplashScreen extends j {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one checkStoragePermission passes, and only one permission is
        // asked for, so index 0 carries its result; an interrupted request gives none.
        if(requestCode == 1){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }else{
                // On a refusal or an empty result the splash stays open and a dialog asks again;
                // SplashRetryListener is paired with the "Yes" label and SplashExitListener with
                // "No".
                g.a_2 alert = new g.a_2(SplashScreen.this);
                AlertController.b_2 params = alert.a_5;
                params.h = "Storage Permission is required to use the App. Do you want to allow?";
                params.m = true;
                params.i = "Yes";
                params.j = new SplashRetryListener(this);
                params.k = "No";
                params.l = new SplashExitListener(this);
                alert.a().show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // The Handler is created on the main thread, so the check and any activity start run there
        // after 1000 ms; when the permission is missing, this task does nothing more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (checkStoragePermission()) {

                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1000);
    }

    public boolean checkStoragePermission() {
        // Check whether WRITE_EXTERNAL_STORAGE is granted, requesting it if not
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.i("fff", "Permission is DONE");
                return true;
            } else {
                Log.i("fff", "Permission needed");
                // Returning false leaves the splash showing; the outcome arrives later through
                // onRequestPermissionsResult with request code 1.
                a.h.d.a_2.k(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

}
