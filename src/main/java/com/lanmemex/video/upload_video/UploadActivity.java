/*
 * Collects an uploader name, an email, a video title, a language, and picked video and thumbnail
 * files, then sends them all as one multipart request. Picker results arrive in onActivityResult,
 * which stores paths in fields that the submit click reads later, so both pickers must finish
 * before submit can succeed. Submit validates fields in a fixed order and checks that the video is
 * at most 5 MB. It then builds the form, including a JSON part describing the upload, and hands it
 * to uploadVideo. The asynchronous response drives the loader and the error snackbars, or on
 * success shows a toast and finishes.
 */
package com.lanmemex.video.upload_video;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmemex.video.R;
import com.lanmemex.video.TheVideoStatusApp;
import com.lanmemex.video.category.MainActivity;
import com.lanmemex.video.utils.Loader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.BaseActivity;
import unnamed.LanguageSpinnerAdapter;
import unnamed.UploadRequest;
import unnamed.NetworkUtil;
import unnamed.FileUtils;
import unnamed.BaseResponse;
import unnamed.ImageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadActivity extends BaseActivity {
    @BindView(R.id.a_upload_edt_email)
    EditText mAUploadEdtEmail;
    @BindView(R.id.a_upload_edt_user_name)
    EditText mAUploadEdtUserName;
    @BindView(R.id.a_upload_edt_video_title)
    EditText mAUploadEdtVideoTitle;
    @BindView(R.id.a_upload_sp_language)
    Spinner mAUploadSpLanguage;
    @BindView(R.id.a_upload_fl_select_video)
    FrameLayout mAUploadFlSelectVideo;
    @BindView(R.id.a_upload_loader)
    Loader mLoader;
    @BindView(R.id.a_upload_rl_main_view)
    RelativeLayout mAUploadRlMainView;
    @BindView(R.id.a_upload_lbl_file_name)
    TextView mAUploadLblFileName;
    @BindView(R.id.a_upload_lbl_thumbnail_name)
    TextView mAUploadLblThumbnailName;
    /**
     * Path kept from the most recent video pick; submit requires it to be non-empty.
     */
    String selectedVideoPath;
    private List<String> selectedVideoPaths;
    /**
     * Path of the picked thumbnail, resolved from the picker's Uri. Submit requires it along with
     * selectedVideoPath.
     */
    private String thumbnailPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_upload);
        ButterKnife.bind(this);
        // Spinner rows come from MainActivity.languages, so the selected position indexes that
        // same list on submit.
        LanguageSpinnerAdapter languageAdapter = new LanguageSpinnerAdapter(this, MainActivity.languages);
        mAUploadSpLanguage.setAdapter(languageAdapter);

    }

    public void showLoader(int res) {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        // The null check is needed because UploadActivity_ViewBinding.unbind sets mLoader to null.
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }

    public void showNetworkError() {
        hideLoader();
        showSnackbar(mAUploadRlMainView, getString(R.string.network_not_available));
    }

    public void showError(int code, String message) {
        hideLoader();
        showSnackbar(mAUploadRlMainView, message);
    }

    /**
     * Called only for a body whose success flag is set. It closes the screen after showing the
     * server's message.
     */
    public void showUploadResult(BaseResponse response) {
        hideLoader();
        showToast(response.getMessage());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the video picker in onViewClicked and 104 from
        // openImagePicker. Other codes and cancelled results change nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                selectedVideoPaths = getSelectedPaths(requestCode, data);
                // Multiple selection is allowed, but this loop leaves only the last picked path in
                // selectedVideoPath, and only that file is labelled and uploaded.
                for (int i = 0; i < selectedVideoPaths.size(); i++) {
                    selectedVideoPath = selectedVideoPaths.get(i);
                }
                File file = new File(selectedVideoPath);
                mAUploadLblFileName.setText(file.getName());
            }
        } else if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                // The picker returns a Uri, and FileUtils turns it into the path string that File
                // and ImageUtils use later.
                thumbnailPath = FileUtils.getPathFromUri(getApplicationContext(), data.getData());
                File file = new File(thumbnailPath);
                mAUploadLblThumbnailName.setText(file.getName());
            }
        }
    }

    /**
     * A multi-select result arrives as ClipData with one item per file, while a single pick
     * arrives only as data.getData(). Either way each Uri is converted to a path, in selection
     * order.
     */
    private List<String> getSelectedPaths(int requestCode, Intent data) {
        List<String> list = new ArrayList<>();
        //For  multiple attachments
        if (data.getClipData() != null) {
            ClipData mClipData = data.getClipData();
            for (int i = 0; i < mClipData.getItemCount(); i++) {
                ClipData.Item item = mClipData.getItemAt(i);
                list.add(FileUtils.getPathFromUri(this, item.getUri()));
            }
        } else {
            list.add(FileUtils.getPathFromUri(this, data.getData()));
        }
        return list;
    }

    @OnClick({R.id.a_upload_btn_submit, R.id.a_upload_fl_select_video, R.id.a_upload_btn_select_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_upload_btn_submit:
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    // Old errors are cleared first, so only the first failing field ends up
                    // marked, checked in the order name, email, title.
                    mAUploadEdtUserName.setError(null);
                    mAUploadEdtEmail.setError(null);
                    mAUploadEdtVideoTitle.setError(null);
                    if (isEmpty(mAUploadEdtUserName.getText().toString().trim())) {
                        mAUploadEdtUserName.setError(getString(R.string.user_name_empty));
                    } else if (isEmpty(mAUploadEdtEmail.getText().toString().trim())
                            || !Patterns.EMAIL_ADDRESS.matcher(mAUploadEdtEmail.getText().toString().trim()).matches()) {
                        mAUploadEdtEmail.requestFocus();
                        mAUploadEdtEmail.setError(getString(R.string.email_invalid));
                    } else if (isEmpty(mAUploadEdtVideoTitle.getText().toString().trim())) {
                        mAUploadEdtVideoTitle.requestFocus();
                        mAUploadEdtVideoTitle.setError(getString(R.string.title_empty));
                    } else if (MainActivity.languages == null || MainActivity.languages.size() == 0) {
                        showToast(getString(R.string.select_language));
                    } else {
                        //Create the request body
                        UploadRequest request = new UploadRequest();
                        request.setUsername(mAUploadEdtUserName.getText().toString().trim());
                        request.setEmail(mAUploadEdtEmail.getText().toString().trim());
                        request.setLanguage(String.valueOf(MainActivity.languages.get(mAUploadSpLanguage.getSelectedItemPosition()).getId()));
                        request.setTitle(mAUploadEdtVideoTitle.getText().toString().trim());
                        //create the form data
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        // A video and a thumbnail must both be chosen; having only one of them
                        // shows the same select-video snackbar.
                        if (!isEmpty(selectedVideoPath) && !isEmpty(thumbnailPath)) {
                            File file = new File(selectedVideoPath);
                            // Size is checked before any part is added, so an oversized file sends
                            // nothing.
                            if (isFileSizeAllowed(file.getPath())) {
                                RequestBody fileBody = RequestBody.create(MediaType.parse("video/*"), file);
                                builder.addPart(MultipartBody.Part.createFormData("video_file", file.getName(), fileBody));
                                // Size is set before the request is serialized just below;
                                // otherwise the upload_data JSON would lack it.
                                request.setSize(formatFileSize(file.getPath()));
                                //get the request body in json format
                                String jsonRequest = TheVideoStatusApp.getInstance().getGson().toJson(request);
                                builder.addFormDataPart("upload_data", jsonRequest);
                                builder.setType(MultipartBody.FORM);
                                // The thumbnail part is built from the path that
                                // ImageUtils.compressImage returns, not from the picked file
                                // itself.
                                File thumbFile = new File(ImageUtils.compressImage(thumbnailPath));
                                RequestBody thumbReqBody = RequestBody.create(MediaType.parse("image/*"), thumbFile);
                                builder.addPart(MultipartBody.Part.createFormData("img_file", thumbFile.getName(), thumbReqBody));
                                hideKeyboard(mAUploadEdtUserName);
                                uploadVideo(builder.build());
                            } else {
                                showToast(getString(R.string.allowed_video_size));
                            }
                        } else {
                            showSnackbar(mAUploadRlMainView, getString(R.string.select_video));
                        }
                    }
                } else {
                    showToast(getString(R.string.network_not_available));
                }
                break;
            case R.id.a_upload_fl_select_video:
                // Before KitKat the GET_CONTENT chooser is used; from KitKat on, the document
                // picker limited to openable files. Both allow several files and report back under
                // request code 1.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent();
                    intent.setType("video/mp4");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.select_files)), 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setType("video/mp4");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.a_upload_btn_select_icon:
                // Only the thumbnail picker depends on the storage permission. When the permission
                // is missing, the picker opens from onRequestPermissionsResult once it is granted.
                if (hasStoragePermission()) {
                    openImagePicker();
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                showSnackbar(mAUploadRlMainView, getString(R.string.permission_needed));
            }
        }
    }

    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Up to Marshmallow the chooser wraps GET_CONTENT; later versions use the openable
        // document picker. Either way the result comes back with code 104.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_icon)), 104);
    }

    /*check the file size*/
    private boolean isFileSizeAllowed(String path) {
        File file = new File(path);
        // Bytes become binary megabytes. For example, 5,242,880 bytes is exactly 5.0 and passes,
        // while one byte more fails.
        double fileSizeInMB = file.length() / 1024.0 / 1024.0;
        if (fileSizeInMB > 5) {
            return false;
        }
        return true;
    }

    public String formatFileSize(String path) {
        File file = new File(path);
        long byteSize = file.length();
        // A missing or empty file has length 0, which log10 cannot handle, so it is reported as
        // "0" with no unit.
        if (byteSize <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // digitGroups is the base-1024 exponent. For 1,536 bytes, log10(1536)/log10(1024) ≈ 1.06,
        // which truncates to 1, so the result is 1.5 kB.
        int digitGroups = (int) (Math.log10(byteSize) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(byteSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public void uploadVideo(MultipartBody multipartBody) {
        // Network is rechecked right before sending. When it is down, the loader never appears and
        // the network error snackbar shows instead.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.uploading_video);
            // The call runs asynchronously, and Retrofit delivers these callbacks on the Android
            // main thread, so they can update views directly.
            apiService.uploadVideo(multipartBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // A null body covers replies that Retrofit did not turn into a BaseResponse,
                    // including non-2xx ones, and these get a generic message. A body whose
                    // success is false shows the server's own message instead.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showUploadResult(response.body());
                        } else {
                            showError(102, response.body().getMessage());
                        }
                    } else {
                        showError(102, getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Transport and conversion failures end here, showing a fixed message read
                    // through the application instance.
                    showError(103, TheVideoStatusApp.getInstance().getString(R.string.invalid_api));
                }
            });
        } else {
            showNetworkError();
        }
    }
}
