/*
 * Plain holder for one displayable entry: a title, a description and an in-memory Bitmap image,
 * each null until its setter is called.
 */
package unnamed;

import android.graphics.Bitmap;

public class ItemInfo {


    String title;
    String description;
    Bitmap image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
