/*
 * Screen for converting one video, opened through start() with a file path. The video loops in an
 * embedded player while the user picks a name, target format, resolution, bitrate and frame rate
 * in dialogs. Each choice is kept as its displayed label in an mSel* field. startConvert checks
 * these labels and maps them to a size scale, a bitrate and a file suffix. compressVideo runs the
 * editor and shows progress, then saveVideo copies the result into the app's record folder under
 * the chosen name and closes this screen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.ve.VideoEditor;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.FormatDialog;
import flc.ast.dialog.FormatIngDialog;
import flc.ast.dialog.RenameStyleDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Also acts as the player's callback. Only onPlayError does anything; the other callbacks are left
 * empty.
 */
public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> implements VideoAllCallBack {

    /**
     * Progress sheet shown during conversion. It is created once in initView and reused for every
     * run.
     */
    private FormatIngDialog mFormatIngDialog;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * The mSel* fields hold the exact labels shown on screen, because getResolutionScale,
     * getBitrate and getFormat compare these strings directly.
     */
    private String mSelFormat = "";
    private String mNewName = "";
    private String mSelResolution = "";
    private String mSelBitrate = "";
    private String mSelFrameRate = "";
    private String mVideoPath;

    /**
     * Source bitrate read in initView. It stays 0 when the metadata can't be read, and getBitrate
     * scales from it.
     */
    private int mOriVideoBitrate;

    @Override
    public int onCreate() {

        // Layout id handed to the base class, which inflates it into mDataBinding.
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        getStartEvent5(mDataBinding.rlContainer5);
        // The path comes from the extra that start() puts in the intent.
        mVideoPath = getIntent().getStringExtra("path");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // The metadata bitrate is a string. A missing value or a non-number throws a
            // RuntimeException, which the catch below handles.
            mOriVideoBitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (RuntimeException e) {
            // An unreadable source or bitrate leaves 0, so no bitrate is passed to the conversion.
        } finally {
            // The release is guarded separately so that a failure while releasing can't escape
            // initView.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // The default target format is the source's own extension, so converting without picking a
        // format keeps the container type.
        mSelFormat = FileUtils.getFileExtension(mVideoPath);
        mNewName = FileUtils.getFileNameNoExtension(mVideoPath);
        mDataBinding.tvName.setText(mNewName);
        // Resolution, bitrate and frame rate start on their "recommended" labels. These same
        // strings are matched again in getResolutionScale and getBitrate.
        mSelResolution = getString(R.string.p_recommend);
        mDataBinding.tvResolute.setText(mSelResolution);
        mSelBitrate = getString(R.string.kbps_recommend);
        mDataBinding.tvCodeRate.setText(mSelBitrate);
        mSelFrameRate = getString(R.string.fps_recommend);
        mDataBinding.tvFrameRate.setText(mSelFrameRate);

        mDataBinding.tvBack.setOnClickListener(this);
        mFormatIngDialog = new FormatIngDialog(mContext);

        mVideoPlayer = mDataBinding.videoPlayer;
        mVideoPlayer.setUp(mVideoPath, true, null, "");
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.startPlayLogic();
        // Looping keeps the preview running for as long as the user edits the settings.
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.tvFormat.setText(FileUtils.getFileExtension(mVideoPath));
        mDataBinding.tvResolute.setSelected(true);
        mDataBinding.tvCodeRate.setSelected(true);
        mDataBinding.tvFormat.setSelected(true);

        mDataBinding.tvFormat.setOnClickListener(this);
        mDataBinding.tvResolute.setOnClickListener(this);
        mDataBinding.tvCodeRate.setOnClickListener(this);
        mDataBinding.tvFrameRate.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        mDataBinding.tvName.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped, so a double tap can't open two dialogs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvName:
                showRenameDialog();
                break;
            case R.id.tvResolute:
                showResolutionDialog();
                break;
            case R.id.tvCodeRate:
                showCodeDialog();
                break;
            case R.id.tvFormat:
                showFormatDialog();
                break;
            case R.id.tvFrameRate:
                showFrameDialog();
                break;
            // The start button has no case here, so it reaches super.onClick. Its action lives in
            // onClickCallback.
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvStart) {
            startConvert();
        }
    }

    private void showRenameDialog() {
        RenameStyleDialog dialog = new RenameStyleDialog(mContext);
        // The suffix follows the currently selected format. Changing the format first changes the
        // extension the rename dialog shows.
        dialog.suffix = "." + mSelFormat;
        dialog.setListener(new RenameStyleDialog.RenameListener() {
            @Override
            public void rename(String content) {
                // Only the field and the label change here. startConvert reads the name back from
                // the label anyway.
                mNewName = content;
                mDataBinding.tvName.setText(content);
            }
        });
        dialog.show();
    }

    private void showResolutionDialog() {
        FormatDialog dialog = new FormatDialog(mContext);
        dialog.setType("分辨率");
        // The current label is passed in so the dialog can mark it as the current choice. The
        // listener updates both the label and the field.
        dialog.selContent = mSelResolution;
        dialog.setListener(new FormatDialog.FormatListener() {
            @Override
            public void onFormatSelected(String selValue) {
                mDataBinding.tvResolute.setText(selValue);
                mSelResolution = selValue;
            }
        });
        dialog.show();
    }

    private void showCodeDialog() {
        FormatDialog dialog = new FormatDialog(mContext);
        dialog.setType("码率");
        dialog.selContent = mSelBitrate;
        dialog.setListener(new FormatDialog.FormatListener() {
            @Override
            public void onFormatSelected(String selValue) {
                mDataBinding.tvCodeRate.setText(selValue);
                mSelBitrate = selValue;
            }
        });
        dialog.show();
    }

    private void showFormatDialog() {
        FormatDialog dialog = new FormatDialog(mContext);
        dialog.setType("目标格式");
        dialog.selContent = mSelFormat;
        dialog.setListener(new FormatDialog.FormatListener() {
            @Override
            public void onFormatSelected(String selValue) {
                mDataBinding.tvFormat.setText(selValue);
                mSelFormat = selValue;
            }
        });
        dialog.show();
    }

    private void showFrameDialog() {
        FormatDialog dialog = new FormatDialog(mContext);
        dialog.setType("帧率");
        dialog.selContent = mSelFrameRate;
        dialog.setListener(new FormatDialog.FormatListener() {
            @Override
            public void onFormatSelected(String selValue) {
                mDataBinding.tvFrameRate.setText(selValue);
                mSelFrameRate = selValue;
            }
        });
        dialog.show();
    }

    private void startConvert() {
        // The name is taken from the label and trimmed, so a name of only spaces counts as empty.
        mNewName = mDataBinding.tvName.getText().toString().trim();
        if (TextUtils.isEmpty(mNewName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        if (TextUtils.isEmpty(mSelResolution)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
            return;
        }
        if (TextUtils.isEmpty(mSelFrameRate)) {
            ToastUtils.showShort(R.string.please_sel_zl);
            return;
        }
        if (TextUtils.isEmpty(mSelBitrate)) {
            ToastUtils.showShort(R.string.please_sel_ml);
            return;
        }
        // Disabling the button stops a second conversion from starting while one is running. The
        // button is enabled again on failure, on success and after saving.
        mDataBinding.tvStart.setEnabled(false);
        compressVideo(getResolutionScale(), getBitrate(), getFormat());
    }

    /**
     * Maps the resolution label to a factor applied to the player view's size. "2k" and any label
     * not listed give 1.0. For example, "720P" on a 1080×608 view gives 1080×0.6 = 648 by 608×0.6
     * = 364.8, which becomes 364.
     */
    private float getResolutionScale() {
        float scale = 1.0f;
        if (mSelResolution.equals("2k")) {
            scale = 1.0f;
        } else if (mSelResolution.equals(getString(R.string.p_recommend))) {
            scale = 0.8f;
        } else if (mSelResolution.equals("720P")) {
            scale = 0.6f;
        } else if (mSelResolution.equals("540P")) {
            scale = 0.5f;
        } else if (mSelResolution.equals("480P")) {
            scale = 0.4f;
        }
        return scale;
    }

    /**
     * Bitrate is a fraction of the source bitrate, not the kbps number in the label. With a source
     * of 10,000,000 and "5000kbps", the result is 10,000,000 × 0.8 = 8,000,000. A label not listed
     * keeps the full source rate. A source bitrate of 0 always gives 0.
     */
    private int getBitrate() {
        float scale = 1f;
        if (mSelBitrate.equals("250kbps")) {
            scale = 0.4f;
        } else if (mSelBitrate.equals(getString(R.string.kbps_recommend))) {
            scale = 0.6f;
        } else if (mSelBitrate.equals("5000kbps")) {
            scale = 0.8f;
        } else if (mSelBitrate.equals("8000kbps")) {
            scale = 1f;
        }
        return (int) (mOriVideoBitrate * scale);
    }

    /**
     * The AVI choice is matched against a string resource, not a literal. An unmatched label falls
     * back to the MP4 suffix.
     */
    private String getFormat() {
        String format = VideoFormat.MP4.getSuffix();
        if (mSelFormat.equals("mp4")) {
            format = VideoFormat.MP4.getSuffix();
        } else if (mSelFormat.equals(getString(R.string.avi_recommend))) {
            format = VideoFormat.AVI.getSuffix();
        } else if (mSelFormat.equals("mkv")) {
            format = VideoFormat.MKV.getSuffix();
        } else if (mSelFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP.getSuffix();
        } else if (mSelFormat.equals("mov")) {
            format = VideoFormat.MOV.getSuffix();
        }
        return format;
    }

    private void compressVideo(float scale, int bitrate, String format) {
        // The flag is reset for each run and set to true before every dismiss, both on a
        // successful save, on failure and in onDestroy.
        mFormatIngDialog.hasSuccess = false;
        // The sheet is reset to 0% on every run, because the same dialog instance is reused.
        mFormatIngDialog.show();
        mFormatIngDialog.mSbProgress.setMax(100);
        mFormatIngDialog.mSbProgress.setProgress(0);
        mFormatIngDialog.tvProgress.setText("0%");
        // Target size is the player view's size scaled by the chosen resolution
        int width = (int) (mDataBinding.videoPlayer.getWidth() * scale);
        int height = (int) (mDataBinding.videoPlayer.getHeight() * scale);
        ((EpVideoEditor) VideoEditor.editor).compress(mVideoPath, width, height, bitrate, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                // The progress value is written straight to the seek bar, whose maximum was set to
                // 100 above.
                mFormatIngDialog.mSbProgress.setProgress(progress);
                mFormatIngDialog.tvProgress.setText(progress + "%");
            }

            @Override
            public void onFailed(String s) {
                // On failure, the progress sheet is closed and the start button restored. Nothing is saved.
                dismissDialog();
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.dismiss();
                mDataBinding.tvStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onSuccess(String s) {
                // The format captured by compressVideo is passed on, so the saved file gets the
                // suffix chosen when the run started.
                dismissDialog();
                mDataBinding.tvStart.setEnabled(true);
                // The path s is the editor's output. saveVideo copies it and leaves this file
                // where it is.
                saveVideo(s, format);
            }
        });
    }

    private void saveVideo(String inputPath, String format) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // A new path is generated in the record folder with the chosen suffix.
                String outPutPath = FileUtil.generateFilePath("/videoRecord", format);
                File sourceFile = FileUtils.getFileByPath(inputPath);
                File targetFile = FileUtils.getFileByPath(outPutPath);
                // When the source file can't be resolved, the copy is skipped, but the generated
                // path is still emitted and accept runs as on success.
                if (sourceFile != null) {
                    FileUtils.copy(sourceFile, targetFile);
                }
                // The emitted path is handed to accept, which finishes the run.
                emitter.onNext(outPutPath);
            }

            @Override
            public void accept(String outputPath) {
                mFormatIngDialog.hasSuccess = true;
                mFormatIngDialog.dismiss();
                // The new file name is the user's name plus the suffix, such as "clip" plus the
                // MP4 suffix.
                String fileName = mNewName + format;
                // Rename the saved copy to the name the user entered. An existing file is never
                // overwritten. In that case the copy keeps its generated name.
                FileUtils.rename(outputPath, fileName);
                mDataBinding.tvStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_suc);

                // Every PicVideoActivity in the stack is closed with no animation. Together with
                // onBackPressed below, this leaves both screens after a successful conversion.
                for (Activity activity : ActivityUtils.getActivityList()) {

                    if (activity.getClass().equals(PicVideoActivity.class)) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is paused before release, and the progress sheet is dismissed so it doesn't
        // outlive the activity.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
        mFormatIngDialog.hasSuccess = true;
        mFormatIngDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground, and onResume continues it.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: playback paused in onPause goes on where it stopped. On the first
        // resume, initView has already started it.
        mVideoPlayer.onVideoResume();
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // The only player callback with an effect: a playback error shows a toast, while the
        // screen stays open.
        ToastUtils.showShort(R.string.link_error_hint);
    }

    /**
     * Entry point for this screen. The path extra is the only input that initView reads from the
     * intent.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, VideoFormatActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
