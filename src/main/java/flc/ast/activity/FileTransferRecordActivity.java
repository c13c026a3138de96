/*
 * Shows the transfer history as two tabs, sent records and received records. Each record
 * (SendBean) groups child items that can be selected one by one. hasOnePage is the shared switch:
 * it picks which store (SendRecordManager or ReceiverRecordManager) is read, rewritten after a
 * delete and shown, and it sets the adapter's send mode. initData wires the tab strip and the
 * list, and onResume loads the tab chosen by the launch flag. Edit mode lets child clicks toggle
 * selection instead of opening items, and deletion rewrites the active store from the remaining
 * records and then reloads it.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.Manager.ReceiverRecordManager;
import flc.ast.Manager.SendRecordManager;
import flc.ast.adapter.ApkChildAdapter;
import flc.ast.adapter.AudioChildAdapter;
import flc.ast.adapter.ContactsChildAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityFileTransferRecordBinding;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.bean.SelBean;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FileTransferRecordActivity extends BaseAc<ActivityFileTransferRecordBinding> {

    /**
     * Highlight state lives in the adapter's selectedPosition; position 0 is the sent tab and any
     * other position is the received tab.
     */
    private TabAdapter mTabAdapter;
    private RecordAdapter mRecordAdapter;
    /**
     * True means the next "select all" tap selects every child; false means the next tap deselects
     * them.
     */
    private boolean hasClickAll;
    /**
     * True while the sent tab and SendRecordManager are active; false while the received tab and
     * ReceiverRecordManager are active.
     */
    private boolean hasOnePage;

    /**
     * The flag travels under the "type" extra: true opens on the sent tab, false on the received
     * tab.
     */
    public static void start(Context context, boolean hasOnePage) {
        Intent i = IntentUtil.getIntent(context, FileTransferRecordActivity.class);
        i.putExtra("type", hasOnePage);
        context.startActivity(i);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_transfer_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra defaults to false, so the screen then opens on the received tab.
        hasOnePage = getIntent().getBooleanExtra("type",false);
        mDataBinding.rvTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTabAdapter = new TabAdapter();
        mDataBinding.rvTitle.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);
        // Tab titles come from a string array; onItemClickCallback treats position 0 as sent and
        // every other position as received.
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.record_classify)));

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter();
        // Starts in send mode; when hasOnePage is false, onResume switches the adapter through
        // getReceiverPager before the user sees the list.
        mRecordAdapter.isSendMode = true;
        mDataBinding.rvList.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);

        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        // Set so that the first "select all" tap selects rather than clears.
        hasClickAll = true;

    }

    /**
     * Reads the sent store afresh on each call, so it always shows what was last saved, including
     * right after deleteRecord rewrites it.
     */
    private void getSendRecordData() {
        SendRecordManager manager = new SendRecordManager();
        List<SendBean> collectList = manager.getCollectList();
        // When the check passes, the list is shown and refilled. Otherwise the empty-state image
        // replaces it and the adapter is emptied too.
        if (!ListUtil.isEmpty(collectList)) {
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.tvNotData.setVisibility(View.GONE);
            // List.sort and Comparator.comparing need API 24; below that, records keep the order
            // the manager returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Orders by createTime descending, so the newest transfer is shown first.
                collectList.sort(Comparator.comparing(SendBean::getCreateTime).reversed());
            }
            mRecordAdapter.setList(collectList);
        } else {
            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            mDataBinding.rvList.setVisibility(View.GONE);
            mRecordAdapter.setList(collectList);
        }
    }

    /**
     * Mirror of getSendRecordData for the received store, with the same empty-state handling and
     * the same newest-first sort.
     */
    private void getReceiverRecordData() {
        ReceiverRecordManager manager = new ReceiverRecordManager();
        List<SendBean> collectList = manager.getCollectList();
        if (!ListUtil.isEmpty(collectList)) {
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.tvNotData.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                collectList.sort(Comparator.comparing(SendBean::getCreateTime).reversed());
            }
            mRecordAdapter.setList(collectList);
        } else {
            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
            mDataBinding.rvList.setVisibility(View.GONE);
            mRecordAdapter.setList(collectList);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so a double tap cannot
        // toggle a state twice.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivEdit:
                // Edit mode is entered only when the list has rows; with an empty list, a hint
                // toast is shown instead.
                if (!ListUtil.isEmpty(mRecordAdapter.getData())) {
                    clickModifyRecord();
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            case R.id.tvSelectAll:
                // Alternates on each tap. For example, the first tap turns hasClickAll from true
                // to false and selects all; the second turns it back to true and clears all.
                if (hasClickAll) {
                    hasClickAll = false;
                    hasSelectAll(true);
                    mDataBinding.tvSelectAll.setSelected(true);
                } else {
                    hasClickAll = true;
                    hasSelectAll(false);
                    mDataBinding.tvSelectAll.setSelected(false);
                }
                break;
            case R.id.tvCancel:
                cancelModifyRecord();
                break;
            case R.id.tvDelete:
                deleteRecord();
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Sets the adapter's selectAll flag and then forces every child of every record to the same
     * selected state, so a later deleteRecord sees all or none selected.
     */
    public void hasSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            mRecordAdapter.selectAll = true;
            mRecordAdapter.notifyDataSetChanged();
            if (!ListUtil.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    // getBeans returns ChildBean items; they are read here through their SelBean
                    // type, which carries the selected flag.
                    for (SelBean bean : sendBean.getBeans()) {
                        if (!bean.isSelected()) bean.setSelected(true);
                    }
                }
            }
        } else {
            mRecordAdapter.selectAll = false;
            mRecordAdapter.notifyDataSetChanged();
            if (!ListUtil.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    for (SelBean bean : sendBean.getBeans()) {
                        if (bean.isSelected()) bean.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * First scans every child of every record. If none is selected, a toast is shown and nothing
     * changes; otherwise deletion waits for the user to confirm in a dialog.
     */
    public void deleteRecord() {
        boolean hasSelect = false;
        for (SendBean sendBean : mRecordAdapter.getData()) {
            List<ChildBean> beans = sendBean.getBeans();
            for (ChildBean bean : beans) {
                if (bean.isSelected()) hasSelect = true;
            }
        }
        if (hasSelect) {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_title), getString(R.string.delete_tips), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Selected children are removed through the iterator, because removing inside
                    // a for-each over the same list would throw ConcurrentModificationException.
                    for (SendBean sendBean : mRecordAdapter.getData()) {
                        Iterator<ChildBean> iterator = sendBean.getBeans().iterator();
                        while (iterator.hasNext()) {
                            ChildBean bean = iterator.next();
                            if (bean.isSelected()) iterator.remove();
                        }
                    }

                    // Records left with no children are then dropped. Example: record A has 3
                    // children with 2 selected, so A keeps 1; record B has 1 selected child, so B
                    // is removed.
                    Iterator<SendBean> recordIterator = mRecordAdapter.getData().iterator();
                    while (recordIterator.hasNext()) {
                        SendBean sendBean = recordIterator.next();
                        if (ListUtil.isEmpty(sendBean.getBeans())) {
                            recordIterator.remove();
                        }
                    }

                    mRecordAdapter.notifyDataSetChanged();

                    // The change is saved by clearing the active store and re-adding every
                    // remaining record; delAll must run before the adds or the records would be
                    // stored twice.
                    if (hasOnePage) {
                        new SendRecordManager().delAll();
                    } else {
                        new ReceiverRecordManager().delAll();
                    }

                    if (!ListUtil.isEmpty(mRecordAdapter.getData())) {
                        for (SendBean sendBean : mRecordAdapter.getData()) {
                            if (hasOnePage) {
                                new SendRecordManager().add(sendBean);
                            } else {
                                new ReceiverRecordManager().add(sendBean);
                            }
                        }
                    }

                    // Reloads from the rewritten store, so the list shows exactly what was saved,
                    // re-sorted newest first, or the empty state.
                    if (hasOnePage) {
                        getSendRecordData();
                    } else {
                        getReceiverRecordData();
                    }

                    // Leaves edit mode and clears the selection flags once deletion is done.
                    cancelModifyRecord();

                }
            }).show();
        } else {
            ToastUtils.showShort(getString(R.string.no_delete_hint));
        }
    }

    /**
     * Returns to view mode: the edit flags are turned off, every child is deselected, the next
     * "select all" tap selects again, the edit icon comes back and the bottom bar is hidden.
     */
    private void cancelModifyRecord() {
        mRecordAdapter.isEditMode = false;
        mRecordAdapter.selectAll = false;
        mDataBinding.tvSelectAll.setSelected(false);
        hasClickAll = true;
        mRecordAdapter.notifyDataSetChanged();
        for (SendBean sendBean : mRecordAdapter.getData()) {
            for (SelBean bean : sendBean.getBeans()) {
                if (bean.isSelected()) bean.setSelected(false);
            }
        }
        mRecordAdapter.notifyDataSetChanged();

        mDataBinding.tvCancel.setVisibility(View.GONE);
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    /**
     * Enters edit mode: the adapter redraws its rows for selection, the edit icon is swapped for
     * Cancel, and the bottom bar with Select all and Delete appears.
     */
    private void clickModifyRecord() {
        mRecordAdapter.isEditMode = true;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads on every resume, so records added while another screen was in front appear when the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasOnePage) {
            getSendRecordData();
        } else {
            getReceiverPager();
        }
    }

    /**
     * Puts the screen fully on the received tab: it highlights position 1, switches the adapter to
     * receive mode, clears hasOnePage and loads the received store.
     */
    public void getReceiverPager() {
        mTabAdapter.selectedPosition = 1;
        mTabAdapter.notifyDataSetChanged();
        mRecordAdapter.isSendMode = false;
        mRecordAdapter.notifyDataSetChanged();
        hasOnePage = false;
        getReceiverRecordData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tab tap first leaves edit mode, so selection state never carries over from one tab to
        // the other, and then switches store and adapter mode by position.
        if (adapter instanceof TabAdapter) {
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            if (mRecordAdapter != null && mRecordAdapter.isEditMode) {
                mRecordAdapter.isEditMode = false;
                mRecordAdapter.selectAll = false;
                mRecordAdapter.notifyDataSetChanged();
                cancelModifyRecord();
            }
            if (position == 0) {
                hasOnePage = true;
                mRecordAdapter.isSendMode = true;
                mRecordAdapter.notifyDataSetChanged();
                getSendRecordData();
            } else {
                hasOnePage = false;
                mRecordAdapter.isSendMode = false;
                mRecordAdapter.notifyDataSetChanged();
                getReceiverRecordData();
            }
        } else if (adapter instanceof ImageAdapter) {
            ImageAdapter imageAdapter = (ImageAdapter) adapter;
            if (imageAdapter.isEditMode) {
                if (imageAdapter.getItem(position).isSelected()) {
                    imageAdapter.getItem(position).setSelected(false);
                } else {
                    imageAdapter.getItem(position).setSelected(true);
                }
                imageAdapter.notifyItemChanged(position);
            } else {
                // Outside edit mode, the item's file path is handed to IntentUtil.openDoc.
                IntentUtil.openDoc(mContext, imageAdapter.getItem(position).getPath());
            }
        } else if (adapter instanceof VideoAdapter) {
            VideoAdapter videoAdapter = (VideoAdapter) adapter;
            if (videoAdapter.isEditMode) {
                if (videoAdapter.getItem(position).isSelected()) {
                    videoAdapter.getItem(position).setSelected(false);
                } else {
                    videoAdapter.getItem(position).setSelected(true);
                }
                videoAdapter.notifyItemChanged(position);
            } else {
                IntentUtil.openDoc(mContext, videoAdapter.getItem(position).getPath());
            }
        } else if (adapter instanceof AudioChildAdapter) {
            AudioChildAdapter childAdapter = (AudioChildAdapter) adapter;
            if (childAdapter.isEditMode) {
                if (childAdapter.getItem(position).isSelected()) {
                    childAdapter.getItem(position).setSelected(false);
                } else {
                    childAdapter.getItem(position).setSelected(true);
                }
                childAdapter.notifyItemChanged(position);
            } else {
                IntentUtil.openDoc(mContext, childAdapter.getItem(position).getPath());
            }
        } else if (adapter instanceof ApkChildAdapter) {
            ApkChildAdapter apkChildAdapter = (ApkChildAdapter) adapter;

            if (apkChildAdapter.isEditMode) {
                if (apkChildAdapter.getItem(position).isSelected()) {
                    apkChildAdapter.getItem(position).setSelected(false);
                } else {
                    apkChildAdapter.getItem(position).setSelected(true);
                }
                apkChildAdapter.notifyItemChanged(position);
            } else {
                // isInstalled is a flag on the whole adapter, not on the item. When it is set, a
                // hint toast is shown instead of the installer.
                if (apkChildAdapter.isInstalled) {
                    ToastUtils.showShort(R.string.install_hint);
                } else {
                    startActivity(IntentUtils.getInstallAppIntent(apkChildAdapter.getItem(position).getPath()));
                }
            }
        } else if (adapter instanceof ContactsChildAdapter) {
            ContactsChildAdapter contactsChildAdapter = (ContactsChildAdapter) adapter;
            if (contactsChildAdapter.isEditMode) {
                if (contactsChildAdapter.getItem(position).isSelected()) {
                    contactsChildAdapter.getItem(position).setSelected(false);
                } else {
                    contactsChildAdapter.getItem(position).setSelected(true);
                }
                contactsChildAdapter.notifyItemChanged(position);
            } else {
                // Copies one text made of the name label, the name, the phone label and the
                // number, then confirms the copy with a toast.
                String content = getString(R.string.name_text) + contactsChildAdapter.getItem(position).getName() + getString(R.string.tell_text) + contactsChildAdapter.getItem(position).getTell();
                ClipboardUtils.copyText(content);
                ToastUtils.showShort(R.string.name_tell_copy_success);
            }
        }
    }
}
