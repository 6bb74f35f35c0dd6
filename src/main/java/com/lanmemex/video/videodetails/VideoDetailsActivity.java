/*
 * Shows one video passed in the "pass_video_data" extra: it plays the video in a JZ player, loads
 * related videos from the API, and lets the user download, open, report and share the file.
 * Downloads run in DownloadService, which reports back through local "message_progress"
 * broadcasts; the receiver matches each one against the current video's title and id before
 * touching the UI. The fields downloadedFile, downloadedFileNames, isDownloaded and sharePackage
 * are shared by startDownload, the receiver, the click handlers and onResume, which rescans the
 * download folder. onCreate must bind views, read videoData and register the receiver before any
 * of this runs, and onDestroy unregisters that receiver.
 */
package com.lanmemex.video.videodetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lanmemex.video.PrivacyPolicyActivity;
import com.lanmemex.video.R;
import com.lanmemex.video.TheVideoStatusApp;
import com.lanmemex.video.category.MainActivity;
import com.lanmemex.video.search.adapter.SearchVideoAdapter;
import com.lanmemex.video.utils.Loader;
import com.lanmemex.video.videodetails.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.BaseResponse;
import unnamed.MenuDialog;
import unnamed.MenuDialogListener;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.RelatedVideoRequest;
import unnamed.ReportRequest;
import unnamed.ShowcaseSequence;
import unnamed.ShowcaseShape;
import unnamed.VideoDatabase;
import unnamed.VideoListResponse;
import unnamed.ViewLikeRequest;

/**
 * Members such as apiService, firebaseAnalytics, loadImage, isEmpty, showMessage, showMessageRes,
 * showSnackbar, openActivity, shareVideo, shareToWhatsapp and setupRecyclerView are not declared
 * here, so they come from BaseActivity or its ancestors. The class also acts as the rewarded-ad
 * listener, so the ad callbacks below run on this same instance.
 */
public class VideoDetailsActivity extends BaseActivity implements RewardedVideoAdListener {

    /**
     * Shared by the five share buttons, so taps on different buttons add to one count. It goes up
     * only while it is at most 3. Tracing from 0, taps one to four take it to 1, 2, 3 and 4. The
     * fifth tap finds 4, resets it to 0 and calls showAd, so an ad is attempted on every fifth
     * share tap.
     */
    int clickCount = 0;
    Typeface typeface;
    @BindView(R.id.mADetailsScrollContainer)
    ScrollView mADetailsScrollContainer;
    @BindView(R.id.mADetailsLlScrollContainer)
    LinearLayout mADetailsLlScrollContainer;
    @BindView(R.id.mADetailsIvDownloadVideoDetails)
    ImageView mADetailsIvDownloadVideoDetails;
    @BindView(R.id.mADetailsIvShareWhatsapp)
    ImageView mADetailsIvShareWhatsapp;
    @BindView(R.id.mADetailsLlDownloadView)
    LinearLayout mADetailsLlDownloadView;
    @BindView(R.id.mADetailsTxtDownloadingTextDetails)
    TextView mADetailsTxtDownloadingTextDetails;
    @BindView(R.id.mProgressBarDownloadNumber)
    NumberProgressBar mProgressBarDownloadNumber;
    @BindView(R.id.mADetailsTxtVideoTitleDetails)
    TextView mADetailsTxtVideoTitleDetails;
    @BindView(R.id.mADetailsTxtCategoryAndViewCountDetails)
    TextView mADetailsTxtCategoryAndViewCountDetails;
    @BindView(R.id.mADetailsLlProgress)
    LinearLayout mADetailsLlProgress;
    @BindView(R.id.mADetailsRvRelatedList)
    RecyclerView mADetailsRvRelatedList;
    @BindView(R.id.mADetailsLlMainView)
    RelativeLayout mADetailsLlMainView;
    @BindView(R.id.progress)
    ProgressBar mProgressBarRelated;
    @BindView(R.id.mBtnErrorRetry)
    Button mBtnErrorRetry;
    @BindView(R.id.mAppLoader)
    Loader mLoader;
    @BindView(R.id.mADetailsLlMenuView)
    LinearLayout mADetailsLlMenuView;
    @BindView(R.id.mLayoutShare)
    LinearLayout mLayoutShare;

    JZVideoPlayerStandard videoPlayer;
    SensorManager sensorManager;
    /**
     * Gets accelerometer events only between onResume, which registers it, and onPause, which
     * unregisters it. It drives the player's automatic switch to full screen on rotation.
     */
    JZVideoPlayer.JZAutoFullscreenListener orientationListener;

    /**
     * Points at a folder named after the app string at the root of external storage. onCreate
     * creates it if needed, the receiver rebuilds it on completion, and onResume lists it.
     */
    File downloadFolder;
    Intent downloadIntent;
    /**
     * Holds the last package picked through shareToApp. When a download started from that path
     * finishes, the receiver calls shareToApp again with this value, so the share goes ahead
     * without another tap. It stays null until some share target is chosen.
     */
    String sharePackage;
    /**
     * Decides whether the download and status buttons open or share an existing file or start a
     * new download. The receiver sets it on "Complete", and onResume recomputes it from the folder
     * listing.
     */
    boolean isDownloaded;
    /**
     * Read from the launching intent in onCreate and used everywhere else without a null check.
     * The only exceptions are the database step of the receiver and the player listener.
     */
    VideoListResponse.VideoItem videoData;
    VideoDatabase database;

    /**
     * The adapter is built on this same list object, so showRelatedVideos must clear and refill it
     * in place rather than replace it.
     */
    ArrayList<VideoListResponse.VideoItem> relatedVideos;
    SearchVideoAdapter relatedAdapter;

    private RewardedVideoAd rewardedVideoAd;
    private AdView adView;
    /**
     * Expected file for the current video, named title_id.mp4 inside downloadFolder. startDownload
     * sets it before starting the service, and onResume sets it when the folder already holds that
     * name. The share paths compare its name against the current video's name before they use it.
     */
    private File downloadedFile;
    /**
     * File names seen in the download folder. onResume clears and rebuilds it from the listing,
     * and the receiver appends the name of each completed file.
     */
    private List<String> downloadedFileNames;
    /**
     * Registered with LocalBroadcastManager for the "message_progress" action only. It therefore
     * receives broadcasts sent through the local manager inside this app and nothing sent
     * system-wide.
     */
    private BroadcastReceiver downloadProgressReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a non-zero "v_id" or without a "v_title" are ignored, since 0 is
            // the default returned when the id extra is missing.
            if (intent.getIntExtra("v_id", 0) != 0 && intent.getStringExtra("v_title") != null) {
                // Both title and id must match the video on screen. Progress for a different
                // video, for example one started from another details screen, leaves this UI
                // unchanged.
                if (videoData.getTitle().equals(intent.getStringExtra("v_title")) && videoData.getVideoId() == intent.getIntExtra("v_id", 0)) {
                    if (intent.getAction().equals("message_progress")) {
                        // The "status" extra must be present on every matching broadcast, because
                        // equals is called on it directly. "Complete" and "Canceled" are the two
                        // named states, and any other value is treated as a progress update.
                        if (intent.getStringExtra("status").equals("Complete")) {
                            mADetailsLlProgress.setVisibility(View.GONE);
                            mADetailsLlDownloadView.setVisibility(View.VISIBLE);
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_done);
                            isDownloaded = true;
                            // Rebuilds the same folder path used in onCreate. The finished file is
                            // expected there as title_id.mp4, the same pattern startDownload uses
                            // for downloadedFile.
                            downloadFolder = new File(
                                    Environment.getExternalStorageDirectory().getAbsolutePath(),
                                    "/" + getResources().getString(R.string.app_name));
                            // From KitKat on, a MediaScanner is constructed for the finished file
                            // and the folder is sent as a scan broadcast. Older versions get a
                            // media-mounted broadcast for the folder instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                File destFile = new File(downloadFolder,
                                        intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                                new MediaScanner(getApplicationContext(), destFile);
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name))));
                            } else {
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                        Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name))));
                            }
                            // The name is recorded here so the status-share loop can find the new
                            // file without waiting for onResume to rescan the folder.
                            if (downloadedFileNames != null) {
                                downloadedFileNames.add(intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                            } else {
                                downloadedFileNames = new ArrayList<>();
                                downloadedFileNames.add(intent.getStringExtra("v_title") + "_" + intent.getIntExtra("v_id", 0) + ".mp4");
                            }
                            // The download is saved to the local database only when the video has
                            // a category and a title and the same id, category and title are not
                            // already stored there. This keeps repeated completions from adding
                            // duplicate rows.
                            if (videoData != null) {
                                if (!isEmpty(videoData.getCategoryName())) {
                                    if (!isEmpty(videoData.getTitle())) {
                                        if (!database.isDownloaded(String.valueOf(videoData.getVideoId()), videoData.getCategoryName(), videoData.getTitle())) {
                                            database.saveToDownloads(videoData);
                                        }
                                    }
                                }
                            }
                            // Finishes a share that was waiting on this download. For example,
                            // after tapping a share target with no local file, shareToApp stores
                            // that package and starts the download, and this call then sends the
                            // file to that package.
                            if (!isEmpty(sharePackage)) {
                                shareToApp(sharePackage);
                            }
                        } else if (intent.getStringExtra("status").equals("Canceled")) {
                            // Canceling hides the progress panel, shows the download buttons again
                            // and resets the bar to zero for the next attempt.
                            downloadedFile = new File("", "");
                            mADetailsLlProgress.setVisibility(View.GONE);
                            mADetailsLlDownloadView.setVisibility(View.VISIBLE);
                            mProgressBarDownloadNumber.setProgress(0);
                        } else {
                            // Any other status is a progress update. The "download" extra is the
                            // bar value, defaulting to 0, and the "filesize" extra is appended to
                            // the downloading label.
                            mADetailsLlProgress.setVisibility(View.VISIBLE);
                            mADetailsLlDownloadView.setVisibility(View.GONE);
                            mProgressBarDownloadNumber.setProgress(intent.getIntExtra("download", 0));
                            mADetailsTxtDownloadingTextDetails.setText(String.format("%s %s", getString(R.string.downloading_text), intent.getStringExtra("filesize")));
                        }
                    }
                }
            }
        }
    };
    /**
     * Obtained through getPreferences, so the launch counter and the "guide" flag live in a file
     * private to this activity.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private int launchCount;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar color can only be set from Lollipop on, which is why the call is guarded
        // by the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.background_dark));
        }

        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        // The same intent is later used to stop the service on cancel, so it must target
        // DownloadService.
        downloadIntent = new Intent(VideoDetailsActivity.this, DownloadService.class);
        database = new VideoDatabase(VideoDetailsActivity.this);
        typeface = Typeface.createFromAsset(getAssets(), "quicksand.otf");
        firebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.title_activity_video_details), null);

        // Installs a VM policy built with no detections enabled, replacing whatever VM policy was
        // active before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        //Rate App
        preferences = getPreferences(MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // Counts openings of this screen. The stored value goes 1, 2, 3, 4, 5 across launches. On
        // the fifth launch it is written back as 0 and the rating dialog is shown, so the prompt
        // comes back every fifth opening.
        launchCount = preferences.getInt("counter", 0);
        launchCount += 1;
        preferencesEditor.putInt("counter", launchCount);
        preferencesEditor.apply();

        if (launchCount == 5) {
            preferencesEditor.putInt("counter", 0);
            launchCount = 0;
            preferencesEditor.apply();
            // autoDismiss(false) keeps the dialog open when a button is pressed, which is why each
            // button callback cancels it explicitly.
            MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(this)
                    .customView(R.layout.rate_app_layout, true)
                    .autoDismiss(false)
                    .positiveText("RATE")
                    .negativeText("LATER");
            MaterialDialog rateApp = materialBuilder.build();
            if (rateApp != null && !rateApp.isShowing()) {
                rateApp.show();
            }

            materialBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.cancel();
                    // A market URI is tried first. If no activity can handle it, the catch opens
                    // the web page for the same package id instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
                    rateApp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(rateApp);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            materialBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.cancel();
                }
            });
        }
        //Rate App

        showGuideOverlay();

        // Must exist before onResume runs, since onResume clears it unconditionally.
        downloadedFileNames = new ArrayList<>();
        // The extra must be a serialized VideoItem. Its title, views, path, thumbnail and id are
        // read right away, so a launch without it fails here.
        videoData = (VideoListResponse.VideoItem) getIntent().getSerializableExtra("pass_video_data");
        mADetailsTxtVideoTitleDetails.setText(videoData.getTitle());
        mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%s views", videoData.getViews()));

        // The folder is created only when it does not exist yet. mkdir creates just the last path
        // level and its result is not checked.
        downloadFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "/" + getResources().getString(R.string.app_name));
        if (!downloadFolder.exists()) {
            if (!downloadFolder.isDirectory()) {
                downloadFolder.mkdir();
            }
        }

        mADetailsRvRelatedList.smoothScrollToPosition(0);

        videoPlayer = findViewById(R.id.mVideoPlayer);
        // The video path and the thumbnail below are appended to one fixed media base address. The
        // player is given screen mode 0 and an empty title.
        videoPlayer.setUp("http://media.example/videos/public" + videoData.getPath(), 0, "");
        loadImage(this, videoPlayer.thumbImageView, "http://media.example/videos/public"+videoData.getThumbnail(),R.drawable.ic_place_holder,R.drawable.ic_place_holder);
        // The listener is set through a static call on JZVideoPlayer, not on this one player, and
        // it records views when playback is started.
        JZVideoPlayer.setJzUserAction(new PlayerActionListener());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        orientationListener = new JZVideoPlayer.JZAutoFullscreenListener();

        registerDownloadReceiver();

        // Restores the progress panel when the service already has a download running for this
        // video id, for example after the screen was reopened mid-download.
        if (DownloadService.isDownloading(String.valueOf(videoData.getVideoId()))) {
            mADetailsLlProgress.setVisibility(View.VISIBLE);
        }

        relatedVideos = new ArrayList<>();
        // The request is asynchronous, so the adapter created on the next line exists before
        // showRelatedVideos can attach it in the response callback.
        requestRelatedVideos(new RelatedVideoRequest(videoData.getVideoId()));
        relatedAdapter = new SearchVideoAdapter(this, relatedVideos);

        // Opening a related video requires a network. The current screen finishes before the new
        // instance starts, so only one details screen for the chain stays on the back stack.
        mADetailsRvRelatedList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    Intent videoDetails = new Intent(VideoDetailsActivity.this, VideoDetailsActivity.class);
                    videoDetails.putExtra("pass_video_data", relatedVideos.get(position));
                    videoDetails.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    finish();
                    startActivity(videoDetails);
                } else {
                    showMessage(getString(R.string.internet_error_message));
                }
            }
        }));

        mADetailsRvRelatedList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // When a scrolled-out row holds the player that owns the current data source, all
            // playback is released unless that player is in full screen. Full-screen playback
            // keeps going even after its row is detached.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer videoPlayer = view.findViewById(R.id.mVideoPlayer);
                if (videoPlayer != null && JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentPlayer = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentPlayer != null && currentPlayer.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });

        adView = findViewById(R.id.mVideoDetailsAdView);
        // The banner request registers one device as a test device, and the banner loads once per
        // screen creation.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);

        // This screen is the rewarded ad's listener, so loaded-ad events arrive at
        // onRewardedVideoAdLoaded below.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(VideoDetailsActivity.this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        //FULL SCREEN
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mADetailsLlScrollContainer.setVisibility(View.VISIBLE);
            mADetailsScrollContainer.setVisibility(View.VISIBLE);
            mADetailsLlMenuView.setVisibility(View.VISIBLE);
            JZVideoPlayer.goOnPlayOnResume();
        } else {
            mADetailsLlScrollContainer.setVisibility(View.GONE);
            mADetailsScrollContainer.setVisibility(View.GONE);
            mADetailsLlMenuView.setVisibility(View.GONE);
            JZVideoPlayer.goOnPlayOnResume();
            videoPlayer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPlayer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPlayer.requestLayout();
        }
        //FULL SCREEN
    }

    /**
     * Runs once per install of this activity's preferences: the "guide" flag starts at 0, the
     * three highlight overlays for download, status and share are queued in that order, and the
     * flag is then set to 1 so later launches skip them.
     */
    public void showGuideOverlay() {
        if (preferences.getInt("guide", 0) == 0) {
            FancyShowCaseView fancyShowCaseViewDownload = new FancyShowCaseView.Builder(VideoDetailsActivity.this)
                    .title("Download Video")
                    .focusBorderColor(getResources().getColor(R.color.white_color))
                    .focusBorderSize(5)
                    .focusOn(mADetailsIvDownloadVideoDetails)
                    .build();

            FancyShowCaseView fancyShowCaseViewWhatsApp = new FancyShowCaseView.Builder(VideoDetailsActivity.this)
                    .title("Set Whatsapp Status")
                    .focusBorderColor(getResources().getColor(R.color.white_color))
                    .focusBorderSize(5)
                    .focusOn(mADetailsIvShareWhatsapp)
                    .build();

            FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(VideoDetailsActivity.this)
                    .title("Share Social Media")
                    .focusBorderColor(getResources().getColor(R.color.white_color))
                    .focusBorderSize(5)
                    .focusShape(ShowcaseShape.ROUNDED_RECTANGLE)
                    .focusOn(mLayoutShare)
                    .build();

            new ShowcaseSequence()
                    .add(fancyShowCaseViewDownload)
                    .add(fancyShowCaseViewWhatsApp)
                    .add(fancyShowCaseView)
                    .show();

            preferencesEditor.putInt("guide", 1);
            preferencesEditor.apply();
        }
    }

    /**
     * Only starts loading. The ad is shown when onRewardedVideoAdLoaded fires, which calls show
     * immediately.
     */
    private void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(R.string.ads_rewarded_id), new AdRequest.Builder().build());
    }

    /**
     * When no ad is ready yet, this starts a load, and the load callback then shows the ad. So a
     * tap can still lead to an ad a moment later.
     */
    private void showAd() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            loadRewardedAd();
        }
    }

    /**
     * Requires a network and no active downloads in the service. It shows the progress panel and
     * bails out with a message when this video is already downloading. Otherwise it sets
     * downloadedFile and checks the service's download map against its limits. Finally it starts
     * DownloadService with the video and the target package as extras. The application argument
     * may be null when no share target was chosen yet.
     */
    private void startDownload(String application) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (DownloadService.activeDownloads.size() == 0) {
                mADetailsLlProgress.setVisibility(View.VISIBLE);
                if (DownloadService.isDownloading(String.valueOf(videoData.getVideoId()))) {
                    showMessage(getString(R.string.already_downloading_other_message));
                } else {
                    downloadedFile = new File(downloadFolder, videoData.getTitle() + "_" + videoData.getVideoId() + ".mp4");
                    // The checks only apply when the download map is non-empty. If it already
                    // holds this video's URL and has at least 2 entries, the video is queued and
                    // the method returns. If it lacks this URL and isLimitReached says so, the
                    // method returns with the limit message.
                    if (DownloadService.getDownloads() != null) {
                        if (DownloadService.getDownloads().size() > 0) {
                            if (DownloadService.getDownloads().containsKey("http://media.example/videos/public" + videoData.getPath())) {
                                if (DownloadService.getDownloads().size() >= 2) {
                                    DownloadService.queueDownload(videoData);
                                    showMessage(getString(R.string.download_limit_error_msg));
                                    return;
                                }
                            } else {
                                if (DownloadService.isLimitReached(videoData)) {
                                    mADetailsLlProgress.setVisibility(View.VISIBLE);
                                    showMessage(getString(R.string.download_limit_error_msg));
                                    return;
                                }
                            }
                        }
                    }
                    // An empty path cannot be downloaded, so the service is not started and a
                    // generic error is shown.
                    if (!isEmpty(videoData.getPath())) {
                        downloadIntent.putExtra("video_details", videoData);
                        downloadIntent.putExtra("APPLICATION", application);
                        startService(downloadIntent);
                    } else {
                        showMessage(getString(R.string.general_error));
                    }
                }
            } else {
                showMessage(getString(R.string.already_downloading_other_message));
            }
        } else {
            showMessage(getString(R.string.internet_error_message));
        }
    }

    /**
     * Paired with the unregister call in onDestroy. The receiver stays active while the screen is
     * stopped, so progress from DownloadService keeps updating the views.
     */
    private void registerDownloadReceiver() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bm.registerReceiver(downloadProgressReceiver, intentFilter);
    }

    private boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 1 is the value onRequestPermissionsResult checks for.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * A grant resumes the download with the stored sharePackage, so a share that needed the
     * permission continues after the prompt. A denial shows a snackbar on the main layout.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload(sharePackage);
            } else {
                showSnackbar(mADetailsLlMainView, getString(R.string.download_permission_denied_error));
            }
        }
    }

    /**
     * When the player handles back itself, for example by leaving full screen, the activity stays
     * open. Otherwise normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Undoes the sensor registration and ad resume from onResume and releases all playback, so the
     * video stops whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        rewardedVideoAd.pause(this);
        sensorManager.unregisterListener(orientationListener);
        JZVideoPlayer.releaseAllVideos();
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.mADetailsIvShareWhatsapp, R.id.mADetailsIvDownloadVideoDetails, R.id.mAppHeaderBtnHome,
            R.id.mADetailsIvMenu, R.id.mAppHeaderBtnBack, R.id.mADetailsIvCancelDownloadDetails, R.id.mBtnErrorRetry,
            R.id.mADetailsIvInstagram, R.id.mADetailsIvFacebook, R.id.mADetailsIvMessenger, R.id.mADetailsIvHike, R.id.mADetailsIvMoreApps, R.id.mADetailsIvWhatsapp})
    public void onViewClicked(View view) {
        // Routes every bound button. The two status buttons share one branch, and four share
        // buttons call shareToApp with fixed package names after counting toward the ad.
        switch (view.getId()) {
            case R.id.mBtnErrorRetry:
                requestRelatedVideos(new RelatedVideoRequest(videoData.getVideoId()));
                break;
            case R.id.mADetailsIvDownloadVideoDetails:
                // Before the file exists, this button starts the download, asking for storage
                // permission first if needed. After that it opens the file in a video viewer
                // through a FileProvider content URI with a fixed authority and read permission
                // granted.
                if (!isDownloaded) {
                    if (hasStoragePermission()) {
                        startDownload(sharePackage);
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    if (downloadedFile != null) {
                        Uri videoUri = FileProvider.getUriForFile(VideoDetailsActivity.this, "com.hi.videostatus.fileprovider", downloadedFile);
                        Intent shareIntent = new Intent(Intent.ACTION_VIEW, videoUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setDataAndType(videoUri, "video/mp4");
                        startActivity(shareIntent);
                    } else {
                        showMessage(getString(R.string.general_error));
                    }
                }
                break;
            case R.id.mADetailsIvShareWhatsapp:
            case R.id.mADetailsIvWhatsapp:
                // The local file is shared only when downloadedFile's name is among the recorded
                // names. Each matching entry triggers one shareToWhatsapp call with the absolute
                // path. Without a download, the same permission-then-download path as the download
                // button runs.
                if (isDownloaded) {
                    for (int i = 0; i < downloadedFileNames.size(); i++) {
                        if (downloadedFile != null && downloadedFile.getName().equals(downloadedFileNames.get(i))) {
                            shareToWhatsapp(downloadedFile.getAbsolutePath());
                        }
                    }
                } else {
                    if (hasStoragePermission()) {
                        startDownload(sharePackage);
                    } else {
                        requestStoragePermission();
                    }
                }
                break;
            case R.id.mAppHeaderBtnBack:
                finish();
                break;
            case R.id.mAppHeaderBtnHome:
                openActivity(MainActivity.class);
                finish();
                break;
            case R.id.mADetailsIvCancelDownloadDetails:
                // Stops the service through the shared intent and then asks DownloadService to
                // cancel its download.
                stopService(downloadIntent);
                DownloadService.cancelDownload();
                break;
            // Counts toward the every-fifth-tap ad like the other share buttons. While a download
            // is active it does nothing further. Otherwise it shares downloadedFile only when that
            // file belongs to the current video, and asks for a download first when there is no
            // file.
            case R.id.mADetailsIvMoreApps:
                if (clickCount <= 3) {
                    clickCount++;
                } else {
                    clickCount = 0;
                    showAd();
                }
                if (DownloadService.activeDownloads.size() == 0) {
                    if (downloadedFile != null) {
                        if ((videoData.getTitle() + "_" + videoData.getVideoId() + ".mp4").equals(downloadedFile.getName())) {
                            shareVideo(downloadedFile);
                        }
                    } else {
                        showMessageRes(R.string.download_video_first_message);
                    }
                }
                break;
            case R.id.mADetailsIvInstagram:
                if (clickCount <= 3) {
                    clickCount++;
                } else {
                    clickCount = 0;
                    showAd();
                }
                shareToApp("com.instagram.android");
                break;
            case R.id.mADetailsIvFacebook:
                if (clickCount <= 3) {
                    clickCount++;
                } else {
                    clickCount = 0;
                    showAd();
                }
                shareToApp("com.facebook.katana");
                break;
            case R.id.mADetailsIvHike:
                if (clickCount <= 3) {
                    clickCount++;
                } else {
                    clickCount = 0;
                    showAd();
                }
                shareToApp("com.bsb.hike");
                break;
            case R.id.mADetailsIvMessenger:
                if (clickCount <= 3) {
                    clickCount++;
                } else {
                    clickCount = 0;
                    showAd();
                }
                shareToApp("com.facebook.orca");
                break;
            case R.id.mADetailsIvMenu:
                showOptionsMenu();
                break;
        }
    }

    /**
     * Requires the target package to be installed and no active download. It records the package
     * in sharePackage before anything else, so the receiver can finish the share after a download.
     * When downloadedFile is set and named for the current video, the file is sent as a video to
     * that package only. A file belonging to another video sends nothing. With no file, it goes to
     * the download path instead.
     */
    public void shareToApp(String application) {
        if (isAppInstalled(application)) {
            if (DownloadService.activeDownloads.size() == 0) {
                sharePackage = application;
                if (downloadedFile != null && !downloadedFile.getName().equals("")) {
                    if ((videoData.getTitle() + "_" + videoData.getVideoId() + ".mp4").equals(downloadedFile.getName())) {
                        Intent shareIntent = new Intent();
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        Uri videoUri = FileProvider.getUriForFile(VideoDetailsActivity.this, getString(R.string.file_provider_authority_name), downloadedFile);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                        shareIntent.setPackage(application);
                        startActivity(shareIntent);
                    }
                } else if (hasStoragePermission()) {
                    startDownload(sharePackage);
                } else {
                    requestStoragePermission();
                }
            } else {
                showMessageRes(R.string.already_downloading_other_message);
            }
        } else {
            showMessageRes(R.string.install_app_error_message);
        }
    }

    /**
     * Returns true only when the package manager can resolve the name. A NameNotFoundException
     * means the package is not installed.
     */
    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Also hides the retry button, so a new request never shows the spinner and the retry button
     * together.
     */
    public void showRelatedProgress(int resourceId) {
        if (mProgressBarRelated != null) {
            mProgressBarRelated.setVisibility(View.VISIBLE);
        }
        mBtnErrorRetry.setVisibility(View.GONE);
    }

    public void hideRelatedProgress() {
        if (mProgressBarRelated != null) {
            mProgressBarRelated.setVisibility(View.GONE);
        }
    }

    /**
     * Used when there is no network. It clears both loaders, shows the retry button that
     * re-requests related videos, and shows the API error message.
     */
    public void showRetryState() {
        hideRelatedProgress();
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        mBtnErrorRetry.setVisibility(View.VISIBLE);
        showMessage(getString(R.string.api_error));
    }

    /**
     * The request code tags the source request: 108 for related videos, 109 for reports and 110
     * for view records. Only the message is shown to the user.
     */
    public void showErrorMessage(int requestCode, String message) {
        hideRelatedProgress();
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        showSnackbar(mADetailsLlMainView, message);
    }

    /**
     * An empty or missing list leaves relatedVideos empty and shows the retry button. The layout
     * manager and adapter are set again on every call. Nested scrolling is turned off because the
     * list sits inside the scroll container. Change animations are disabled on the item animator.
     */
    public void showRelatedVideos(VideoListResponse response) {
        hideRelatedProgress();
        mBtnErrorRetry.setVisibility(View.GONE);
        relatedVideos.clear();
        if (response != null && response.getVideos() != null && response.getVideos().size() != 0) {
            relatedVideos.addAll(response.getVideos());
        } else {
            mBtnErrorRetry.setVisibility(View.VISIBLE);
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mADetailsRvRelatedList.setLayoutManager(layoutManager);
        mADetailsRvRelatedList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mADetailsRvRelatedList.getItemAnimator()).setSupportsChangeAnimations(false);
        mADetailsRvRelatedList.setAdapter(relatedAdapter);
        setupRecyclerView(mADetailsRvRelatedList);
    }

    public void showResponseMessage(BaseResponse response) {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        showMessage(response.getMessage());
    }

    /**
     * Shows the stored view count plus one. For example, views "41" becomes "42 views". A views
     * value that is not a plain integer makes parseInt throw, and the label then keeps its
     * previous text.
     */
    public void incrementViewCount(BaseResponse response) {
        try {
            mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%d views", (Integer.parseInt(videoData.getViews()) + 1)));
        } catch (NumberFormatException nfe) {
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Shows the ad as soon as it finishes loading. This is how both showAd's load branch and the
     * end-of-playback load in the player listener end up displaying an ad.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        try {
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
            }
        } catch (NullPointerException npe) {
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Offline, it goes straight to the retry state. Online, it shows the spinner and enqueues the
     * call. A successful body fills the list. An unsuccessful body shows the server message, and a
     * missing body or failure shows a generic error, all tagged 108.
     */
    public void requestRelatedVideos(RelatedVideoRequest requestData) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showRelatedProgress(R.string.please_wait);
            Call<VideoListResponse> apiCall = apiService.getRelatedVideos(requestData);
            apiCall.enqueue(new Callback<VideoListResponse>() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showRelatedVideos(response.body());
                        } else {
                            showErrorMessage(108, response.body().getMessage());
                        }
                    } else {
                        showErrorMessage(108, getString(R.string.general_error));
                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {
                    showErrorMessage(108, TheVideoStatusApp.getInstance().getString(R.string.api_failure_message));
                }
            });
        } else {
            showRetryState();
        }
    }

    /**
     * Shows the full-screen loader while the report is sent. A successful body shows the server's
     * message; other outcomes go through showErrorMessage tagged 109, which also hides the loader.
     */
    public void submitReport(ReportRequest reportRequest) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            mLoader.setVisibility(View.VISIBLE);
            Call<BaseResponse> apiCall = apiService.reportVideo(reportRequest);
            apiCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showResponseMessage(response.body());
                        } else {
                            showErrorMessage(109, response.body().getMessage());
                        }
                    } else {
                        showErrorMessage(109, getString(R.string.general_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showErrorMessage(109, TheVideoStatusApp.getInstance().getString(R.string.api_failure_message));
                }
            });
        } else {
            showRetryState();
        }
    }

    /**
     * Sends the view event without any loader. Only a successful body bumps the displayed count. A
     * body that reports failure is ignored silently, while a missing body or a network failure
     * shows an error tagged 110.
     */
    public void recordView(ViewLikeRequest viewLikeRequest) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            Call<BaseResponse> apiCall = apiService.saveViewLike(viewLikeRequest);
            apiCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            incrementViewCount(response.body());
                        }
                    } else {
                        showErrorMessage(110, getString(R.string.general_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showErrorMessage(110, TheVideoStatusApp.getInstance().getString(R.string.api_failure_message));
                }
            });
        } else {
            showRetryState();
        }
    }

    private void showOptionsMenu() {
        // Item ids 1 and 2 are the values matched in onMenuItemSelected below: 1 opens the report
        // dialog, 2 opens the privacy policy screen.
        MenuBuilder menuBuilder = new MenuBuilder(this);
        menuBuilder.add(Menu.NONE, 1, Menu.NONE, getString(R.string.report_text)).setIcon(R.drawable.ic_report);
        menuBuilder.add(Menu.NONE, 2, Menu.NONE, getString(R.string.privacy_policy)).setIcon(R.drawable.ic_privacy);
        new MenuDialog.Builder(this).setMenu(menuBuilder).setListener(new MenuDialogListener() {
            @Override
            public void onMenuShown(MenuDialog dialogInterface, Object o) {

            }

            @Override
            public void onMenuDismissed(MenuDialog dialogInterface, Object o, int i) {

            }

            @Override
            public void onMenuItemSelected(MenuDialog menuDialog, MenuItem menuItem, Object o) {
                switch (menuItem.getItemId()) {
                    case 1:
                        final String[] reportReasons = getResources().getStringArray(R.array.array_report);
                        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(VideoDetailsActivity.this)
                                .title("Report")
                                .customView(R.layout.report_dialog, true)
                                .autoDismiss(false)
                                .positiveText("OK")
                                .negativeText("Cancel");
                        MaterialDialog dialog = materialBuilder.build();
                        final View v = dialog.getCustomView();
                        final RadioGroup radioGroup = v.findViewById(R.id.mReportRgReport);
                        final EditText editTextReason = v.findViewById(R.id.mReportEdtOther);

                        // Adds the first three entries of the report reason array as radio buttons
                        // with ids 0, 1 and 2. The array needs at least three entries. The id 0 is
                        // still distinct from the -1 that RadioGroup returns when nothing is
                        // checked.
                        for (int i = 0; i <= 2; i++) {
                            RadioButton radioButton = new RadioButton(VideoDetailsActivity.this);
                            radioButton.setId(i);
                            radioButton.setTypeface(typeface);
                            radioButton.setText(reportReasons[i]);
                            radioGroup.addView(radioButton);
                        }
                        dialog.show();
                        materialBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // A reason must be checked and the trimmed description must be
                                // non-empty before the dialog closes. Otherwise the dialog stays
                                // open with a snackbar or a field error. The reason sent is the
                                // checked button's visible text.
                                int selectedId = radioGroup.getCheckedRadioButtonId();
                                int videoID = videoData.getVideoId();
                                if (selectedId == -1) {
                                    showSnackbar(mADetailsLlMainView, getString(R.string.standard_snackbar_text_message));
                                } else {
                                    if (isEmpty(editTextReason.getText().toString().trim())) {
                                        editTextReason.requestFocus();
                                        editTextReason.setError(getString(R.string.report_description_error));
                                    } else {
                                        dialog.cancel();
                                        ReportRequest reportRequest = new ReportRequest();
                                        reportRequest.setDescription(editTextReason.getText().toString().trim());
                                        if (radioGroup.getCheckedRadioButtonId() != -1) {
                                            int id = radioGroup.getCheckedRadioButtonId();
                                            View radioButton = radioGroup.findViewById(id);
                                            int radioId = radioGroup.indexOfChild(radioButton);
                                            RadioButton btn = (RadioButton) radioGroup.getChildAt(radioId);
                                            reportRequest.setReason((String) btn.getText());
                                        }
                                        reportRequest.setVideoId(videoID);
                                        submitReport(reportRequest);
                                    }
                                }
                            }
                        });
                        materialBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.cancel();
                            }
                        });
                        break;
                    case 2:
                        openActivity(PrivacyPolicyActivity.class);
                        break;
                }
            }
        }).show();
    }

    /**
     * Sets the system media interface and registers the accelerometer listener, both undone or
     * replaced on each pause and resume. It also resumes the rewarded ad and rescans the download
     * folder, so files added or removed while away are reflected in the buttons.
     */
    @Override
    public void onResume() {
        JZVideoPlayerStandard.setMediaInterface(new JZMediaSystem());
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        rewardedVideoAd.resume(this);
        // The list is rebuilt from the folder each time. downloadedFile is pointed at the folder
        // entry whose name equals the current video's title_id.mp4, when one exists.
        downloadedFileNames.clear();
        if (downloadFolder != null) {
            if (downloadFolder.listFiles() != null) {
                File[] downloadedVideos = downloadFolder.listFiles();
                for (int i = 0; i < downloadedVideos.length; i++) {
                    downloadedFileNames.add(downloadedVideos[i].getName());
                    if ((videoData.getTitle() + "_" + videoData.getVideoId() + ".mp4").equals(downloadedVideos[i].getName())) {
                        downloadedFile = new File(downloadFolder, downloadedVideos[i].getName());
                    }
                }
            }
            // Stops at the first name equal to downloadedFile's name and shows the done icon.
            // Entries before that match briefly set the download icon. When downloadedFile is
            // null, the icon and isDownloaded keep their previous values.
            for (int i = 0; i < downloadedFileNames.size(); i++) {
                if (downloadedFile != null && mADetailsIvDownloadVideoDetails != null) {
                    if (downloadedFile.getName().equals(downloadedFileNames.get(i))) {
                        mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_done);
                        isDownloaded = true;
                        break;
                    } else {
                        mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_black);
                        isDownloaded = false;
                    }
                }
            }
        }
        // Resumes any AdView stored in the related list. onDestroy destroys the same entries.
        for (Object object : relatedVideos) {
            if (object instanceof AdView) {
                AdView adView = (AdView) object;
                adView.resume();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        for (Object object : relatedVideos) {
            if (object instanceof AdView) {
                AdView adView = (AdView) object;
                adView.destroy();
            }
        }
        // Must run on destroy because the receiver was registered in onCreate and would otherwise
        // keep a reference to this finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadProgressReceiver);
        super.onDestroy();
    }

    /**
     * Player events for this screen. A start tap records a view and saves history. The end of
     * playback loads a rewarded ad, which shows once loaded.
     */
    class PlayerActionListener implements JZUserAction {

        @Override
        @SuppressLint({"NewApi", "HardwareIds"})
        public void onEvent(int state, Object url, int screen, Object... objects) {
            switch (state) {
                case JZUserAction.ON_CLICK_START_ICON:
                    // A new system media instance is created and released before the view is
                    // recorded. The view and history steps run only online and only when the video
                    // has a category and a title.
                    new JZMediaSystem().release();
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        if (videoData != null) {
                            if (!isEmpty(videoData.getCategoryName())) {
                                if (!isEmpty(videoData.getTitle())) {
                                    ViewLikeRequest viewLikeRequest = new ViewLikeRequest();
                                    // The device's ANDROID_ID is sent as the phone id with a
                                    // "view" event. The video is added to local history only if
                                    // its id, category and title are not already there.
                                    viewLikeRequest.setPhoneId(Settings.Secure.getString(getContentResolver(),
                                            Settings.Secure.ANDROID_ID));
                                    viewLikeRequest.setType("view");
                                    viewLikeRequest.setVideoId(videoData.getVideoId());
                                    recordView(viewLikeRequest);
                                    if (!database.isInHistory(String.valueOf(videoData.getVideoId()), videoData.getCategoryName(), videoData.getTitle())) {
                                        database.saveToHistory(videoData);
                                    }
                                } else {
                                    showMessage(getString(R.string.general_error));
                                }
                            } else {
                                showMessage(getString(R.string.general_error));
                            }
                        }
                    } else {
                        showMessage(getString(R.string.internet_error_message));
                    }
                    break;
                // The error-state start control follows the same view-recording and history path
                // as the start icon.
                case JZUserAction.ON_CLICK_START_ERROR:
                    new JZMediaSystem().release();
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        if (videoData != null) {
                            if (!isEmpty(videoData.getCategoryName())) {
                                if (!isEmpty(videoData.getTitle())) {
                                    ViewLikeRequest viewLikeRequest = new ViewLikeRequest();
                                    viewLikeRequest.setPhoneId(Settings.Secure.getString(getContentResolver(),
                                            Settings.Secure.ANDROID_ID));
                                    viewLikeRequest.setType("view");
                                    viewLikeRequest.setVideoId(videoData.getVideoId());
                                    recordView(viewLikeRequest);
                                    if (!database.isInHistory(String.valueOf(videoData.getVideoId()), videoData.getCategoryName(), videoData.getTitle())) {
                                        database.saveToHistory(videoData);
                                    }
                                } else {
                                    showMessage(getString(R.string.general_error));
                                }
                            } else {
                                showMessage(getString(R.string.general_error));
                            }
                        }
                    } else {
                        showMessage(getString(R.string.internet_error_message));
                    }
                    break;
                // Playback reaching its end only starts loading a rewarded ad.
                // onRewardedVideoAdLoaded then displays it.
                case JZUserAction.ON_AUTO_COMPLETE:
                    loadRewardedAd();
                    break;
            }
        }
    }
}
