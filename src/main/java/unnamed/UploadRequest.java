package unnamed;

public class UploadRequest {
    @JsonExpose @JsonName(value = "u_video_email")
    private String email;

    @JsonExpose @JsonName(value = "u_video_language")
    private String language;

    @JsonExpose @JsonName(value = "u_video_username")
    private String username;

    @JsonExpose @JsonName(value = "u_video_title")
    private String title;

    @JsonExpose @JsonName(value = "u_video_size")
    private String size;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
