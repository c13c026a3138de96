package flc.ast.bean;

/**
 * A picture or video found by the media query: its file path and content uri.
 */
public class MediaItem {
    public String path;
    public String uri;

    public MediaItem(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }
}
