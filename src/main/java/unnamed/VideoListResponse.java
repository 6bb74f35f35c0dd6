package unnamed;

import java.io.Serializable;
import java.util.List;

public class VideoListResponse extends BaseResponse {
    @JsonName(value = "data")
    private List<VideoItem> videos;

    public List<VideoItem> getVideos() {
        return videos;
    }

    public static class VideoItem implements Serializable {
        @JsonName(value = "category_name")
        private String categoryName;
        @JsonName(value = "id")
        private int videoId;

        @JsonName(value = "language_name")
        private String languageName;

        @JsonName(value = "language_id")
        private int languageId;

        @JsonName(value = "path")
        private String path;

        @JsonName(value = "size")
        private String fileSize;

        @JsonName(value = "thumbnail")
        private String thumbnail;

        @JsonName(value = "title")
        private String title;

        @JsonName(value = "video_of_day")
        private int videoOfDay;

        @JsonName(value = "view")
        private String views;

        private int sourceVersion = 1;

        public VideoItem(int sourceVersion) {
            this.sourceVersion = sourceVersion;
        }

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
