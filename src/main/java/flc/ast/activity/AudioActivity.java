/*
 * Lists the device's audio files so the user can pick some to send. MediaLoader fills the adapter,
 * and the list stays in selection mode. Each tap flips an item's selected flag and adds or removes
 * its path in mSelAudioList, so the flags and the list stay in step. On send, the chosen paths
 * become FileInfo transferables handed to TransferableSendManager, a send record is saved through
 * SendRecordManager, and FileSendShowQrActivity is started.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.Manager.SendRecordManager;
import flc.ast.adapter.AudioAdapter1;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 选择音频发送页面
 */
public class AudioActivity extends BaseAc<ActivityAudioBinding> {

    private AudioAdapter1 mAudioAdapter;
    /**
     * True means the next tap on select-all selects every item; false means it clears them. It
     * starts true because nothing is selected at first.
     */
    private boolean mSelectAll;
    /**
     * File paths of the selected items, in tap order. Its size drives the count on the send button
     * and its entries drive the transfer list.
     */
    private List<String> mSelAudioList;
    /**
     * Rebuilt from mSelAudioList on every send and stored in the send record.
     */
    private List<ChildBean> mChildBeans;//发送需要

    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mChildBeans = new ArrayList<>();
        mSelectAll = true;
        mSelAudioList = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioAdapter1();
        // Edit mode is switched on here and never switched off on this screen.
        mAudioAdapter.isEditMode = true;
        mDataBinding.rvList.setAdapter(mAudioAdapter);

        mDataBinding.tvTitle.setOnClickListener(this);
        mAudioAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // tvSend has no case in onClick, so its click reaches this method through the default
            // branch there.
            case R.id.tvSend:
                if (!ListUtil.isEmpty(mSelAudioList)) {
                    // Cleared because this Activity stays in the back stack after the QR screen
                    // opens. A second send would otherwise carry the first send's entries into its
                    // record.
                    mChildBeans.clear();
                    ArrayList<Transferable> transferables = new ArrayList<>();
                    for (String audio : mSelAudioList) {
                        // Each path yields its file name, a file Uri string, the AUDIO type and
                        // its length in bytes. For example, /x/a.mp3 gives the name a.mp3.
                        transferables.add(new FileInfo(FileUtils.getFileName(audio), UriUtils.file2Uri(FileUtils.getFileByPath(audio)).toString(), FileType.AUDIO, FileUtils.getLength(audio)));
                        mChildBeans.add(new ChildBean(audio));
                    }
                    // The record is written before the transfer list is set and the QR screen
                    // starts, so it exists even if no transfer ever completes.
                    addSendRecordData();
                    TransferableSendManager.getInstance().setTransferables(transferables);
                    startActivity(FileSendShowQrActivity.class);
                } else {
                    ToastUtils.showShort(R.string.please_first_choose_hint);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.tvSelectAll:
                if (!ListUtil.isEmpty(mAudioAdapter.getData())) {
                    // The flag is flipped before the call, so alternate taps select all and then
                    // clear all.
                    if (mSelectAll) {
                        mSelectAll = false;
                        selectAllOrNotAudio(true);
                    } else {
                        mSelectAll = true;
                        selectAllOrNotAudio(false);
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void initData() {
        getAudioData();
    }

    /**
     * 获取音频数据
     */
    private void getAudioData() {
        // The loading dialog stays up until accept receives the list.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {

            @Override
            public void accept(List<AudioBean> audioBeans) {
                dismissDialog();
                // A null or empty result hides the list and shows the no-data text instead.
                if (audioBeans != null && audioBeans.size() != 0) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setText(R.string.no_data);
                }
                if (mAudioAdapter != null) mAudioAdapter.setNewInstance(audioBeans);
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                // The single list emitted here is what accept later receives.
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selected flag is toggled first, and the path list is then updated to match it.
        mAudioAdapter.getItem(position).setSelected(!mAudioAdapter.getItem(position).isSelected());
        if (ListUtil.isEmpty(mSelAudioList)) {
            mSelAudioList.add(mAudioAdapter.getItem(position).getPath());
        } else {
            // The loop checks every entry without stopping early. A path already present is
            // removed, and an absent one is added.
            boolean isExist = false;
            for (String s : mSelAudioList) {
                if (mAudioAdapter.getItem(position).getPath().equals(s)) {
                    isExist = true;
                }
            }
            if (isExist) {
                mSelAudioList.remove(mAudioAdapter.getItem(position).getPath());
            } else {
                mSelAudioList.add(mAudioAdapter.getItem(position).getPath());
            }
        }
        // Select-all state is recomputed after each toggle, so selecting the last unselected item
        // by hand lights the button.
        hasSelectAllFile();
        // The label is the hint text followed by the count and ")". With 3 items selected, it ends
        // in "3)".
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelAudioList.size() + ")");
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * 是否选择了所有文件
     */
    private void hasSelectAllFile() {
        // With an empty list no item is unselected, so this case counts as all selected.
        boolean isUnSelect = false;
        for (AudioBean fileBean : mAudioAdapter.getData()) {
            if (!fileBean.isSelected()) {
                isUnSelect = true;
            }
        }
        // If any item is unselected, the next select-all tap must select everything. Only when all
        // are selected will it clear them.
        if (isUnSelect) {
            mSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }


    /**
     * 是否全选或全不选
     *
     * @param isAll
     */
    private void selectAllOrNotAudio(boolean isAll) {
        // The list is cleared first so the select branch can re-add every path without duplicating
        // ones picked earlier. The clear branch leaves it empty.
        mSelAudioList.clear();
        if (isAll) {
            for (AudioBean fileBean : mAudioAdapter.getData()) {
                if (!fileBean.isSelected()) {
                    fileBean.setSelected(true);
                }
                mSelAudioList.add(fileBean.getPath());
            }
            mDataBinding.tvSelectAll.setSelected(true);
        } else {
            for (AudioBean fileBean : mAudioAdapter.getData()) {
                if (fileBean.isSelected()) {
                    fileBean.setSelected(false);
                }
            }
            mDataBinding.tvSelectAll.setSelected(false);
        }
        mAudioAdapter.notifyDataSetChanged();
        // Selecting all of 5 items sets the label count to 5.
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelAudioList.size() + ")");
    }

    /**
     * 添加发送记录数据
     */
    private void addSendRecordData() {
        // With nothing selected, no record is saved.
        if (!ListUtil.isEmpty(mChildBeans)) {
            long childSize = 0;
            for (ChildBean childBean : mChildBeans) {
                // This is the combined byte length of all chosen files.
                childSize = childSize + FileUtils.getLength(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            // 3：音频
            sendBean.setType(3);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            // The description is the file count, the file_size_text string, then the size rounded
            // to 0 decimals. For example, 2 files totalling 3,145,728 bytes end in 3MB.
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(childSize, 0));
            sendBean.setBeans(mChildBeans);
            new SendRecordManager().add(sendBean);
        }
    }


}
