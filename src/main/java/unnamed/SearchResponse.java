package unnamed;

import java.io.Serializable;
import java.util.List;

public class SearchResponse extends BaseResponse {
    @JsonName(value = "data")
    private List<SearchItem> videos;

    public List<SearchItem> getVideos() {
        return videos;
    }

    public static class SearchItem implements Serializable {
        @JsonName(value = "id")
        private int videoId;
        @JsonName(value = "title")
        private String title;

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
