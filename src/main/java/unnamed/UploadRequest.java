/*
 * Metadata for a video upload. Every field is marked Expose, so the Expose-only Gson from
 * RequestWrapper writes all five under their u_video keys.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadRequest {
    @Expose @SerializedName(value = "u_video_email")
    private String email;

    @Expose @SerializedName(value = "u_video_language")
    private String language;

    @Expose @SerializedName(value = "u_video_username")
    private String username;

    @Expose @SerializedName(value = "u_video_title")
    private String title;

    /**
     * The size is sent as a string, not a number, so callers format it before setting it.
     */
    @Expose @SerializedName(value = "u_video_size")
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
