/*
 * Gson reply model shared by the video-listing calls in VideoApi, with one VideoItem per entry in
 * the data array. VideoDatabase saves these same items.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class VideoListResponse extends BaseResponse {
    /**
     * Null when the reply has no data key.
     */
    @SerializedName(value = "data")
    private List<VideoItem> videos;

    public List<VideoItem> getVideos() {
        return videos;
    }

    /**
     * Serializable, so a whole item can be put in an Intent or Bundle.
     */
    public static class VideoItem implements Serializable {
        @SerializedName(value = "category_name")
        private String categoryName;
        /**
         * Numeric in the JSON, so a non-numeric value fails parsing. VideoDatabase stores it as
         * text.
         */
        @SerializedName(value = "id")
        private int videoId;

        @SerializedName(value = "language_name")
        private String languageName;

        @SerializedName(value = "language_id")
        private int languageId;

        @SerializedName(value = "path")
        private String path;

        /**
         * Size and view count arrive as strings and are kept as given, with no parsing.
         */
        @SerializedName(value = "size")
        private String fileSize;

        @SerializedName(value = "thumbnail")
        private String thumbnail;

        @SerializedName(value = "title")
        private String title;

        /**
         * Read as an int and copied by VideoDatabase into a text column.
         */
        @SerializedName(value = "video_of_day")
        private int videoOfDay;

        @SerializedName(value = "view")
        private String views;

        /**
         * Not annotated, so Gson maps it by its field name. Gson builds items through the
         * no-argument constructor, so a reply without this key leaves the value at 1.
         */
        private int sourceVersion = 1;

        public VideoItem(int sourceVersion) {
            this.sourceVersion = sourceVersion;
        }

        /**
         * Delegates to the other constructor with 1, matching the field's initial value.
         */
        public VideoItem() {
            this (1);
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }


        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public int getLanguageId() {
            return languageId;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVideoOfDay() {
            return videoOfDay;
        }

        public void setVideoOfDay(int videoOfDay) {
            this.videoOfDay = videoOfDay;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
