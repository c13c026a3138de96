/*
 * Loads the device contacts in the background, shows those that have both a name and a phone
 * number, and lets the user pick them and send them. Selection is kept by name in mSelectName, and
 * the same list object is given to the adapter. Every contact with a chosen name is marked, sent
 * and counted as one entry. Sending copies each matching contact's name and phone into one
 * TfContactInfo, saves a send record through SendRecordManager, hands the payload to
 * TransferableSendManager and opens FileSendShowQrActivity.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.Manager.SendRecordManager;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityContactBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ContactActivity extends BaseAc<ActivityContactBinding> {

    private ContactsAdapter mContactsAdapter;
    /**
     * Holds one entry per distinct selected name, and the adapter reads this same list through
     * selectedNames, so changes here are seen there.
     */
    private List<String> mSelectName;
    /**
     * True means the next select-all tap selects every contact.
     */
    private boolean mClickSelectAll;
    /**
     * Holds the contacts gathered by the latest send; it is cleared when a send starts and then
     * stored in the send record.
     */
    private List<ChildBean> mChildBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_contact;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mChildBeans = new ArrayList<>();
        mClickSelectAll = true;
        mSelectName = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter();
        mDataBinding.rvList.setAdapter(mContactsAdapter);
        mDataBinding.tvTitle.setOnClickListener(this);
        mContactsAdapter.selectedNames = mSelectName;
        mContactsAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed at the end of accept, whether or not any contacts were
        // found.
        showDialog(getString(R.string.load_ing_text));
        // RxUtil runs doBackground to fetch all contacts and passes the emitted list to accept.
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @Override
            public void accept(List<ContactInfo> contactInfoList) {
                if (contactInfoList == null || contactInfoList.size() == 0) {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                } else {
                    // drop contacts without a name or phone number
                    for (int i = 0; i < contactInfoList.size(); i++) {
                        if (TextUtils.isEmpty(contactInfoList.get(i).getName()) || TextUtils.isEmpty(contactInfoList.get(i).getPhone())) {
                            contactInfoList.remove(i);
                            // Stepping back after a removal rechecks the element that shifted into
                            // the slot: with [A, blank, blank, B], removing index 1 moves the
                            // second blank there, and i-- plus the loop's i++ checks index 1
                            // again.
                            i--;
                        }
                    }
                    // If the filter removed every contact, the same empty state as for no contacts
                    // is shown.
                    if (!ListUtil.isEmpty(contactInfoList)) {
                        mDataBinding.tvNotData.setVisibility(View.GONE);
                        mDataBinding.rvList.setVisibility(View.VISIBLE);
                        mContactsAdapter.setNewInstance(contactInfoList);
                        // The adapter's selectedPosition is set to the last index of the filtered
                        // list.
                        mContactsAdapter.selectedPosition = contactInfoList.size() - 1;
                        mContactsAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                        mDataBinding.rvList.setVisibility(View.GONE);
                    }
                }
                dismissDialog();
            }

            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                emitter.onNext(ContactUtil.getAllContact());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvTitle:
                onBackPressed();
                break;
            case R.id.tvSelectAll:
                if (ListUtil.isEmpty(mContactsAdapter.getData())) {
                    ToastUtils.showShort(R.string.no_data_modify_hint);
                    return;
                }
                // Both branches start from an empty name list, and the clearing branch leaves it
                // empty, so the count shown becomes 0.
                mSelectName.clear();
                if (mClickSelectAll) {
                    mClickSelectAll = false;
                    for (ContactInfo item : mContactsAdapter.getData()) {
                        if (!item.isSelected()) {
                            item.setSelected(true);
                        }
                        // A name selects every contact that has it, so it is listed once.
                        if (!mSelectName.contains(item.getName())) mSelectName.add(item.getName());
                    }
                    mDataBinding.tvSelectAll.setSelected(true);
                } else {
                    mClickSelectAll = true;
                    for (ContactInfo item : mContactsAdapter.getData()) {
                        if (item.isSelected()) {
                            item.setSelected(false);
                        }
                        mDataBinding.tvSelectAll.setSelected(false);
                    }
                }
                // The send button counts distinct selected names, not contacts: three contacts
                // named A, A and B give 2.
                mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelectName.size() + ")");
                mContactsAdapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSend) {
            // Sending needs at least one selected name.
            if (ListUtil.isEmpty(mSelectName)) {
                ToastUtils.showShort(getString(R.string.please_first_choose_hint));
                return;
            }
            mChildBeans.clear();
            List<ContactInfo> contactInfoList = new ArrayList<>();
            List<Transferable> transferables = new ArrayList<>();
            // For each selected name, every entry in the adapter's getValidData with that name is
            // taken, so contacts sharing a name are all sent; the copies carry only the name and
            // phone.
            for (String name : mSelectName) {
                for (ContactInfo item : mContactsAdapter.getValidData()) {
                    if (name.equals(item.getName())) {
                        ContactInfo contactInfo = new ContactInfo();
                        contactInfo.setName(item.getName());
                        contactInfo.setPhone(item.getPhone());
                        contactInfoList.add(contactInfo);
                        mChildBeans.add(new ChildBean(item.getName(),item.getPhone()));
                    }
                }
            }
            // All chosen contacts go out as a single TfContactInfo transferable.
            transferables.add(new TfContactInfo(contactInfoList));
            addSendRecordData();
            // The payload is placed in the shared TransferableSendManager before the QR screen is
            // started.
            TransferableSendManager.getInstance().setTransferables(transferables);
            startActivity(FileSendShowQrActivity.class);
        }
    }

    /**
     * Saves a record only when contacts were gathered: a type of 5, the current time formatted as
     * yyyy/MM/dd HH:mm, a description made of the count, the file_size_text string and the total
     * length, and the gathered beans.
     */
    private void addSendRecordData() {
        if (!ListUtil.isEmpty(mChildBeans)) {
            long size = 0;
            for (ChildBean childBean : mChildBeans) {
                // Adds up FileUtils.getLength of each bean's getPath, and byte2FitMemorySize below
                // formats the total with 0 decimal places.
                size += FileUtils.getLength(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(5);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(size, 0));
            sendBean.setBeans(mChildBeans);
            new SendRecordManager().add(sendBean);
        }
    }

    /**
     * Looks for the tapped contact's name in mSelectName, with index counting the entries visited
     * so it stops at the match; with [Ann, Bob], tapping Bob gives index 1 and Bob is removed, and
     * otherwise the name is added.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isSelect = false;
        int index = -1;
        for (String name : mSelectName) {
            index++;
            if (mContactsAdapter.getItem(position).getName().equals(name)) {
                isSelect = true;
                break;
            }
        }
        if (isSelect) {
            mContactsAdapter.getItem(position).setSelected(false);
            // Because index is an int, this removes by position rather than by value.
            mSelectName.remove(index);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            mSelectName.add(mContactsAdapter.getItem(position).getName());
        }
        // A name selects every contact that has it, so contacts sharing the tapped name follow it.
        for (ContactInfo item : mContactsAdapter.getData()) {
            if (item.getName().equals(mContactsAdapter.getItem(position).getName())) {
                item.setSelected(mContactsAdapter.getItem(position).isSelected());
            }
        }
        // Recomputes the select-all toggle from the rows' flags after the change.
        hasSelectAll();
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelectName.size() + ")");
        mContactsAdapter.notifyDataSetChanged();
    }

    /**
     * Any unselected contact means the next tap selects all; for an empty list hasUnSelect stays
     * false, so the button is highlighted.
     */
    private void hasSelectAll() {
        boolean hasUnSelect = false;
        for (ContactInfo item : mContactsAdapter.getData()) {
            if (!item.isSelected()) {
                hasUnSelect = true;
            }
        }
        if (hasUnSelect) {
            mClickSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }
}
