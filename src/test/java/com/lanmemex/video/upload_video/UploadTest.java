/*
 * Drives the upload screen in Robolectric against a mock server that answers the "video-upload"
 * call. setUp replaces the shared language list with two entries and builds the screen. The
 * helpers stand in for the system pickers and the permission dialog by handing results straight
 * back to the activity. A valid run picks a video, grants storage, picks a thumbnail, fills the
 * three text fields and submits, and then the multipart body is inspected; the other tests check
 * that a failing check stops the submit with its own message and sends no request.
 */
package com.lanmemex.video.upload_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmemex.video.Answers;
import com.lanmemex.video.Host;
import com.lanmemex.video.MockServerRule;
import com.lanmemex.video.R;
import com.lanmemex.video.category.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.CategoryResponse;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public MockServerRule server = new MockServerRule();

    private Application app;
    private UploadActivity upload;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.setNetwork(true);
        // MainActivity.languages is static, so it is cleared first; otherwise entries from an
        // earlier test would stay and the spinner would not hold exactly the two entries the first
        // test asserts.
        MainActivity.languages.clear();
        MainActivity.languages.add(new Gson().fromJson("{\"id\":7,\"value\":\"Hindi\"}", CategoryResponse.LanguageItem.class));
        MainActivity.languages.add(new Gson().fromJson("{\"id\":8,\"value\":\"Tamil\"}", CategoryResponse.LanguageItem.class));
        server.answer("video-upload", Answers.success("Uploaded, waiting for review"));
        // setup() takes the activity through create, start and resume, so its views exist when the
        // helpers look them up.
        upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
    }

    /** A file in external storage, offered by a document picker as a content URI. */
    private Uri picked(String name, byte[] content) throws Exception {
        // getUriForFile throws IllegalArgumentException if the provider behind this authority does
        // not cover the file's directory, so the file is written under external storage.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return FileProvider.getUriForFile(app, "com.hi.videostatus.fileprovider", file);
    }

    /** The picker the screen opened answers with the data. */
    private void answerPicker(int requestCode, Intent data) {
        // Peeking checks the request code without consuming the started intent; the get on the
        // next line then removes it, so a later picker sees only newer requests.
        assertEquals(requestCode, shadowOf(upload).peekNextStartedActivityForResult().requestCode);
        Intent request = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(request, Activity.RESULT_OK, data);
    }

    private void pickVideo(Uri... videos) {
        Host.click(upload.findViewById(R.id.a_upload_fl_select_video));
        // newRawUri makes the first item and any further URIs are added as extra items, so several
        // picked files reach the screen as one ClipData rather than through setData.
        ClipData clip = ClipData.newRawUri("videos", videos[0]);
        for (int i = 1; i < videos.length; i++) {
            clip.addItem(new ClipData.Item(videos[i]));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        answerPicker(1, data);
    }

    private void pickThumbnail(Uri picture) {
        // Clearing leftover started activities, such as the video picker, keeps answerPicker from
        // finding an older request ahead of the thumbnail one.
        shadowOf(upload).clearNextStartedActivities();
        Host.click(upload.findViewById(R.id.a_upload_btn_select_icon));
        assertEquals(2, shadowOf(upload).getLastRequestedPermission().requestCode);
        // Robolectric shows no permission dialog, so the test grants storage in the shadow
        // application and then delivers the result itself, with the request code 2 asserted just
        // above.
        shadowOf(app).grantPermissions(STORAGE);
        upload.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        answerPicker(104, new Intent().setData(picture));
    }

    private void fill(int field, String text) {
        ((EditText) upload.findViewById(field)).setText(text);
    }

    private void submit() {
        Host.click(upload.findViewById(R.id.a_upload_btn_submit));
    }

    @Test
    public void aValidUploadSendsTheVideoTheFieldsAndTheThumbnail() throws Exception {
        // The spinner holds one row per entry of MainActivity.languages, here the two added in
        // setUp.
        assertEquals(2, ((android.widget.Spinner) upload.findViewById(R.id.a_upload_sp_language)).getCount());
        // 1572864 bytes is 1.5 × 1024 × 1024, which the screen must send as "1.5 MB" in
        // u_video_size.
        byte[] video = new byte[1572864];
        video[7] = 7;
        pickVideo(picked("first.mp4", new byte[10]), picked("holiday.mp4", video));
        // Of the two picked files, both the label and the uploaded file name come from the second
        // one.
        assertEquals("holiday.mp4", ((TextView) upload.findViewById(R.id.a_upload_lbl_file_name)).getText().toString());
        pickThumbnail(picked("cover.png", new byte[]{1, 2, 3}));
        assertEquals("cover.png", ((TextView) upload.findViewById(R.id.a_upload_lbl_thumbnail_name)).getText().toString());

        fill(R.id.a_upload_edt_user_name, "Asha");
        fill(R.id.a_upload_edt_email, "asha@example.org");
        fill(R.id.a_upload_edt_video_title, "Holiday");
        ((android.widget.Spinner) upload.findViewById(R.id.a_upload_sp_language)).setSelection(1);
        // Position 1 set just above is the second language, id 8, which the body must carry as "8"
        // in u_video_language.
        submit();

        RecordedRequest request = server.takeRequest("video-upload");
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"video_file\"; filename=\"holiday.mp4\""));
        assertTrue(body.contains("name=\"img_file\""));
        // Cuts from the first {"u_video to the next closing brace, which spans the whole fields
        // object only because that object holds nothing nested.
        String data = body.substring(body.indexOf("{\"u_video"), body.indexOf('}', body.indexOf("{\"u_video")) + 1);
        JsonObject fields = new JsonParser().parse(data).getAsJsonObject();
        assertEquals("asha@example.org", fields.get("u_video_email").getAsString());
        assertEquals("8", fields.get("u_video_language").getAsString());
        assertEquals("Asha", fields.get("u_video_username").getAsString());
        assertEquals("Holiday", fields.get("u_video_title").getAsString());
        assertEquals("1.5 MB", fields.get("u_video_size").getAsString());
        // The toast with the server's message is checked only once the screen is finishing after
        // the answer.
        Host.waitUntil(() -> upload.isFinishing());
        assertEquals("Uploaded, waiting for review", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChecksRefuseInTheirOrder() throws Exception {
        // Each submit reports only the first failing check: with everything empty, only the user
        // name field gets an error.
        submit();
        assertEquals(upload.getString(R.string.user_name_empty), ((EditText) upload.findViewById(R.id.a_upload_edt_user_name)).getError());

        fill(R.id.a_upload_edt_user_name, "Asha");
        fill(R.id.a_upload_edt_email, "asha at example");
        submit();
        // Once the name is filled its error is cleared, and the malformed email becomes the
        // reported failure.
        assertNull(((EditText) upload.findViewById(R.id.a_upload_edt_user_name)).getError());
        assertEquals(upload.getString(R.string.email_invalid), ((EditText) upload.findViewById(R.id.a_upload_edt_email)).getError());

        fill(R.id.a_upload_edt_email, "asha@example.org");
        submit();
        assertEquals(upload.getString(R.string.title_empty), ((EditText) upload.findViewById(R.id.a_upload_edt_video_title)).getError());

        fill(R.id.a_upload_edt_video_title, "Holiday");
        // An empty language list fails the language check, which is reported as a toast instead of
        // a field error.
        MainActivity.languages.clear();
        submit();
        assertEquals(upload.getString(R.string.select_language), ShadowToast.getTextOfLatestToast());

        MainActivity.languages.add(new Gson().fromJson("{\"id\":7,\"value\":\"Hindi\"}", CategoryResponse.LanguageItem.class));
        // With a language back and a 100-byte video picked but no thumbnail, the screen shows the
        // select_video text; across all five submits the server receives no request.
        pickVideo(picked("holiday.mp4", new byte[100]));
        submit();
        Host.waitUntil(() -> Host.texts(upload).contains(upload.getString(R.string.select_video)));
        assertEquals(0, server.requestCount());
    }

    @Test
    public void aVideoOverFiveMegabytesIsRefused() throws Exception {
        // setLength makes a 5,300,000-byte file without writing any content; that is about 5.05 ×
        // 1024 × 1024, just over five binary megabytes, while every other field is valid.
        File big = new File(Environment.getExternalStorageDirectory(), "big.mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(5_300_000);
        }
        // A plain file URI is accepted as the picked video here, and its size leads to the
        // allowed_video_size toast.
        pickVideo(Uri.fromFile(big));
        pickThumbnail(picked("cover.png", new byte[]{1, 2, 3}));
        fill(R.id.a_upload_edt_user_name, "Asha");
        fill(R.id.a_upload_edt_email, "asha@example.org");
        fill(R.id.a_upload_edt_video_title, "Holiday");
        submit();

        assertEquals(upload.getString(R.string.allowed_video_size), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount());
    }
}
