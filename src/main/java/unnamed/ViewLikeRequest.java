package unnamed;

public class ViewLikeRequest {
    @JsonName(value = "phone_id")
    private String phoneId;
    @JsonName(value = "type")
    private String type;
    @JsonName(value = "video_id")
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
