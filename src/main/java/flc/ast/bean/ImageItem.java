package flc.ast.bean;

/**
 * A picture or video inside a day group of the media manager, with its selection flag.
 */
public class ImageItem {
    public String path;
    public String uri;
    public boolean selected;

    public ImageItem(String path, String uri, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.selected = selected;
    }
}
