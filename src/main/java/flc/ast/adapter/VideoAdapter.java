package flc.ast.adapter;

/**
 * Video thumbnails of one transfer record (Glide draws a frame of each video); otherwise as ImageAdapter.
 */
public class VideoAdapter extends ImageAdapter {
}
