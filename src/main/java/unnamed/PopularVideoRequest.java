package unnamed;

/**
 * The body of popular-video: the server ranks all videos by views, so it carries no field.
 */
public class PopularVideoRequest {
}
