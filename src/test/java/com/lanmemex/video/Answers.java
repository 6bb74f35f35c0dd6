package com.lanmemex.video;

/**
 * Answers of the server for tests, in the form the app's response classes read.
 */
public final class Answers {

    private Answers() {
    }

    public static final String CATEGORIES = "{\"success\":true,\"message\":\"ok\","
            + "\"category\":[{\"id\":1,\"name\":\"Love\",\"logo\":\"/uploads/logos/love.png\"},"
            + "{\"id\":2,\"name\":\"Funny\",\"logo\":\"/uploads/logos/funny.png\"}],"
            + "\"language\":[{\"id\":7,\"value\":\"Hindi\"},{\"id\":8,\"value\":\"Tamil\"}]}";

    /** A video with the given id, title and views, in category Love and language Hindi. */
    public static String video(int id, String title, int views) {
        return String.format("{\"id\":%d,\"title\":\"%s\",\"category_name\":\"Love\",\"language_id\":7,"
                + "\"language_name\":\"Hindi\",\"path\":\"/uploads/videos/%d.mp4\","
                + "\"thumbnail\":\"/uploads/thumbnails/%d.png\",\"size\":\"1.0 MB\",\"view\":\"%d\","
                + "\"video_of_day\":0}", id, title, id, id, views);
    }

    /** A successful answer whose data holds the given items. */
    public static String data(String... items) {
        return "{\"success\":true,\"message\":\"ok\",\"data\":[" + String.join(",", items) + "]}";
    }

    public static String failure(String message) {
        return "{\"success\":false,\"message\":\"" + message + "\"}";
    }

    public static String success(String message) {
        return "{\"success\":true,\"message\":\"" + message + "\"}";
    }
}
