package unnamed;

import java.io.Serializable;

/**
 * A status file handed to DisplayActivity: its name as the title and its path as the description.
 */
public class VideoInfo implements Serializable {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
