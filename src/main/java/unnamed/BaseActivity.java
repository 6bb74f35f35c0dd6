/*
 * Base class for the app's activities. Its onCreate builds the video API client and the analytics
 * instance, so subclasses must call super.onCreate before they use either field. The other methods
 * are helpers for showing messages, hiding the keyboard, setting up lists with a divider and a
 * fade-in, and loading images with Glide. Its file actions copy a video to external storage or
 * share a file through a FileProvider content URI.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmemex.video.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * What every screen shares: the API, analytics, messages and the file actions.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, and a new client is made for each activity instance.
     */
    public VideoApi apiService;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiFactory.createVideoApi();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public void showMessage(String message) {
        // The snackbar is anchored to the window's content root, so callers need no view of their
        // own.
        showSnackbar(findViewById(android.R.id.content), message);
    }

    public void showMessageRes(int message) {
        showMessage(getString(message));
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view is used only for its window token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void runLayoutAnimation(RecyclerView recyclerView) {
        // The controller is set before the data refresh, so the rows laid out for the new data are
        // the ones that fade in. scheduleLayoutAnimation then starts it on the next layout pass.
        recyclerView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.abc_fade_in)));
        // A list with no adapter skips the refresh but still schedules the animation.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Divides the rows once, however often the list is set up again, and fades them in.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        addDivider(recyclerView);
        runLayoutAnimation(recyclerView);
    }

    /** Divides the rows once, however often the list is filled again. */
    public void addDivider(RecyclerView recyclerView) {
        // Any decoration counts here, so a list that already carries some other decoration gets no
        // divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider));
        }
    }

    public void loadImage(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void shareToWhatsapp(String path) {
        Intent intent = shareIntent(new File(path));
        // Restricting the intent to this package makes startActivity throw
        // ActivityNotFoundException when the app is absent, and that is shown as a message.
        intent.setPackage("com.whatsapp");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessageRes(R.string.whatsapp_not_installed);
        }
    }

    /**
     * Copies the file into the app's folder on external storage.
     */
    public void saveVideo(String path) {
        File source = new File(path);
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // The result of mkdirs is ignored: an existing folder is fine, and a folder that could not
        // be made makes the output stream throw into the catch below.
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            FileUtils.copy(in, out);
            showMessageRes(R.string.saved_message);
        } catch (IOException e) {
            showMessageRes(R.string.general_error);
        }
    }

    public void shareVideo(File file) {
        startActivity(Intent.createChooser(shareIntent(file), getString(R.string.share_with)));
    }

    private Intent shareIntent(File file) {
        // The authority must match the FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority_name), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI for the duration of the share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
