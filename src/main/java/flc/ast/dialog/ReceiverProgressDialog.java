/*
 * Progress dialog for the receiving side of a transfer. Once serverIp is set, initView registers
 * this dialog as the receive manager's listener and connects to that address. The manager then
 * reports the total count, each received item and the progress. Received files or contacts are
 * collected into mChildBeans. When the completed count reaches the total, the dialog closes, saves
 * one record for the batch and notifies its listener.
 */
package flc.ast.dialog;

import Jni.ListUtil;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;

import cszy.sjklj.kjdhhb.R;

import flc.ast.Manager.ReceiverRecordManager;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.DialogProgressStyleBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

public class ReceiverProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableReceiveManager.IReceiveListener {

    private ReceiveListener listener;
    public String serverIp;
    private List<ChildBean> mChildBeans;
    /**
     * Kind code stored in the saved record: 1 image, 2 video, 3 audio, 4 APK, 5 contacts. Files of
     * any other type keep the previous value.
     */
    private int mCurrentType;
    public boolean hasSuccess;

    public ReceiverProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    @Override
    public void initView(View view) {
        mChildBeans = new ArrayList<>();
        mDataBinding.tvTitle.setText(R.string.receiver_file_hint);
        TransferableReceiveManager receiveManager = TransferableReceiveManager.getInstance();
        receiveManager.setListener(this);
        // The listener is set before connecting, so callbacks from the new connection reach this
        // dialog.
        receiveManager.connectSender(serverIp);
    }

    @Override
    public void onGetTotalReceiveCount(int count) {
        // The seek bar maximum becomes the item count, so progress is measured in items, not
        // bytes.
        mDataBinding.sbProgress.setMax(count);
    }

    @Override
    public void onCompleteCount(int total, int cur) {
        mDataBinding.sbProgress.setProgress(cur);
        // hasSuccess must be set before dismiss, because the override ignores dismiss while it is
        // false.
        if (total == cur){
            hasSuccess = true;
            dismiss();
            addReceiverData();
            if (listener != null) {
                listener.receive();
            }
        }
    }

    private void addReceiverData() {
        if (!ListUtil.isEmpty(mChildBeans)){
            // Sums the on-disk length of each collected path to show the batch size.
            long fileSize = 0;
            for (ChildBean childBean : mChildBeans) {
                fileSize += FileUtils.getLength(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(mCurrentType);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            // The description is the item count, a resource label, then the size in a fitting unit
            // with 0 decimals; for example, 3 items totalling 2,097,152 bytes give 3, the label,
            // then 2MB.
            sendBean.setDesc(mChildBeans.size()+getContext().getString(R.string.file_size_text)+ConvertUtils.byte2FitMemorySize(fileSize, 0));
            sendBean.setBeans(mChildBeans);
            new ReceiverRecordManager().add(sendBean);
        }
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable transferable) {
        TransferableType transferType = transferable.getTransferType();
        if (transferType == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) transferable;
            if (fileInfo.getFileType() == FileType.IMAGE){
                mCurrentType = 1;
            }else if (fileInfo.getFileType() == FileType.VIDEO){
                mCurrentType = 2;
            }else if (fileInfo.getFileType() == FileType.AUDIO){
                mCurrentType = 3;
            }else if (fileInfo.getFileType() == FileType.APK){
                mCurrentType = 4;
            }
            // The received URI string is turned back into a File so its path can be stored and
            // measured later.
            Uri uri = Uri.parse(fileInfo.getUriStr());
            File file = null;
            if (uri != null) {
                // with no real file behind the uri, its content is copied into the cache dir
                file = UriUtils.uri2File(uri);
            }
            mChildBeans.add(new ChildBean(file.getPath()));
            Log.i("fileTransfer", "onSend : fileInfo = " + fileInfo.toString());
        } else if (transferType == TransferableType.CONTACT) {
            // Clearing here means a contact batch replaces anything collected earlier, unlike
            // files, which are appended one per callback.
            mChildBeans.clear();
            mCurrentType = 5;
            TfContactInfo tfContactInfo = (TfContactInfo) transferable;
            Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
            for (ContactInfo info : tfContactInfo.getContactInfoList()) {
                mChildBeans.add(new ChildBean(info.getName(),info.getPhone()));
            }
        }
    }

    @Override
    public void dismiss() {
        if (hasSuccess) {
            super.dismiss();
        }
    }

    public interface ReceiveListener {

        void receive();
    }

    public void setListener(ReceiveListener listener) {
        this.listener = listener;
    }
}
