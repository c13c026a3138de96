/*
 * Binds document rows with a name, a time-and-size line, a selector shown in edit mode, and an
 * icon picked from the file's extension.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.ItemRvDocStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class DocAdapter extends BaseDBRVAdapter<MediaInfo, ItemRvDocStyleBinding> {

    public boolean isEditMode;

    public DocAdapter() {
        super(R.layout.item_rv_doc_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvDocStyleBinding> holder, MediaInfo item) {
        super.convert(holder, item);
        ItemRvDocStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        // The info line is the last-modified time formatted as "mm:ss", then two spaces, then the
        // size text from FileUtils.
        dataBinding.tvInfo.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "mm:ss") + "  " + FileUtils.getSize(item.getPath()));
        dataBinding.ivSelector.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        dataBinding.ivSelector.setSelected(item.isSelected());
        // The suffix runs from the last dot to the end with the dot included, e.g.
        // "/docs/plan.v2.docx" gives ".docx".
        String suffix = item.getPath().substring(item.getPath().lastIndexOf("."));

        int iconRes;
        // Matching is case-sensitive, and only pdf and txt also accept upper case. So ".PPTX" or
        // ".Pdf" fall through to the aweizhiges icon, as does ".md" from "notes.md".
        if (suffix.equals(".pdf") || suffix.equals(".PDF")) {
            iconRes = R.drawable.apdf;
        } else if (suffix.equals(".ppt") || suffix.equals(".pptx")) {
            iconRes = R.drawable.appt;
        } else if (suffix.equals(".txt") || suffix.equals(".TXT")) {
            iconRes = R.drawable.atxt;
        } else if (suffix.equals(".doc") || suffix.equals(".docx")) {
            iconRes = R.drawable.adoc;
        } else if (suffix.equals(".xls") || suffix.equals(".xlsx")) {
            iconRes = R.drawable.axcl;
        } else if (suffix.equals(".zip") || suffix.equals(".rar")) {
            iconRes = R.drawable.ayasuobao;
        } else {
            iconRes = R.drawable.aweizhiges;
        }

        dataBinding.ivIcon.setImageResource(iconRes);
    }
}
