/*
 * Lists the files kept in a videoRecord folder, newest first, and lets the user open one or mark
 * several and delete them. getFormatData fills the adapter from storage on start and again after
 * each deletion. Edit mode is shared state: the adapter's isEditMode flag, each FolderBean's
 * selected flag and mSelectAll, which decides what the next select-all tap does. clickEdit enters
 * the mode, and clickCancelEdit leaves it and clears every mark. Item taps either toggle a mark or
 * open the file, depending on the mode.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.adapter.FormatRecordAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityChangeRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class ChangeRecordActivity extends BaseAc<ActivityChangeRecordBinding> {

    private FormatRecordAdapter mFormatRecordAdapter;
    /**
     * True means the next select-all tap marks every record and false means it clears them;
     * hasSelectAll keeps it in step after single-item taps.
     */
    private boolean mSelectAll;

    @Override
    public int onCreate() {
        return R.layout.activity_change_record;
    }

    @Override
    public void initView() {
        // Starts true so that the first select-all tap marks everything.
        mSelectAll = true;
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mFormatRecordAdapter = new FormatRecordAdapter();
        mDataBinding.rvList.setAdapter(mFormatRecordAdapter);
        mFormatRecordAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getFormatData();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvCancel:
                clickCancelEdit();
                break;
            case R.id.ivEdit:
                // Edit mode needs at least one record, so an empty list only shows a hint.
                if (ListUtil.isEmpty(mFormatRecordAdapter.getData())) {
                    ToastUtils.showShort(R.string.no_data_modify_hint);
                    return;
                }
                clickEdit();
                break;
            case R.id.tvSelectAll:
                selectAll();
                break;
            case R.id.tvDelete:
                // The confirm dialog appears only when at least one record is marked, and deletion
                // runs from its confirm callback.
                if (hasSelect()) {
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_title), getString(R.string.delete_tips), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteSelFile();
                        }
                    }).show();
                } else {
                    ToastUtils.showShort(getString(R.string.please_first_choose_hint));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Swaps the edit icon for cancel, shows the bottom bar, and redraws every row so the rows can
     * show their selection state.
     */
    private void clickEdit() {
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
        mFormatRecordAdapter.isEditMode = true;
        mFormatRecordAdapter.notifyDataSetChanged();
    }

    private void selectAll() {
        if (mSelectAll) {
            clickSelectAll();
        } else {
            unSelectAll();
        }
    }

    /**
     * Marks every record, flips mSelectAll so the next tap clears them, and highlights the button.
     */
    private void clickSelectAll() {
        mSelectAll = false;
        for (FolderBean item : mFormatRecordAdapter.getData()) {
            if (!item.isSelected()) {
                item.setSelected(true);
            }
        }
        mDataBinding.tvSelectAll.setSelected(true);
        mFormatRecordAdapter.notifyDataSetChanged();
    }

    private void unSelectAll() {
        mSelectAll = true;
        for (FolderBean item : mFormatRecordAdapter.getData()) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        mDataBinding.tvSelectAll.setSelected(false);
        mFormatRecordAdapter.notifyDataSetChanged();
    }

    /**
     * unSelectAll runs before edit mode is switched off, so the next edit session starts with
     * nothing marked and the toggle reset to select.
     */
    private void clickCancelEdit() {
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        unSelectAll();
        mFormatRecordAdapter.isEditMode = false;
        mFormatRecordAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap toggles that record's mark and rechecks the select-all state;
        // otherwise the file is opened through IntentUtil.openDoc.
        if (mFormatRecordAdapter.isEditMode) {
            mFormatRecordAdapter.getItem(position).setSelected(!mFormatRecordAdapter.getItem(position).isSelected());
            mFormatRecordAdapter.notifyDataSetChanged();
            hasSelectAll();
        } else {
            IntentUtil.openDoc(mContext, mFormatRecordAdapter.getItem(position).getPath());
        }
    }

    /**
     * Deletes each marked file from storage, then reloads from the folder so the list holds only
     * files still present, and finally leaves edit mode.
     */
    private void deleteSelFile() {
        for (FolderBean item : mFormatRecordAdapter.getData()) {
            if (item.isSelected()) {
                FileUtils.delete(item.getPath());
            }
        }
        getFormatData();
        clickCancelEdit();
    }

    /**
     * Returns true at the first marked record, and false for an empty list.
     */
    private boolean hasSelect() {
        for (FolderBean item : mFormatRecordAdapter.getData()) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With 3 records and 2 marked, hasUnSelect is true, so mSelectAll becomes true and the button
     * is unhighlighted; marking the third sets both the other way.
     */
    private void hasSelectAll() {
        boolean hasUnSelect = false;
        for (FolderBean item : mFormatRecordAdapter.getData()) {
            if (!item.isSelected()) {
                hasUnSelect = true;
            }
        }
        if (hasUnSelect) {
            mSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    /**
     * Reads the videoRecord folder under PathUtils.getFilesPathExternalFirst(), creating it if
     * absent, and wraps each file path in a FolderBean.
     */
    private void getFormatData() {
        if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/videoRecord"))) {
            // The listing is not recursive and is sorted by lastModified from oldest to newest, so
            // the reverse below puts the newest file on top.
            List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/videoRecord"), false, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
            if (!ListUtil.isEmpty(files)) {
                List<FolderBean> list = new ArrayList<>();
                for (File file : files) {
                    list.add(new FolderBean(file.getPath()));
                }
                // newest records first
                Collections.reverse(list);
                mFormatRecordAdapter.setList(list);
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNotData.setVisibility(View.GONE);
            } else {
                // When no files are found, the adapter is given null and the empty-state view
                // replaces the list.
                mFormatRecordAdapter.setList(null);
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            }
        }
        // This runs even when the folder can't be created, and the list is then left as it was.
        mFormatRecordAdapter.notifyDataSetChanged();
    }
}
