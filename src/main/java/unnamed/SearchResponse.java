/*
 * Gson reply model for the search-list call: a list of entries read from the data key, null when
 * that key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SearchResponse extends BaseResponse {
    @SerializedName(value = "data")
    private List<SearchItem> videos;

    public List<SearchItem> getVideos() {
        return videos;
    }

    /**
     * Each entry carries only an id and a title. Because it is Serializable, it can be put in an
     * Intent or Bundle.
     */
    public static class SearchItem implements Serializable {
        @SerializedName(value = "id")
        private int videoId;
        @SerializedName(value = "title")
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
