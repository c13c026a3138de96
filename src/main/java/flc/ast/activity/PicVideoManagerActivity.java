/*
 * Lists the device's pictures or videos in day sections keyed by each file's last-modified date,
 * and lets the user enter an edit mode to select whole days or single items and delete them.
 * Loading and grouping run in the background through RxUtil, and the sorted sections then fill
 * AlbumAdapter1. Selection lives in three places: a flag on each item, a flag on each day, and
 * mSelList of URI strings, which is rebuilt from the item flags after every change. mClickAll
 * decides whether select-all selects or clears. Deletion uses a system delete request on Android
 * 11 and later, with the result arriving in onActivityResult, or an in-app confirm dialog and
 * ContentResolver.delete on earlier versions; afterward edit mode is left and the list reloads.
 */
package flc.ast.activity;

import Jni.ListUtil;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.PicSelectUtil;

import cszy.sjklj.kjdhhb.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter1;
import flc.ast.bean.ImageItem;
import flc.ast.bean.MediaItem;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ActivityPicVideoManagerBinding;
import flc.ast.utils.DateComparator;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicVideoManagerActivity extends BaseAc<ActivityPicVideoManagerBinding> {

    /**
     * True lists videos and false lists pictures; it chooses both the media kind in getData and
     * the title.
     */
    private boolean mVideoType;
    /**
     * True when the next select-all tap should select everything, false when it should clear
     * everything.
     */
    public boolean mClickAll;
    /**
     * URI strings of the selected items, not file paths; deleteMedia parses each one back into a
     * Uri.
     */
    public List<String> mSelList;
    public AlbumAdapter1 mAlbumAdapter;

    /**
     * The flag passed here becomes mVideoType, which initView reads with false as the default.
     */
    public static void start(Context context, boolean videoType) {
        Intent starter = IntentUtil.getIntent(context, PicVideoManagerActivity.class);
        starter.putExtra("type", videoType);
        context.startActivity(starter);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_video_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mSelList = new ArrayList<>();
        mVideoType = getIntent().getBooleanExtra("type", false);
        mClickAll = true;

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mAlbumAdapter = new AlbumAdapter1();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mDataBinding.tvBack.setText(getString(mVideoType ? R.string.video_manager_text : R.string.pic_manager_text));
        // The list starts in browse mode. clickManager turns editing on, and onItemClickCallback
        // ignores taps until then.
        mAlbumAdapter.isEditMode = false;
        mDataBinding.tvCancel.setOnClickListener(this);
        mAlbumAdapter.selectListener = new AlbumAdapter1.AlbumSelectListener() {
            @Override
            public void onSelected(String dir, int size) {
                // A single item was toggled: rebuild the selection from every item's flag, and the
                // select-all state from the day flags, as onItemClickCallback does for whole days.
                mSelList.clear();
                boolean allSelected = true;
                for (MyImgAndVideoBean imgAndVideoBean : mAlbumAdapter.getData()) {
                    if (!imgAndVideoBean.isSelect()) allSelected = false;
                    for (ImageItem imageItem : imgAndVideoBean.getList()) {
                        if (imageItem.selected) mSelList.add(imageItem.uri);
                    }
                }
                // For example, if one day is not marked selected, allSelected is false, so
                // mClickAll is true and the next select-all tap selects everything.
                mClickAll = !allSelected;
                mDataBinding.tvSelectAll.setSelected(allSelected);
            }
        };
        mAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<MyImgAndVideoBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyImgAndVideoBean>> emitter) {
                // Kind 2 is requested for videos and kind 1 for pictures, the same pairing the
                // title uses.
                List<SelectMediaEntity> mediaEntities = mVideoType ? PicSelectUtil.getMedia(mContext, 2) : PicSelectUtil.getMedia(mContext, 1);
                ArrayList<MediaItem> mediaItems = new ArrayList<>();
                for (SelectMediaEntity mediaEntity : mediaEntities) {
                    mediaItems.add(new MediaItem(mediaEntity.getPath(), mediaEntity.getUri()));
                }

                //查询媒体列表，并根据文件修改时间来分组
                final List<MyImgAndVideoBean> tempAlbumItemList = new ArrayList<>();
                // Day key for grouping: two files modified at different hours of the same day
                // share one key and so one section.
                final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                final Map<String, List<ImageItem>> groupMap = new HashMap<>();
                for (MediaItem mediaItem : mediaItems) {
                    //根据文件修改的时间对获取到的数据进行分组
                    long time = FileUtils.getFileLastModified(mediaItem.path);
                    final String date = dateFormat.format(new Date(time));
                    if (!groupMap.containsKey(date)) {
                        groupMap.put(date, new ArrayList<ImageItem>());
                    }
                    // Every item starts unselected.
                    groupMap.get(date).add(new ImageItem(mediaItem.path, mediaItem.uri,false));
                }

                for (Map.Entry<String, List<ImageItem>> entry : groupMap.entrySet()) {
                    // Every day section starts unselected.
                    tempAlbumItemList.add(new MyImgAndVideoBean(entry.getKey(), entry.getValue(), false));
                }

                // HashMap iteration gives no order, so the sections are sorted with DateComparator
                // before they are emitted.
                Collections.sort(tempAlbumItemList, new DateComparator());
                emitter.onNext(tempAlbumItemList);

            }

            @Override
            public void accept(List<MyImgAndVideoBean> list) {
                // An empty result shows the no-data view instead of the list.
                if (!ListUtil.isEmpty(list)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(list);
                } else {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }
                dismissDialog(500L);

            }
        });
    }

    /**
     * Outside edit mode a tap does nothing. In edit mode the tapped day flips its own flag and
     * forces all its items to match. For example, tapping an unselected day of 4 items, 1 of them
     * already selected, selects all 4.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mAlbumAdapter.isEditMode) {
            if (mAlbumAdapter.getItem(position).isSelect()) {
                mAlbumAdapter.getItem(position).setSelect(false);

                for (ImageItem imageItem : mAlbumAdapter.getItem(position).getList()) {
                    imageItem.selected = false;
                }
            } else {
                mAlbumAdapter.getItem(position).setSelect(true);
                for (ImageItem imageItem : mAlbumAdapter.getItem(position).getList()) {
                    imageItem.selected = true;
                }
            }

            // The list is rebuilt from scratch rather than patched, so items toggled through
            // selectListener are counted too and no URI appears twice.
            mSelList.clear();
            for (MyImgAndVideoBean imgAndVideoBean : mAlbumAdapter.getData()) {
                for (ImageItem imageItem : imgAndVideoBean.getList()) {
                    if (imageItem.selected) {
                        mSelList.add(imageItem.uri);
                    }
                }
            }

            // Any unselected day makes the next select-all tap select everything; only when every
            // day is selected does it clear.
            boolean isSelectAll = false;
            for (MyImgAndVideoBean imgAndVideoBean : mAlbumAdapter.getData()) {
                if (!imgAndVideoBean.isSelect()) {
                    isSelectAll = true;
                }
            }
            if (isSelectAll) {
                mClickAll = true;
                mDataBinding.tvSelectAll.setSelected(false);
            } else {
                mClickAll = false;
                mDataBinding.tvSelectAll.setSelected(true);
            }
            // Only the tapped row is redrawn, since no other day's flags changed.
            mAlbumAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are ignored before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivEdit:
                clickManager();
                break;
            case R.id.tvCancel:
                cancelManager();
                break;
            case R.id.tvSelectAll:
                if (!ListUtil.isEmpty(mAlbumAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            case R.id.tvDelete:
                // Delete needs at least one selected URI.
                if (!ListUtil.isEmpty(mSelList)) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showShort(R.string.please_first_choose_hint);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The chain ends in deleteMedia, which removes whatever is in mSelList, pictures and videos alike.
     */
    private void showDeleteDialog() {
        deleteSelMedia();
    }

    private void deleteSelMedia() {
        deleteMedia();
    }

    /**
     * Request code that lets onActivityResult pick out the result of the system delete request.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    /**
     * On Android 11 (API 30) and above, MediaStore.createDeleteRequest asks the user for consent
     * in a system dialog. The outcome arrives in onActivityResult, which also closes the loading
     * dialog shown here. Below that level, the app's own confirm dialog comes first, then
     * ContentResolver.delete runs on each URI.
     */
    private void deleteMedia() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showDialog(getString(R.string.delete_ing));
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < mSelList.size(); i++) {
                uris.add(Uri.parse(mSelList.get(i)));
            }
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), uris);
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException ignored) {
            }
        } else {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_tip), getString(R.string.delete_tips), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Deletes one URI at a time on the calling thread. Edit mode is then left
                    // before getData reloads, so the refreshed list starts with no selection.
                    for (int i = 0; i < mSelList.size(); i++) {
                        mContext.getContentResolver().delete(Uri.parse(mSelList.get(i)), null, null);
                    }
                    ToastUtils.showShort(R.string.delete_success_tips);
                    cancelManager();
                    getData();
                    dismissDialog();
                }
            }).show();
        }

    }

    /**
     * Clears every day flag, every item flag and the URI list, so the next tap selects everything.
     */
    private void unSelectAllFile() {
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelectAll.setSelected(false);
        for (MyImgAndVideoBean imgAndVideoBean : mAlbumAdapter.getData()) {
            imgAndVideoBean.setSelect(false);
            for (ImageItem imageItem : imgAndVideoBean.getList()) {
                imageItem.selected = false;
            }
        }
    }

    /**
     * Marks every day and item selected and collects every item's URI; the next tap will clear.
     */
    private void selectAllFile() {
        mClickAll = false;
        // Cleared before refilling so each URI appears once.
        mSelList.clear();
        mDataBinding.tvSelectAll.setSelected(true);
        for (MyImgAndVideoBean imgAndVideoBean : mAlbumAdapter.getData()) {
            imgAndVideoBean.setSelect(true);
            for (ImageItem imageItem : imgAndVideoBean.getList()) {
                imageItem.selected = true;
                mSelList.add(imageItem.uri);
            }
        }
    }

    /**
     * Edit mode is entered only when there is data. It swaps the edit icon for cancel, shows the
     * bottom bar and redraws the rows with isEditMode on.
     */
    private void clickManager() {
        if (!ListUtil.isEmpty(mAlbumAdapter.getData())) {
            mDataBinding.ivEdit.setVisibility(View.GONE);
            mDataBinding.tvCancel.setVisibility(View.VISIBLE);
            mAlbumAdapter.isEditMode = true;
            mAlbumAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(R.string.no_data_modify_hint);
        }
    }


    /**
     * Leaves edit mode and drops every selection, so flags left on items do not reappear the next
     * time editing starts. It also runs after a successful delete.
     */
    private void cancelManager() {
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mAlbumAdapter.isEditMode = false;
        mAlbumAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        mSelList.clear();
        mDataBinding.tvSelectAll.setSelected(false);
        mClickAll = true;
        if (!ListUtil.isEmpty(mAlbumAdapter.getData())) {
            for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
                myImgAndVideoBean.setSelect(false);
                for (ImageItem imageItem : myImgAndVideoBean.getList()) {
                    imageItem.selected = false;
                }
            }
        }
        // Redraws again after the flags are reset, since the earlier refresh ran before the reset.
        mAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * Only the delete request is handled here. RESULT_OK means the user allowed the deletion, so
     * edit mode is reset and the media reloads. Any other result keeps the selection and shows the
     * cancel toast. Both paths close the dialog shown in deleteMedia.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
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
