// Stand-in for the stark framework's video container enum (stark.common.basic.media.video.VideoFormat).
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
    MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /**
     * The file name suffix, with the leading dot.
     */
    public String getSuffix() {
        return suffix;
    }
}
