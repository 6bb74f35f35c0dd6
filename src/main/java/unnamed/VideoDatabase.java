/*
 * Keeps two local SQLite lists of videos, history and downloads, with identical columns. The save
 * methods copy a VideoItem into a row stamped with the current time. The get methods return those
 * rows newest first. Videos are found or removed by matching id, category and title together. No
 * method checks for an existing row before inserting, so callers use the is methods to avoid
 * duplicates.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoDatabase extends SQLiteOpenHelper {

    /**
     * The fields are zero-padded from year down to second, so the text sorts in time order, which
     * the ORDER BY on v_video_date relies on.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public VideoDatabase(Context context) {
        // Schema version 1; raising this number runs onUpgrade.
        super(context, "video.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the key is TEXT, so integer values are stored as text. An id of 42
        // becomes '42', which is why lookups take the id as a string.
        db.execSQL("create table video_history (ID INTEGER PRIMARY KEY AUTOINCREMENT,v_id TEXT," +
                "v_thumbnail TEXT," +
                "v_path TEXT," +
                "v_size TEXT," +
                "v_view TEXT," +
                "v_category TEXT," +
                "v_title TEXT," +
                "v_language TEXT," +
                "v_language_id TEXT," +
                "v_video_of_day TEXT, " +
                "v_video_date TEXT)");

        db.execSQL("create table video_download (ID INTEGER PRIMARY KEY AUTOINCREMENT,v_id TEXT," +
                "v_thumbnail TEXT," +
                "v_path TEXT," +
                "v_size TEXT," +
                "v_view TEXT," +
                "v_category TEXT," +
                "v_title TEXT," +
                "v_language TEXT," +
                "v_language_id TEXT," +
                "v_video_of_day TEXT, " +
                "v_video_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them empty, so saved history and
        // downloads are lost.
        db.execSQL("DROP TABLE IF EXISTS " + "video_history");
        db.execSQL("DROP TABLE IF EXISTS " + "video_download");
        onCreate(db);
    }

    public boolean saveToHistory(VideoListResponse.VideoItem currentVideo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("v_id", currentVideo.getVideoId());
        contentValues.put("v_thumbnail", currentVideo.getThumbnail());
        contentValues.put("v_path", currentVideo.getPath());
        contentValues.put("v_size", currentVideo.getFileSize());
        contentValues.put("v_view", currentVideo.getViews());
        contentValues.put("v_category", currentVideo.getCategoryName());
        contentValues.put("v_title", currentVideo.getTitle());
        contentValues.put("v_language", currentVideo.getLanguageName());
        contentValues.put("v_language_id", currentVideo.getLanguageId());
        contentValues.put("v_video_of_day", currentVideo.getVideoOfDay());
        contentValues.put("v_video_date", dateFormat.format(Calendar.getInstance().getTime()));
        // insert returns -1 on failure, which becomes false here. Saving the same video again adds
        // another row.
        return db.insert("video_history", null, contentValues) != -1;
    }

    public boolean saveToDownloads(VideoListResponse.VideoItem currentVideo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("v_id", currentVideo.getVideoId());
        contentValues.put("v_thumbnail", currentVideo.getThumbnail());
        contentValues.put("v_path", currentVideo.getPath());
        contentValues.put("v_size", currentVideo.getFileSize());
        contentValues.put("v_view", currentVideo.getViews());
        contentValues.put("v_category", currentVideo.getCategoryName());
        contentValues.put("v_title", currentVideo.getTitle());
        contentValues.put("v_language", currentVideo.getLanguageName());
        contentValues.put("v_language_id", currentVideo.getLanguageId());
        contentValues.put("v_video_of_day", currentVideo.getVideoOfDay());
        contentValues.put("v_video_date", dateFormat.format(Calendar.getInstance().getTime()));
        // Same row shape as saveToHistory, written to the downloads table.
        return db.insert("video_download", null, contentValues) != -1;
    }

    public Cursor getHistory() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns an open cursor over all columns, newest first, and the caller must close it.
        // Rows saved within the same second have no fixed order.
        return db.rawQuery("select * from video_history ORDER BY v_video_date DESC", null);
    }

    public Cursor getDownloads() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("select * from video_download ORDER BY v_video_date DESC", null);
    }

    public boolean isDownloaded(String vId, String vCategory, String vTitle) {
        SQLiteDatabase db = this.getWritableDatabase();
        // All three values must match, and none may be null, because binding a null selection
        // argument throws IllegalArgumentException.
        Cursor cursor = db.query("video_download", null,
                "v_id =? AND v_category = ? AND v_title = ? ",
                new String[]{vId, vCategory, vTitle},
                null, null, null);
        // Any matching row counts as present, duplicates included, and the cursor is closed on
        // both paths.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public boolean isInHistory(String vId, String vCategory, String vTitle) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query("video_history", null,
                "v_id =? AND v_category = ? AND v_title = ? ",
                new String[]{vId, vCategory, vTitle},
                null, null, null);
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public void removeFromHistory(String vId, String vCategory, String vTitle) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every matching row, so duplicates saved earlier are removed together. If nothing
        // matches, nothing is deleted.
        db.delete("video_history",
                "v_id =? AND v_category = ? AND v_title = ? ",
                new String[]{vId, vCategory, vTitle});
    }

    public void removeFromDownloads(String vId, String vCategory, String vTitle) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("video_download",
                "v_id =? AND v_category = ? AND v_title = ? ",
                new String[]{vId, vCategory, vTitle});
    }
}
