/*
 * Lists installed apps by package name, lets the user pick any number of them, and hands the picks
 * to the file-transfer send flow. The package list is loaded through RxUtil into an ApkAdapter.
 * Row taps and the select-all control both update each bean's selected flag and two parallel
 * lists, mSelApkBeans and mChildBeans, which must stay in step. Tapping send with a non-empty
 * selection first saves a SendBean record built from mChildBeans. It then converts mSelApkBeans
 * into FileInfo transferables for TransferableSendManager and opens FileSendShowQrActivity.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeUtil;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.Manager.SendRecordManager;
import flc.ast.adapter.ApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAppBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class AppActivity extends BaseAc<ActivityAppBinding> {

    /**
     * Inverted flag: true means the next select-all tap selects every row, and false means it
     * clears them. It starts true and is reset by hasSelectAllFile after each row tap.
     */
    private boolean mSelectAll;
    private ApkAdapter mApkAdapter;

    /**
     * Selected beans in the order they were picked. Each entry has a matching ChildBean in
     * mChildBeans keyed by the same package name, so the two lists must be changed together.
     */
    private List<ApkBean> mSelApkBeans = new ArrayList<>();
    /**
     * One ChildBean per selected app, used only to build the send record in addSendRecordData.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mSelectAll = true;
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mApkAdapter = new ApkAdapter();
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadApks();
    }

    private void loadApks() {
        showDialog(getString(R.string.loading));
        // doBackground emits the package list once. accept receives it, closes the loading dialog,
        // then either fills the adapter or shows the empty-data view.
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void accept(List<String> pkgNameList) {
                dismissDialog();
                if (!ListUtil.isEmpty(pkgNameList)) {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);

                    List<ApkBean> apkBeanList = new ArrayList<>();
                    for (String pkgName : pkgNameList) {
                        ApkBean bean = new ApkBean();
                        bean.pkgName = pkgName;
                        apkBeanList.add(bean);
                    }
                    // Set to the last index of the new list before setList, e.g. 5 packages give
                    // 4. An empty list takes the else branch and never reaches here.
                    mApkAdapter.checkedPosition = apkBeanList.size() - 1;
                    mApkAdapter.setList(apkBeanList);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The flag is flipped before addOrDelApkBean, which reads it to decide between adding and
        // removing. hasSelectAllFile then resyncs the select-all control.
        ApkBean apkBean = mApkAdapter.getItem(position);
        apkBean.setSelected(!apkBean.isSelected());
        mApkAdapter.notifyItemChanged(position);
        addOrDelApkBean(apkBean);
        hasSelectAllFile();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSend) {
            // Send starts only when at least one app is selected; otherwise a hint toast is shown.
            if (!ListUtil.isEmpty(mSelApkBeans)) {
                sendTransfer();
            } else {
                ToastUtils.showShort(getString(R.string.please_first_choose_hint));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvSelectAll) {
            // With no rows, only a toast is shown; otherwise mSelectAll decides whether this tap
            // selects or clears every row.
            if (!ListUtil.isEmpty(mApkAdapter.getData())) {
                if (mSelectAll) {
                    mSelectAll = false;
                    mDataBinding.tvSelectAll.setSelected(true);
                    selectAllOrNotApp(true);
                } else {
                    mSelectAll = true;
                    mDataBinding.tvSelectAll.setSelected(false);
                    selectAllOrNotApp(false);
                }
            } else {
                ToastUtils.showShort(getString(R.string.no_data_modify_hint));
            }
        } else if (id == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    private void addOrDelApkBean(ApkBean apkBean) {
        // contains guards against double entries in both lists. On deselect the bean is removed,
        // and every ChildBean whose path equals its package name is dropped through the iterator,
        // so removing during the loop is allowed.
        if (apkBean.isSelected()) {
            if (!mSelApkBeans.contains(apkBean)) {
                mSelApkBeans.add(apkBean);
                mChildBeans.add(new ChildBean(apkBean.pkgName));
            }
        } else {
            mSelApkBeans.remove(apkBean);
            Iterator<ChildBean> iterator = mChildBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPath().equals(apkBean.pkgName)) {
                    iterator.remove();
                }
            }
        }
        // The count is appended after the hint text and closed with a parenthesis, e.g. three
        // selected apps give the hint followed by "3)".
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelApkBeans.size() + ")");
    }

    /**
     * Scans every row. A single unselected row sets mSelectAll back to true (the next tap selects
     * all) and unmarks tvSelectAll; a fully selected list does the opposite. An empty list counts
     * as fully selected.
     */
    private void hasSelectAllFile() {
        boolean hasUnSelectFile = false;
        List<ApkBean> list = mApkAdapter.getData();
        for (ApkBean apkBean : list) {
            if (!apkBean.isSelected()) {
                hasUnSelectFile = true;
            }
        }
        if (hasUnSelectFile) {
            mSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    private void selectAllOrNotApp(boolean isSelectAll) {
        // Both lists are cleared first, so selecting all rebuilds them from the adapter without
        // duplicates and clearing all leaves them empty.
        mSelApkBeans.clear();
        mChildBeans.clear();
        if (isSelectAll) {
            List<ApkBean> list = mApkAdapter.getData();
            for (ApkBean apkBean : list) {
                if (!apkBean.isSelected()) {
                    apkBean.setSelected(true);
                }
                mSelApkBeans.add(apkBean);
                mChildBeans.add(new ChildBean(apkBean.pkgName));
            }
            mDataBinding.tvSelectAll.setSelected(true);
        } else {
            List<ApkBean> list = mApkAdapter.getData();
            for (ApkBean apkBean : list) {
                if (apkBean.isSelected()) {
                    apkBean.setSelected(false);
                }
            }
            mDataBinding.tvSelectAll.setSelected(false);
        }
        // Every row is redrawn because any selected flag may have changed.
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelApkBeans.size() + ")");
    }

    private void sendTransfer() {
        // The record is saved before the transfer starts. The transferables are handed to the send
        // manager before the QR screen is opened.
        addSendRecordData();
        List<Transferable> transferableList = convert(mSelApkBeans);
        TransferableSendManager.getInstance().setTransferables(transferableList);
        startActivity(FileSendShowQrActivity.class);
    }

    private void addSendRecordData() {
        // Nothing is recorded when no ChildBean is held.
        if (ListUtil.isEmpty(mChildBeans)) return;

        long totalSize = 0;
        for (ChildBean childBean : mChildBeans) {
            // Total size is the sum of the file lengths at each app's install path, looked up by
            // package name.
            totalSize += FileUtils.getLength(AppUtils.getAppPath(childBean.getPath()));
        }
        SendBean sendBean = new SendBean();
        // The record is tagged with type 4 and a timestamp formatted to the minute.
        sendBean.setType(4);
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        // The description is the app count, a label, then the summed size formatted by byte2FitMemorySize.
        sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
        sendBean.setBeans(mChildBeans);
        new SendRecordManager().add(sendBean);
    }

    /**
     * Builds one FileInfo per bean from AppUtils app info. The name is the app's label plus
     * ".apk", the URI comes from AeUtil.file2Uri on the package path, and the size is that file's
     * length in bytes.
     */
    private static List<Transferable> convert(List<ApkBean> listApk) {
        List<Transferable> list = new ArrayList<>();
        for (ApkBean bean : listApk) {
            AppUtils.AppInfo info = AppUtils.getAppInfo(bean.pkgName);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(info.getName() + ".apk");
            fileInfo.setFileType(FileType.APK);
            File file = new File(info.getPackagePath());
            fileInfo.setUriStr(AeUtil.file2Uri(file).toString());
            fileInfo.setSize(file.length());
            list.add(fileInfo);
        }
        return list;
    }
}
