/*
 * Shows the device's pictures or videos in a three-column grid and turns the user's choice into a
 * send or an edit. The launch extra "pos" sets the mode: 1 for picture transfer and 2 for video
 * transfer, both multi-select, and 3 for choosing a single video. Media loads in the background
 * into AlbumAdapter. Item clicks keep each entity's checked flag and the path list mSelList in
 * step, while mClickAll records what the select-all button does next. Confirming in modes 1 and 2
 * packs the paths into transferables, stores a send record and opens the QR send screen; mode 3
 * opens VideoFormatActivity with the chosen path.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.PicSelectUtil;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.Manager.SendRecordManager;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityPicVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicVideoActivity extends BaseAc<ActivityPicVideoBinding> {

    /**
     * Path of the single chosen video. It is set only in mode 3, and clickConfirm proceeds only
     * when it is non-empty.
     */
    private String mSelPath;
    /**
     * Paths checked in modes 1 and 2, each held at most once. setTitle creates it only in those
     * modes, so it stays null in mode 3, where select-all is hidden and item clicks take the
     * single-choice branch.
     */
    private List<String> mSelList;
    /**
     * True when the next tap on select-all should check every item, false when it should clear
     * them all. It starts true because nothing is checked yet.
     */
    private boolean mClickAll;
    private AlbumAdapter mAlbumAdapter;
    /**
     * Mode read from the "pos" extra; getData, setTitle, onItemClickCallback and clickConfirm all
     * branch on it.
     */
    private int mEnterType;
    /**
     * Position of the item currently checked in mode 3. It starts at 0, so the first click
     * unchecks item 0 before checking the clicked item.
     */
    private int mCurrentIndex;
    /**
     * Files of the send being prepared; sendPicOrVideo rebuilds it and addSendRecordData stores it
     * in the send record.
     */
    private List<ChildBean> mChildBeans;

    /**
     * The position passed here becomes mEnterType when initView reads it back, with 0 as the
     * default if the extra is absent.
     */
    public static void start(Context context, int pos) {
        Intent starter = IntentUtil.getIntent(context, PicVideoActivity.class);
        starter.putExtra("pos", pos);
        context.startActivity(starter);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        // The mode must be read before setTitle runs, because setTitle creates the adapter and the
        // mode's lists. For 0 or any other unlisted value, neither list is created.
        mEnterType = getIntent().getIntExtra("pos", 0);
        setTitle();
        mClickAll = true;
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Queries media off the main thread. Mode 1 asks PicSelectUtil for kind 1, and modes 2 and 3
     * ask for kind 2, matching the picture and video titles. Any other mode emits null, and accept
     * then shows the no-data view.
     */
    private void getData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = null;
                switch (mEnterType) {
                    case 1:
                        list = PicSelectUtil.getMedia(mContext, 1);
                        break;
                    case 2:
                    case 3:
                        list = PicSelectUtil.getMedia(mContext, 2);
                        break;
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (!ListUtil.isEmpty(list)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(list);
                } else {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }
                dismissDialog(500L);
            }
        });
    }

    /**
     * Builds the adapter and sets up the screen for the mode before any data arrives. isEditMode
     * is false for pictures and true for both video modes. Mode 3 hides select-all, relabels the
     * confirm button for download and gets no selection lists.
     */
    private void setTitle() {
        mAlbumAdapter = new AlbumAdapter();
        switch (mEnterType) {
            case 1:
                mAlbumAdapter.isEditMode = false;
                mDataBinding.tvTitle.setText(R.string.pic_transfer_text);
                mSelList = new ArrayList<>();
                mChildBeans = new ArrayList<>();
                break;
            case 2:
                mAlbumAdapter.isEditMode = true;
                mDataBinding.tvTitle.setText(R.string.video_transfer_text);
                mSelList = new ArrayList<>();
                mChildBeans = new ArrayList<>();
                break;
            case 3:
                mAlbumAdapter.isEditMode = true;
                mDataBinding.tvTitle.setText(R.string.choose_video_text);
                mDataBinding.tvSelectAll.setVisibility(View.GONE);
                mDataBinding.tvSend.setText(R.string.download_text);
                break;
        }
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        // Grid taps come back to this activity through onItemClickCallback.
        mAlbumAdapter.setOnItemClickListener(this);
    }

    /**
     * In modes 1 and 2 a tap toggles the tapped item and mirrors the change in mSelList; every
     * other mode falls to the single-choice branch.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (mEnterType) {
            case 1:
            case 2:
                if (mAlbumAdapter.getItem(position).isChecked()) {
                    mAlbumAdapter.getItem(position).setChecked(false);
                    mAlbumAdapter.notifyDataSetChanged();
                    // Removes every entry equal to the item's path, going through the iterator so
                    // that removal during the walk is allowed.
                    for (Iterator<String> iterator = mSelList.iterator(); iterator.hasNext(); ) {
                        String s = iterator.next();
                        if (mAlbumAdapter.getItem(position).getPath().equals(s)) {
                            iterator.remove();
                        }
                    }
                    // The label ends with the count: for example, two checked items give send_text
                    // followed by "2)".
                    mDataBinding.tvSend.setText(getString(R.string.send_text) + mSelList.size() + ")");
                    hasSelectAll();
                } else {
                    mAlbumAdapter.getItem(position).setChecked(true);
                    mAlbumAdapter.notifyDataSetChanged();
                    // The scan keeps a path from being added twice, for example when select-all
                    // has already added it.
                    boolean isExist = false;
                    for (String s : mSelList) {
                        if (mAlbumAdapter.getItem(position).getPath().equals(s)) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        mSelList.add(mAlbumAdapter.getItem(position).getPath());
                    }
                    mDataBinding.tvSend.setText(getString(R.string.send_text) + mSelList.size() + ")");

                    hasSelectAll();
                }
                break;
            default:
                // single choice: move the check mark to the clicked item
                mSelPath = mAlbumAdapter.getItem(position).getPath();
                mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
                mAlbumAdapter.getItem(position).setChecked(true);
                mCurrentIndex = position;
                mAlbumAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sets the select-all state from the adapter's data. If any item is unchecked, mClickAll
     * becomes true and the button is unselected, so the next tap selects all. Only when every item
     * is checked does the next tap clear them. An empty list leaves the button selected.
     */
    private void hasSelectAll() {
        boolean isSelectAll = false;
        for (SelectMediaEntity item : mAlbumAdapter.getData()) {
            if (!item.isChecked()) {
                isSelectAll = true;
            }
        }
        if (isSelectAll) {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are ignored before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.tvSend:
                clickConfirm();
                break;
            // Other views, tvSelectAll among them, are passed to super.onClick.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // mClickAll decides between selecting and clearing. Afterward every cell is redrawn
            // and the label shows the new count: select-all over 12 items shows 12, and clearing
            // shows 0.
            case R.id.tvSelectAll:
                if (!ListUtil.isEmpty(mAlbumAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelList.size() + ")");
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
        }
    }

    /**
     * Modes 1 and 2 need at least one checked path, and mode 3 needs a chosen path; otherwise the
     * no-choice toast appears.
     */
    private void clickConfirm() {
        switch (mEnterType) {
            case 1:
            case 2:
                if (!ListUtil.isEmpty(mSelList)) {
                    sendPicOrVideo();
                } else {
                    ToastUtils.showShort(R.string.no_choose_tips);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(mSelPath)) {
                    editVideo2Format();
                } else {
                    ToastUtils.showShort(R.string.no_choose_tips);
                }
                break;
        }
    }

    /**
     * Saves the prepared send to the history. The lengths of all its files are summed, the type
     * copies mode 1 or 2, and the description joins the file count, the file_size_text string and
     * the total from byte2FitMemorySize with zero decimals. Nothing is saved when mChildBeans is
     * empty.
     */
    private void addSendRecordData() {
        if (!ListUtil.isEmpty(mChildBeans)) {
            long size = 0;
            for (ChildBean bean : mChildBeans) {
                size += FileUtils.getLength(bean.getPath());
            }
            SendBean sendBean = new SendBean();
            switch (mEnterType) {
                case 1:
                    sendBean.setType(1);
                    break;
                case 2:
                    sendBean.setType(2);
                    break;
            }
            // The record's time is the current clock, formatted as year/month/day hour:minute.
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(size, 0));
            sendBean.setBeans(mChildBeans);
            new SendRecordManager().add(sendBean);
        }
    }

    /**
     * Order matters here. mChildBeans is cleared and refilled before addSendRecordData reads it,
     * and the transferables are handed to the shared TransferableSendManager before
     * FileSendShowQrActivity starts.
     */
    private void sendPicOrVideo() {
        mChildBeans.clear();
        FileInfo info = null;
        List<Transferable> transferList = new ArrayList<>();
        for (String path : mSelList) {
            switch (mEnterType) {
                case 1:
                    // Each file is described by its name, a file URI string, its media type and
                    // its length in bytes.
                    info = new FileInfo(FileUtils.getFileName(path), UriUtils.file2Uri(FileUtils.getFileByPath(path)).toString(), FileType.IMAGE, FileUtils.getLength(path));
                    break;
                case 2:
                    info = new FileInfo(FileUtils.getFileName(path), UriUtils.file2Uri(FileUtils.getFileByPath(path)).toString(), FileType.VIDEO, FileUtils.getLength(path));
                    break;
            }
            transferList.add(info);
            mChildBeans.add(new ChildBean(path));
        }
        addSendRecordData();
        TransferableSendManager.getInstance().setTransferables(transferList);
        startActivity(FileSendShowQrActivity.class);
    }

    private void editVideo2Format() {
        VideoFormatActivity.start(mContext, mSelPath);
    }

    /**
     * Clears the list first so that paths checked one by one are not added twice, then checks
     * every item and adds its path; the next tap will clear.
     */
    private void selectAllFile() {
        mClickAll = false;
        mSelList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (SelectMediaEntity item : mAlbumAdapter.getData()) {
            item.setChecked(true);
            mSelList.add(item.getPath());
        }
    }

    /**
     * Unchecks every item and empties the path list, so the next tap selects everything again.
     */
    private void unSelectAllFile() {
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (SelectMediaEntity item : mAlbumAdapter.getData()) {
            item.setChecked(false);
        }
    }


}
