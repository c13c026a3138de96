// Stand-in for the vendor's video editor (com.stark.ve, not served by any registry): hands the work to the ffmpeg program.
package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.IEditorListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpVideoEditor {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Scales the video at inPath to width x height (sizes are made even; 0 keeps the source size) at bitrate bits/s
     * (when above 0) into a new .mp4 file in the temp folder, on a background thread. Callbacks come on the main thread.
     */
    public void compress(String inPath, int width, int height, int bitrate, IEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String error;
            try {
                File out = File.createTempFile("compress_", ".mp4");
                List<String> cmd = new ArrayList<>();
                cmd.add("ffmpeg");
                cmd.add("-y");
                cmd.add("-nostdin");
                cmd.add("-hide_banner");
                cmd.add("-nostats");
                cmd.add("-i");
                cmd.add(inPath);
                cmd.add("-vf");
                cmd.add("scale=" + width / 2 * 2 + ":" + height / 2 * 2);
                if (bitrate > 0) {
                    cmd.add("-b:v");
                    cmd.add(String.valueOf(bitrate));
                }
                cmd.add("-progress");
                cmd.add("pipe:1");
                cmd.add(out.getPath());
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                long durationUs = 0;
                int lastProgress = -1;
                error = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = DURATION.matcher(line);
                    if (durationUs == 0 && m.find()) {
                        durationUs = (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                                + Double.parseDouble(m.group(3))) * 1000000);
                    } else if (line.equals("progress=end") || line.startsWith("out_time_us=") && durationUs > 0 && !line.endsWith("N/A")) {
                        // the last frame starts before the end, so "end" counts as 100
                        int progress = line.equals("progress=end") ? 100
                                : (int) Math.max(0, Math.min(100, Long.parseLong(line.substring(12)) * 100 / durationUs));
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            main.post(() -> listener.onProgress(progress));
                        }
                    } else if (!line.contains("=")) {
                        error = line;
                    }
                }
                int code = process.waitFor();
                if (code == 0) {
                    main.post(() -> listener.onSuccess(out.getPath()));
                    return;
                }
                out.delete();
                error = "ffmpeg exit " + code + ": " + error;
            } catch (Exception e) {
                error = e.toString();
            }
            String msg = error;
            main.post(() -> listener.onFailed(msg));
        }).start();
    }
}
