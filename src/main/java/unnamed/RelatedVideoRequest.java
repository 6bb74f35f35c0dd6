/*
 * Request body that Gson serialises, carrying the video id under "video_id".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RelatedVideoRequest {
    @SerializedName(value = "video_id")
    private int videoId;

    public RelatedVideoRequest(int videoId) {
        this.videoId = videoId;
    }
}
