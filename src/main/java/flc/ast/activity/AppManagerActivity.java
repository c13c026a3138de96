/*
 * Shows installed apps by package name and either launches one or exports a single chosen one as
 * an APK file. Tapping the edit icon switches ApkAdapter1 into edit mode, where a row tap stores
 * one bean both in the adapter's selectedBean and in mApkBean; cancelManager leaves edit mode and
 * clears both. The output button first checks storage access. exportAfterGetPermission then asks,
 * through a GeneralEvtDialog, whether to write or overwrite the export. startExport runs
 * AeExporter in the RxUtil background callback and toasts the result.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkAdapter1;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityAppManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class AppManagerActivity extends BaseAc<ActivityAppManagerBinding> {

    private ApkAdapter1 mApkAdapter;
    /**
     * The single app picked in edit mode. It is null outside edit mode or before a pick, and then
     * the output button shows a hint instead of exporting.
     */
    private ApkBean mApkBean;

    @Override
    public int onCreate() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mApkAdapter = new ApkAdapter1();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getApks();
    }

    private void getApks() {
        showDialog(getString(R.string.loading));
        // doBackground emits the package list once. accept fills the adapter or shows the empty
        // view, and only then dismisses the loading dialog, passing 500L.
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void accept(List<String> pkgNameList) {
                if (!ListUtil.isEmpty(pkgNameList)) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);

                    List<ApkBean> apkBeanList = new ArrayList<>();
                    for (String pkgName : pkgNameList) {
                        ApkBean bean = new ApkBean();
                        bean.pkgName = pkgName;
                        apkBeanList.add(bean);
                    }
                    mApkAdapter.setList(apkBeanList);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
                dismissDialog(500L);
            }

            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap replaces the previous pick, so at most one app is selected. The whole
        // list is redrawn so the old row loses its mark.
        if (mApkAdapter.isEditMode) {
            mApkBean = mApkAdapter.getItem(position);
            mApkAdapter.selectedBean = mApkBean;
            mApkAdapter.notifyDataSetChanged();
        } else {
            // launch the selected app; with no launcher intent the tap is only logged and nothing is opened
            AppUtils.launchApp(mApkAdapter.getItem(position).pkgName);
        }
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivEdit:
                clickManager();
                break;
            case R.id.tvCancel:
                cancelManager();
                break;
            case R.id.tvOutPut:
                if (mApkBean != null) {
                    handleExport(mApkBean.pkgName);
                } else {
                    ToastUtils.showShort(getString(R.string.please_first_choose_hint));
                }
                break;
            case R.id.ivRecord:
                startActivity(OutPutRecordActivity.class);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Leaves edit mode: restores the edit icon, hides the cancel button and bottom bar, and drops
     * the pick from both the adapter and mApkBean.
     */
    private void cancelManager() {
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mApkAdapter.isEditMode = false;
        mApkAdapter.selectedBean = null;
        mApkBean = null;
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    private void clickManager() {
        // Edit mode is entered only when there is at least one app to pick; otherwise a toast is
        // shown.
        if (!ListUtil.isEmpty(mApkAdapter.getData())) {
            mDataBinding.ivEdit.setVisibility(View.GONE);
            mDataBinding.tvCancel.setVisibility(View.VISIBLE);
            mApkAdapter.isEditMode = true;
            mApkAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(R.string.no_data_modify_hint);
        }
    }

    private void handleExport(String pkgName) {
        // From Android 11 (API 30), export needs all-files access. Without it the user is sent to
        // this app's settings page and no export runs, so the button must be tapped again after
        // granting. Older versions request WRITE_EXTERNAL_STORAGE at runtime and export once it is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(pkgName);
            }
        } else {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    exportAfterGetPermission(pkgName);
                }

                // A denial leaves the screen unchanged, with no export and no message.
                @Override
                public void onDenied() {

                }
            }).request();
        }
    }

    private void exportAfterGetPermission(String pkgName) {
        // Edit mode is closed first. The package name was already passed in, so clearing mApkBean
        // does not affect the export.
        cancelManager();
        boolean exist = AeExporter.getInstance().isExportExist(pkgName);
        // If an export for this package already exists, the message names the export file and
        // folder; the left button overwrites it and the right button has no listener set.
        // Otherwise the message names the app and export folder, and the right button starts the
        // export.
        if (exist) {
            String content = getString(R.string.ae_apk_exist_tip_fmt, AeExporter.getExportFileName(pkgName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .leftBtnText(getString(R.string.cover))
                    .leftBtnListener(view -> startExport(pkgName))
                    .rightBtnText(getString(R.string.no_cover))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        } else {
            String content = getString(R.string.ae_apk_not_exist_tip_fmt, AppUtils.getAppName(pkgName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .rightBtnListener(view -> startExport(pkgName))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        }
    }

    private void startExport(String pkgName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean res) {
                // A null result counts as failure, the same as false.
                if (res != null && res) {
                    ToastUtils.showShort(getString(R.string.export_success));
                } else {
                    ToastUtils.showShort(getString(R.string.export_failure));
                }
                dismissDialog();
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The boolean returned by export is emitted once and reported to the user in
                // accept.
                emitter.onNext(AeExporter.getInstance().export(pkgName));
            }
        });
    }

}
