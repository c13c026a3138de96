/*
 * Lists the APK export records held by AeExporter and lets the user install or delete one of them.
 * A tap stores one record in the adapter's selectedInfo, and Install and Delete act only on that
 * record. cancelEdit clears the selection and leaves edit mode. Deletion first asks for
 * confirmation in a dialog, then removes the export and reloads the list from AeExporter.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkRecordAdapter;
import flc.ast.databinding.ActivityOutPutRecordBinding;

import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;

public class OutPutRecordActivity extends BaseAc<ActivityOutPutRecordBinding> {

    private ApkRecordAdapter mAppAdapter;
    private int mCurrentIndex;

    @Override
    public int onCreate() {
        return R.layout.activity_out_put_record;
    }

    @Override
    public void initView() {
        mCurrentIndex = 0;
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvInstall.setOnClickListener(this);
        mAppAdapter = new ApkRecordAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mAppAdapter);
        mAppAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Runs at startup and again after each deletion, so the list always reflects AeExporter's
        // current export records.
        List<AeExportInfo> exportInfos = AeExporter.getInstance().getExportInfos();
        if (!ListUtil.isEmpty(exportInfos)) {
            mDataBinding.tvNotData.setVisibility(View.GONE);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mAppAdapter.setList(exportInfos);
        } else {
            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            mDataBinding.rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivEdit:
                clickEdit();
                break;
            case R.id.tvCancel:
                cancelEdit();
                break;
            case R.id.tvDelete:
                // Delete and Install do nothing until a record has been tapped and stored as
                // selectedInfo.
                AeExportInfo delInfo = mAppAdapter.selectedInfo;
                if (delInfo != null) {
                    showDelDialog(delInfo);
                }
                break;
            case R.id.tvInstall:
                AeExportInfo installInfo = mAppAdapter.selectedInfo;
                if (installInfo != null) {
                    startActivity(IntentUtils.getInstallAppIntent(installInfo.exportFilePath));
                    // After the installer intent is launched, edit mode is left and the selection
                    // is cleared.
                    cancelEdit();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void cancelEdit() {
        mAppAdapter.isEditMode = false;
        mAppAdapter.selectedInfo = null;
        mAppAdapter.notifyDataSetChanged();
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    private void clickEdit() {
        mAppAdapter.isEditMode = true;
        mAppAdapter.notifyDataSetChanged();
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap replaces the previous selection with this record; a full refresh redraws both
        // the old and the new selected row.
        mAppAdapter.selectedInfo = mAppAdapter.getItem(position);
        mAppAdapter.notifyDataSetChanged();
    }

    /**
     * The message includes the app's name. Only the right button, drawn in blue, leads to
     * deleteExportInfo.
     */
    private void showDelDialog(AeExportInfo info) {
        String delFmt = getString(R.string.ae_del_apk_tip_fmt, info.appName);
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(delFmt)
                .rightBtnListener(v -> deleteExportInfo(info, v))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
    }

    /**
     * Removes the export through AeExporter, leaves edit mode, and then reloads so the deleted
     * record disappears or the empty state shows.
     */
    private void deleteExportInfo(AeExportInfo info, View view) {
        AeExporter.getInstance().delExport(info);
        cancelEdit();
        initData();
    }
}
