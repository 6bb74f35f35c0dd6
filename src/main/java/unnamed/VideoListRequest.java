package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The videos of a category and a language; -1 means any.
 */
public class VideoListRequest {
    @SerializedName(value = "category_id")
    private int categoryId;
    @SerializedName(value = "language_id")
    private int languageId;

    public VideoListRequest(int categoryId, int languageId) {
        this.categoryId = categoryId;
        this.languageId = languageId;
    }
}
