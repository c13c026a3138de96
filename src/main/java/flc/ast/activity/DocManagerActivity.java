/*
 * Lists the documents that MediaLoader finds for a fixed set of MIME types, opens one on tap, and
 * in edit mode lets the user select items and delete them. Selection lives in two places that must
 * stay in step: each MediaInfo's selected flag, which drives the adapter, and mSelDocList, which
 * holds the URI strings that deletion actually uses. mClickAll decides whether the select-all
 * button selects or clears. On API 30 and above, deletion goes through a MediaStore delete request
 * whose outcome arrives in onActivityResult; below that, a confirm dialog deletes through the
 * ContentResolver. Both success paths call cancelManager and then getData to leave edit mode and
 * reload.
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
import flc.ast.adapter.DocAdapter;
import flc.ast.databinding.ActivityDocPrintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class DocManagerActivity extends BaseAc<ActivityDocPrintBinding> {

    /**
     * True means the next tap on select-all selects every item; false means it clears them.
     * selectAllFile, unSelectAllFile, cancelManager and hasSelectAllFile set it.
     */
    private boolean mClickAll;

    private DocAdapter mDocAdapter;

    /**
     * URI strings of the selected items, in the order they were picked; deleteDoc reads only this
     * list, not the items' flags.
     */
    private List<String> mSelDocList;

    /**
     * onActivityResult uses this code to recognise the result of the system delete confirmation.
     */
    public final int REQUEST_CODE_DELETE_DOC = 1000;


    @Override
    public int onCreate() {
        return R.layout.activity_doc_print;
    }

    @Override
    public void initView() {
        mClickAll = true;
        mSelDocList = new ArrayList<>();
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDocAdapter = new DocAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mDocAdapter);
        // Starts outside edit mode, so a tap on an item opens the document instead of toggling its
        // selection.
        mDocAdapter.isEditMode = false;
        mDocAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivEdit) {
            clickManager();
        } else if (id == R.id.tvCancel) {
            cancelManager();
        } else if (id == R.id.tvSelectAll) {
            // On an empty list, select-all shows a hint and changes no state.
            if (!ListUtil.isEmpty(mDocAdapter.getData())) {
                if (mClickAll) {
                    //全选
                    selectAllFile();
                } else {
                    //取消
                    unSelectAllFile();
                }
                mDocAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(getString(R.string.no_data_modify_hint));
            }
        } else if (id == R.id.tvDelete) {
            // Deletion starts only when at least one URI is selected.
            if (!ListUtil.isEmpty(mSelDocList)) {
                showDeleteDialog();
            } else {
                ToastUtils.showShort(R.string.please_first_choose_hint);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Leaves edit mode by hiding the cancel button and bottom bar, showing the edit icon, clearing
     * both the URI list and every item's flag, and returning select-all to select mode.
     */
    private void cancelManager() {
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDocAdapter.isEditMode = false;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        //取消
        mSelDocList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);

        if (!ListUtil.isEmpty(mDocAdapter.getData())) {
            for (MediaInfo item : mDocAdapter.getData()) {
                item.setSelected(false);
            }
        }
        mDocAdapter.notifyDataSetChanged();
    }

    /**
     * Enters edit mode only when there are items; otherwise it shows a hint.
     */
    private void clickManager() {
        if (!ListUtil.isEmpty(mDocAdapter.getData())) {
            mDataBinding.ivEdit.setVisibility(View.GONE);
            mDataBinding.tvCancel.setVisibility(View.VISIBLE);
            mDocAdapter.isEditMode = true;
            mDocAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(R.string.no_data_modify_hint);
        }
    }

    /**
     * Covers legacy and OOXML Word, Excel and PowerPoint, plus PDF and plain text; the loaded list
     * replaces the adapter's contents. It runs at start-up and again after each deletion.
     */
    private void getData() {
        List<String> DOC_TYPES = new ArrayList<>();
        DOC_TYPES.add("application/msword");
        DOC_TYPES.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        DOC_TYPES.add("application/vnd.ms-excel");
        DOC_TYPES.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        DOC_TYPES.add("application/vnd.ms-powerpoint");
        DOC_TYPES.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        DOC_TYPES.add("application/pdf");
        DOC_TYPES.add("text/plain");

        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(DOC_TYPES));
            }

            @Override
            public void accept(List<MediaInfo> data) {
                // An empty result empties the list and shows the empty-state image in its place.
                if (!ListUtil.isEmpty(data)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDocAdapter.setList(data);
                } else {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDocAdapter.setList(data);
                }
            }
        });
    }

    /**
     * hasSelected becomes true as soon as any item is unselected, and the button then returns to
     * select mode. Only when every item is selected does the button switch to clear mode. Example:
     * with 3 items and 2 selected, mClickAll becomes true and the button is unselected. An empty
     * list skips the loop and lands in clear mode.
     */
    private void hasSelectAllFile() {
        boolean hasSelected = false;
        for (MediaInfo item : mDocAdapter.getData()) {
            if (!item.isSelected()) {
                hasSelected = true;
            }
        }

        if (hasSelected) {
            mClickAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    /**
     * Sets each item's flag, refills the URI list and flips the button to clear mode.
     */
    private void selectAllFile() {
        mClickAll = false;
        // Clearing first keeps a URI from being added twice when some items were already picked.
        mSelDocList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (MediaInfo item : mDocAdapter.getData()) {
            item.setSelected(true);
            mSelDocList.add(item.getUri());
        }
        mDocAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the URI list and every item's flag, then puts the button back in select mode.
     */
    private void unSelectAllFile() {
        mSelDocList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (MediaInfo item : mDocAdapter.getData()) {
            item.setSelected(false);
        }
        mDocAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap toggles selection; otherwise IntentUtil.openDoc opens the item by its
        // file path.
        if (mDocAdapter.isEditMode) {
            // The flag flips first, but the list update below is decided by whether the URI is
            // already in the list, not by the new flag.
            mDocAdapter.getItem(position).setSelected(!mDocAdapter.getItem(position).isSelected());

            if (ListUtil.isEmpty(mSelDocList)) {
                mSelDocList.add(mDocAdapter.getItem(position).getUri());
            } else {
                // If the tapped item's URI is already listed it is removed; otherwise it is added.
                // Example: tapping one item twice adds its URI and then removes it.
                boolean hasEqual = false;
                for (String uri : mSelDocList) {
                    if (mDocAdapter.getItem(position).getUri().equals(uri)) {
                        hasEqual = true;
                    }
                }
                if (hasEqual) {
                    mSelDocList.remove(mDocAdapter.getItem(position).getUri());
                } else {
                    mSelDocList.add(mDocAdapter.getItem(position).getUri());
                }
            }
            // After each toggle, the select-all button is brought back in line with the flags.
            hasSelectAllFile();
            mDocAdapter.notifyDataSetChanged();
        } else {
            IntentUtil.openDoc(DocManagerActivity.this, mDocAdapter.getItem(position).getPath());
        }
    }

    private void deleteDoc() {
        // MediaStore.createDeleteRequest exists from API 30. The user confirms in a system dialog,
        // and the result comes back through onActivityResult under REQUEST_CODE_DELETE_DOC.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> uriList = new ArrayList<>();
            for (int i = 0; i < mSelDocList.size(); i++) {
                uriList.add(Uri.parse(mSelDocList.get(i)));
            }
            PendingIntent intent = MediaStore.createDeleteRequest(mContext.getContentResolver(), uriList);
            try {
                startIntentSenderForResult(intent.getIntentSender(), REQUEST_CODE_DELETE_DOC, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            // Below API 30, the app's own confirm dialog deletes each URI through the
            // ContentResolver and then runs the same cleanup as a granted system request.
            DialogUtil.asConfirm(mContext,
                    getString(R.string.prompt_tip),
                    getString(R.string.delete_tips), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            for (int i = 0; i < mSelDocList.size(); i++) {
                                mContext.getContentResolver().delete(Uri.parse(mSelDocList.get(i)), null, null);
                            }
                            ToastUtils.showShort(R.string.delete_success_tips);
                            cancelManager();
                            getData();
                            dismissDialog();
                        }
                    }).show();
        }
    }

    private void showDeleteDialog() {
        deleteDoc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DELETE_DOC) {
            // RESULT_OK means the user allowed the deletion, so the screen leaves edit mode and
            // reloads. Any other result only shows a toast, which leaves edit mode and the
            // selection in place.
            if (resultCode == RESULT_OK) {
                ToastUtils.showShort(R.string.delete_success_tips);
                cancelManager();
                getData();
                dismissDialog();
            } else {
                ToastUtils.showShort(R.string.cancel_delete_tips);
                dismissDialog();
            }
        }
    }

}
