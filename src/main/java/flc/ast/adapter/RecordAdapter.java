package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ItemRecordBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * One row per transfer record: its time, its description and a child list whose adapter follows the record type
 * (1 ImageAdapter, 2 VideoAdapter, 3 AudioChildAdapter, 4 ApkChildAdapter, 5 ContactsChildAdapter). The children
 * report clicks to this adapter's listener and take over the edit and select-all state; sent apps are package names,
 * so isInstalled follows isSendMode.
 */
public class RecordAdapter extends BaseDBRVAdapter<SendBean, ItemRecordBinding> {

    public boolean isSendMode;
    public boolean isEditMode;
    public boolean selectAll;

    public RecordAdapter() {
        super(R.layout.item_record, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRecordBinding> holder, SendBean item) {
        super.convert(holder, item);
        ItemRecordBinding dataBinding = holder.getDataBinding();
        dataBinding.tvTime.setText(item.getCreateTime());
        dataBinding.tvDesc.setText(item.getDesc());
        // the child row that hides its divider
        int lastPosition = item.getBeans().size() - 1;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        BaseQuickAdapter<ChildBean, ?> childAdapter;
        switch (item.getType()) {
            case 1:
            case 2:
                ImageAdapter imageAdapter = item.getType() == 1 ? new ImageAdapter() : new VideoAdapter();
                imageAdapter.isEditMode = isEditMode;
                childAdapter = imageAdapter;
                layoutManager = new GridLayoutManager(getContext(), 4);
                break;
            case 4:
                ApkChildAdapter apkAdapter = new ApkChildAdapter();
                apkAdapter.isEditMode = isEditMode;
                apkAdapter.selectAll = selectAll;
                apkAdapter.isInstalled = isSendMode;
                apkAdapter.selectedPosition = lastPosition;
                childAdapter = apkAdapter;
                break;
            case 5:
                ContactsChildAdapter contactsAdapter = new ContactsChildAdapter();
                contactsAdapter.isEditMode = isEditMode;
                contactsAdapter.selectAll = selectAll;
                contactsAdapter.selectedPosition = lastPosition;
                childAdapter = contactsAdapter;
                break;
            default:
                // 3, and any other file type, is listed by file name and size
                AudioChildAdapter audioAdapter = new AudioChildAdapter();
                audioAdapter.isEditMode = isEditMode;
                audioAdapter.selectAll = selectAll;
                audioAdapter.selectedPosition = lastPosition;
                childAdapter = audioAdapter;
                break;
        }
        childAdapter.setOnItemClickListener(getOnItemClickListener());
        childAdapter.setList(item.getBeans());
        dataBinding.rvChild.setLayoutManager(layoutManager);
        dataBinding.rvChild.setAdapter(childAdapter);
    }
}
