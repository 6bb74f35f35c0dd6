package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanmemex.video.TheVideoStatusApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final int MAX_SIDE = 816;

    /**
     * Writes a JPEG copy of the picture, scaled down to at most MAX_SIDE pixels a side, into the
     * cache folder and returns its path. A picture that can't be decoded or written returns the
     * path it was given.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        String name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
        File out = new File(TheVideoStatusApp.getInstance().getCacheDir(), "compressed_" + name + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
