/*
 * Report body filled in through setters. Gson writes the fields as "video_id", "reason" and
 * "description". A string left unset stays null, and Gson leaves null fields out by default.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ReportRequest {
    @SerializedName(value = "video_id")
    private int videoId;
    @SerializedName(value = "reason")
    private String reason;
    @SerializedName(value = "description")
    private String description;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
