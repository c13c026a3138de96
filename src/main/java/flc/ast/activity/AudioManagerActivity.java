/*
 * Browses the device's audio and deletes the ones the user selects. In normal mode a tap passes
 * the item's path to IntentUtil.openDoc. ivEdit switches on edit mode and shows the bottom bar,
 * and taps then toggle selection, tracked as content Uri strings in mSelAudioList. On Android R
 * and later, deletion goes through a MediaStore delete request that the user confirms in a system
 * dialog, with the outcome arriving in onActivityResult. Older versions show an in-app confirm and
 * delete each Uri with the ContentResolver. After a successful delete, cancelManager resets edit
 * state and getData reloads the list.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter1;
import flc.ast.databinding.ActivityAudioManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 音频管理
 */
public class AudioManagerActivity extends BaseAc<ActivityAudioManagerBinding> {

    private AudioAdapter1 mAudioAdapter;
    /**
     * True means the next select-all tap selects every item; false means it clears them.
     */
    private boolean mClickAll;
    /**
     * Holds content Uri strings rather than paths because deletion parses them back into Uris for
     * MediaStore and the ContentResolver.
     */
    private List<String> mSelAudioList;


    /**
     * Matched in onActivityResult to recognise the result of the system delete confirmation.
     */
    public final int REQUEST_CODE_DELETE_AUDIO = 1000;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mClickAll = true;
        mSelAudioList = new ArrayList<>();
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mAudioAdapter = new AudioAdapter1();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mAudioAdapter);
        // The screen opens in browse mode, where taps open files instead of selecting them.
        mAudioAdapter.isEditMode = false;
        mAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivEdit:
                clickManager();
                break;
            case R.id.tvSelectAll:
                if (!ListUtil.isEmpty(mAudioAdapter.getData())) {
                    // selectAllFile and unSelectAllFile each flip mClickAll themselves.
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mAudioAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            case R.id.tvCancel:
                cancelManager();
                break;
            case R.id.tvDelete:
                // Deleting needs at least one selected item; otherwise only a hint is shown.
                if (!ListUtil.isEmpty(mSelAudioList)) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.please_first_choose_hint);
                }
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void accept(List<AudioBean> list) {
                // A null or empty result hides the list and shows the no-data view.
                if (list != null && list.size() != 0) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
                if (mAudioAdapter != null) mAudioAdapter.setNewInstance(list);
                dismissDialog(500L);
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The same tap toggles selection in edit mode and opens the file otherwise.
        if (mAudioAdapter.isEditMode) {
            mAudioAdapter.getItem(position).setSelected(!mAudioAdapter.getItem(position).isSelected());
            if (ListUtil.isEmpty(mSelAudioList)) {
                mSelAudioList.add(mAudioAdapter.getItem(position).getUri());
            } else {
                // Every entry is checked. A Uri already present is removed, and an absent one is
                // added, keeping the list equal to the flagged items.
                boolean isExist = false;
                for (String s : mSelAudioList) {
                    if (mAudioAdapter.getItem(position).getUri().equals(s)) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    mSelAudioList.remove(mAudioAdapter.getItem(position).getUri());
                } else {
                    mSelAudioList.add(mAudioAdapter.getItem(position).getUri());
                }
            }
            // Recomputed so that selecting the last item by hand also sets the select-all button.
            hasSelectAllFile();
            mAudioAdapter.notifyDataSetChanged();
        } else {
            IntentUtil.openDoc(AudioManagerActivity.this, mAudioAdapter.getItem(position).getPath());
        }
    }


    /**
     * 选择所有文件
     */
    private void selectAllFile() {
        mClickAll = false;
        // Clearing before re-adding every Uri keeps the list free of duplicates.
        mSelAudioList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (AudioBean fileBean : mAudioAdapter.getData()) {
            fileBean.setSelected(true);
            mSelAudioList.add(fileBean.getUri());
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * 取消选择所有文件
     */
    private void unSelectAllFile() {
        mSelAudioList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (AudioBean fileBean : mAudioAdapter.getData()) {
            fileBean.setSelected(false);
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * 是否选择了所有文件
     */
    private void hasSelectAllFile() {
        // An empty list has no unselected item, so it is treated as fully selected.
        boolean isUnSelect = false;
        for (AudioBean fileBean : mAudioAdapter.getData()) {
            if (!fileBean.isSelected()) {
                isUnSelect = true;
            }
        }
        if (isUnSelect) {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }


    /**
     * 点击管理
     */
    private void clickManager() {
        // Edit mode is entered only when there is data to act on.
        if (!ListUtil.isEmpty(mAudioAdapter.getData())) {
            mDataBinding.ivEdit.setVisibility(View.GONE);
            mDataBinding.tvCancel.setVisibility(View.VISIBLE);
            mAudioAdapter.isEditMode = true;
            mAudioAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(R.string.no_data_modify_hint);
        }
    }


    /**
     * 取消管理
     */
    private void cancelManager() {
        // This leaves edit mode and resets every piece of selection state: the Uri list, the
        // button, mClickAll and each item's flag. It also runs after a successful delete, before
        // the reload.
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mAudioAdapter.isEditMode = false;
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        mSelAudioList.clear();
        mDataBinding.tvSelectAll.setSelected(false);
        mClickAll = true;
        if (!ListUtil.isEmpty(mAudioAdapter.getData())) {
            for (AudioBean audioBean : mAudioAdapter.getData()) {
                audioBean.setSelected(false);
            }
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    /**
     * 点击删除展示弹窗
     */
    private void showDeleteDialog() {
        // This forwards straight to deleteAudio, which chooses the confirmation step by Android
        // version.
        deleteAudio();
    }

    /**
     * 删除音频
     */
    private void deleteAudio() {
        // From Android R, MediaStore.createDeleteRequest builds a PendingIntent whose system
        // dialog asks the user to approve deleting the listed media.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> deleteList = new ArrayList<>();
            for (int i = 0; i < mSelAudioList.size(); i++) {
                // Each stored string is parsed back into the Uri it came from.
                deleteList.add(Uri.parse(mSelAudioList.get(i)));
            }
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), deleteList);
            try {
                // The user's choice returns to onActivityResult under REQUEST_CODE_DELETE_AUDIO.
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_AUDIO, null, 0, 0, 0);

            } catch (IntentSender.SendIntentException e) {

            }
        } else {
            // Below Android R, an in-app confirm dialog stands in for the system request.
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_tip), getString(R.string.delete_tips), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    for (int i = 0; i < mSelAudioList.size(); i++) {
                        // Passing no selection deletes exactly the row the Uri identifies.
                        mContext.getContentResolver().delete(Uri.parse(mSelAudioList.get(i)), null, null);
                    }
                    ToastUtils.showShort(R.string.delete_success_tips);
                    // Edit state is reset before the reload, so no stale selection survives into
                    // the new data.
                    cancelManager();
                    getData();
                }
            }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes pass through super only.
        if (requestCode == REQUEST_CODE_DELETE_AUDIO) {
            // RESULT_OK means the user approved the system delete dialog.
            if (resultCode == RESULT_OK) {
                ToastUtils.showShort(R.string.delete_success_tips);
                cancelManager();
                getData();
            } else {
                // On cancel, edit mode and the current selection are kept, so the user can try
                // again.
                ToastUtils.showShort(R.string.cancel_delete_tips);
            }
        }
    }
}
