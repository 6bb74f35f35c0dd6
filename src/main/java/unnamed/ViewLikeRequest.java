/*
 * Body for the save-viewlike call, carrying the phone id, the action type and the video id under
 * the JSON keys the server reads.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ViewLikeRequest {
    @SerializedName(value = "phone_id")
    private String phoneId;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "video_id")
    private int videoId;

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
