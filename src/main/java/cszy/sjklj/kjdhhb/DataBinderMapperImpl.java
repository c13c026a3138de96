/*
 * Resolves a layout id and its inflated root view to the app's binding class by scanning one
 * static table, and turns a root tag back into its layout id. DataBindingUtil reaches this mapper
 * through the androidx root mapper. getDataBinder compares the root's tag with the matching entry
 * before it calls the factory, so a view inflated from a different layout is refused. Each Entry
 * derives its tag from its name, so the table is the only place a layout has to be registered.
 */
package cszy.sjklj.kjdhhb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

/**
 * Maps each layout of the app to its binding, as the data-binding compiler's generated mapper would. The root view of
 * each layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds a binding for an already inflated root view; each table entry supplies a BindingImpl
     * constructor reference of this shape.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * One registered layout. The layout id and the name are given separately, so both must name
     * the same layout, or getLayoutId and getDataBinder disagree.
     */
    private static final class Entry {
        final int layoutId;
        final String tag;
        final Factory factory;

        Entry(int layoutId, String name, Factory factory) {
            this.layoutId = layoutId;
            // For example, the name activity_main gives the tag layout/activity_main_0, which
            // getDataBinder compares with the root view's tag.
            this.tag = "layout/" + name + "_0";
            this.factory = factory;
        }
    }

    /**
     * Both lookups search this table in order, so on a duplicate id or tag the first entry wins.
     */
    private static final Entry[] ENTRIES = {
            new Entry(R.layout.activity_app, "activity_app", ActivityAppBindingImpl::new),
            new Entry(R.layout.activity_app_manager, "activity_app_manager", ActivityAppManagerBindingImpl::new),
            new Entry(R.layout.activity_audio, "activity_audio", ActivityAudioBindingImpl::new),
            new Entry(R.layout.activity_audio_manager, "activity_audio_manager", ActivityAudioManagerBindingImpl::new),
            new Entry(R.layout.activity_change_record, "activity_change_record", ActivityChangeRecordBindingImpl::new),
            new Entry(R.layout.activity_contact, "activity_contact", ActivityContactBindingImpl::new),
            new Entry(R.layout.activity_doc_print, "activity_doc_print", ActivityDocPrintBindingImpl::new),
            new Entry(R.layout.activity_file_scan_qr, "activity_file_scan_qr", ActivityFileScanQrBindingImpl::new),
            new Entry(R.layout.activity_file_send_show_qr, "activity_file_send_show_qr", ActivityFileSendShowQrBindingImpl::new),
            new Entry(R.layout.activity_file_transfer_record, "activity_file_transfer_record", ActivityFileTransferRecordBindingImpl::new),
            new Entry(R.layout.activity_out_put_record, "activity_out_put_record", ActivityOutPutRecordBindingImpl::new),
            new Entry(R.layout.activity_pic_video, "activity_pic_video", ActivityPicVideoBindingImpl::new),
            new Entry(R.layout.activity_pic_video_manager, "activity_pic_video_manager", ActivityPicVideoManagerBindingImpl::new),
            new Entry(R.layout.activity_video_format, "activity_video_format", ActivityVideoFormatBindingImpl::new),
            new Entry(R.layout.dialog_format_ing_style, "dialog_format_ing_style", DialogFormatIngStyleBindingImpl::new),
            new Entry(R.layout.dialog_format_style, "dialog_format_style", DialogFormatStyleBindingImpl::new),
            new Entry(R.layout.dialog_input_name_style1, "dialog_input_name_style1", DialogInputNameStyle1BindingImpl::new),
            new Entry(R.layout.dialog_progress_style, "dialog_progress_style", DialogProgressStyleBindingImpl::new),
            new Entry(R.layout.dialog_transfer_style, "dialog_transfer_style", DialogTransferStyleBindingImpl::new),
            new Entry(R.layout.fragment_format, "fragment_format", FragmentFormatBindingImpl::new),
            new Entry(R.layout.fragment_manager, "fragment_manager", FragmentManagerBindingImpl::new),
            new Entry(R.layout.item_contacts_list, "item_contacts_list", ItemContactsListBindingImpl::new),
            new Entry(R.layout.item_contacts_list_child, "item_contacts_list_child", ItemContactsListChildBindingImpl::new),
            new Entry(R.layout.item_img_and_video, "item_img_and_video", ItemImgAndVideoBindingImpl::new),
            new Entry(R.layout.item_rv_app_style, "item_rv_app_style", ItemRvAppStyleBindingImpl::new),
            new Entry(R.layout.item_rv_child_app_style, "item_rv_child_app_style", ItemRvChildAppStyleBindingImpl::new),
            new Entry(R.layout.item_rv_child_audio_style, "item_rv_child_audio_style", ItemRvChildAudioStyleBindingImpl::new),
            new Entry(R.layout.item_rv_choose_audio_style, "item_rv_choose_audio_style", ItemRvChooseAudioStyleBindingImpl::new),
            new Entry(R.layout.item_rv_doc_style, "item_rv_doc_style", ItemRvDocStyleBindingImpl::new),
            new Entry(R.layout.item_rv_format_record_style, "item_rv_format_record_style", ItemRvFormatRecordStyleBindingImpl::new),
            new Entry(R.layout.item_rv_format_style1, "item_rv_format_style1", ItemRvFormatStyle1BindingImpl::new),
            new Entry(R.layout.item_rv_tab_style, "item_rv_tab_style", ItemRvTabStyleBindingImpl::new),
            new Entry(R.layout.item_album, "item_album", ItemAlbumBindingImpl::new),
            new Entry(R.layout.item_record, "item_record", ItemRecordBindingImpl::new),
            new Entry(R.layout.item_record_child, "item_record_child", ItemRecordChildBindingImpl::new),
            new Entry(R.layout.activity_main, "activity_main", ActivityMainBindingImpl::new),
            new Entry(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new),
            // Add a layout here: new Entry(R.layout.<name>, "<name>", <Name>BindingImpl::new),
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear scan: the first entry whose id matches decides the outcome, whether that is a
        // binding or an exception.
        for (Entry entry : ENTRIES) {
            if (entry.layoutId == layoutId) {
                Object tag = view.getTag();
                // A root without a tag cannot be checked against the entry, so this fails instead
                // of building a binding on an unknown view.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if (entry.tag.equals(tag)) {
                    return entry.factory.create(component, view);
                }
                // A known id with the wrong tag is refused, e.g. the activity_main id on a view
                // tagged layout/fragment_home_0.
                throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
            }
        }
        // Ids not in the table give null rather than an exception.
        return null;
    }

    /**
     * Layouts with several roots are not handled here: this overload returns null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup from a tag. It returns 0 when no entry has the tag, including a null tag,
        // because equals(null) is false.
        for (Entry entry : ENTRIES) {
            if (entry.tag.equals(tag)) {
                return entry.layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variables are declared, so only id 0 has a name, _all; every other id gives
        // null.
        return localId == 0 ? "_all" : null;
    }
}
