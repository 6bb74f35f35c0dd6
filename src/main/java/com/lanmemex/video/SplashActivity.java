/*
 * Shows a full-screen splash layout, then opens MainActivity once write-external-storage
 * permission is held. If the permission is already granted, MainActivity opens after a
 * three-second delay; otherwise it opens right after the user grants it in the system prompt. Each
 * time the activity resumes, it asks OneSignal for its ids and stores the user id in preferences.
 * When that id is non-empty, it posts the id with the device's ANDROID_ID to the notification
 * registration endpoint. Failed or offline registration shows an indefinite snackbar whose RETRY
 * action rebuilds the request from the stored id and calls register again.
 */
package com.lanmemex.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmemex.video.category.MainActivity;
import com.onesignal.OneSignal;

import unnamed.BaseActivity;
import unnamed.DeviceRegistration;
import unnamed.NetworkUtil;
import unnamed.PreferenceUtil;
import unnamed.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /** Sent by requestStoragePermission and checked in onRequestPermissionsResult. */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 105;

    // Views declaration
    @BindView(R.id.a_splash_rl_main_view)
    RelativeLayout mASplashRlMainView;

    /**
     * Last non-null user id reported by OneSignal in onResume; it is set and read only inside that
     * callback.
     */
    private String registerId;
    /**
     * Created while the activity is constructed on the main thread, so postDelayed runs the launch
     * on the main thread; onDestroy removes everything posted to it.
     */
    private Handler handler = new Handler();

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView or the framework throws; together
        // with the fullscreen flag it lets the splash cover the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Binding after setContentView fills mASplashRlMainView, which both snackbars anchor to.
        ButterKnife.bind(this);
        // With permission already held, MainActivity opens after 3 * 1000 = 3000 ms; without it
        // nothing is scheduled and navigation waits for onRequestPermissionsResult.
        if(hasStoragePermission()){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // finish() below removes the splash from the back stack, so Back from
                    // MainActivity does not return here; the same flags and finish are repeated in
                    // onRequestPermissionsResult.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    SplashActivity.this.finish();
                }
            }, 3 * 1000);
        }else{
            requestStoragePermission();
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; both launch paths gate on this single permission.
     */
    private boolean hasStoragePermission(){
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            return false;
        }
    }
    /**
     * The prompt's answer arrives asynchronously in onRequestPermissionsResult with the same
     * request code.
     */
    private void requestStoragePermission(){
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, REQUEST_CODE_STORAGE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == REQUEST_CODE_STORAGE_PERMISSION){
            // An empty grantResults array means the request was interrupted, so it counts as a
            // denial; only the first entry is read because one permission was requested.
            if(grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                SplashActivity.this.finish();
            }else {
                // On denial the splash stays on screen with a message and no new request; only a
                // new onCreate asks again.
                showMessage(getString(R.string.error_storage_permission));
            }
        }
    }

    /**
     * Sends the ids only when a network is available. A body with isSuccess() true shows nothing,
     * while a false flag, a null body or a transport failure each show an error snackbar whose
     * RETRY calls this method again. Offline, the retry snackbar is shown instead.
     */
    public void register(DeviceRegistration deviceRegistration) {

        if(NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())){
            apiService
                    .registerNotification(deviceRegistration)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if(response.body() != null){
                                if(!response.body().isSuccess()) {
                                    showErrorSnackbar(111,response.body().getMessage());
                                }
                            }else {
                                showErrorSnackbar(111, getString(R.string.error_wrong_credentials));
                            }
                        }
                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            showErrorSnackbar(111, TheVideoStatusApp.getInstance().getString(R.string.error_something_went_wrong));
                        }
                    });
        }else{
            showRetrySnackbar();
        }

    }

    /**
     * LENGTH_INDEFINITE keeps the bar until RETRY is tapped; the retry reads the id saved by
     * onResume from preferences, with an empty default, rather than the registerId field.
     */
    public void showRetrySnackbar(){
        Snackbar snackbar =  Snackbar
                .make(mASplashRlMainView, R.string.error_no_internet, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @SuppressLint("HardwareIds")
                    @Override
                    public void onClick(View view) {
                        register(new DeviceRegistration(PreferenceUtil.getString(getApplicationContext(),
                                "register_id",
                                "register_fid", ""), Settings.Secure.getString(
                                SplashActivity.this.getContentResolver(),
                                Settings.Secure.ANDROID_ID)));
                    }
                });

        // Changing action text color
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }
    /**
     * Same RETRY behaviour as showRetrySnackbar, but shows the message passed in.
     */
    public void showErrorSnackbar(int statusCode, String message){
        Snackbar snackbar =  Snackbar
                .make(mASplashRlMainView, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @SuppressLint("HardwareIds")
                    @Override
                    public void onClick(View view) {
                        register(new DeviceRegistration(PreferenceUtil.getString(getApplicationContext(),
                                "register_id", "register_fid", ""),
                                Settings.Secure.getString(
                                        SplashActivity.this.getContentResolver(),
                                        Settings.Secure.ANDROID_ID
                        )));
                    }
                });

        // Changing action text color
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the splash can register again. A null userId skips
        // both saving and registration.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @SuppressLint("HardwareIds")
            @Override
            public void idsAvailable(String userId, String registrationId) {
                if(userId!= null) {
                    registerId = userId;
                    // Saved before the API call so the snackbar retries can rebuild the request
                    // from preferences.
                    PreferenceUtil.putString(getApplicationContext(), "register_id", "register_fid", registerId);
                    if(!registerId.equals("") && registerId != null) {
                        // Call api to register id
                        register(new DeviceRegistration(registerId, Settings.Secure.getString(SplashActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID)));
                    }
                }
            }
        });
    }

    /** Back during the wait closes the splash, and MainActivity no longer opens after it. */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
