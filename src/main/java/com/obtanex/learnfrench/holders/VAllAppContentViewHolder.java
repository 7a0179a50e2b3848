/*
 * Holds the text and layout views of one row in the full content list and listens for long clicks
 * and context-menu creation on the row view. A long click is forwarded to the injected
 * LongClickListener and returns false, so the context menu with favourite and share entries still
 * opens afterwards.
 */
package com.obtanex.learnfrench.holders;

import android.view.ContextMenu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.adapters.VAllAppContentAdapter;
import com.obtanex.learnfrench.interfaces.LongClickListener;

public class VAllAppContentViewHolder implements View.OnLongClickListener, View.OnCreateContextMenuListener {
    public TextView nativeContent;
    public TextView targetContent;
    public RelativeLayout relativeLayoutContent;
    LongClickListener longClickListener;

    public VAllAppContentViewHolder(View itemView) {
        nativeContent = (TextView) itemView.findViewById(R.id.txt_english_word);
        targetContent = (TextView) itemView.findViewById(R.id.txt_turkish_word);
        relativeLayoutContent = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_content);
        itemView.setOnLongClickListener(this);
        itemView.setOnCreateContextMenuListener(this);
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    @Override
    public boolean onLongClick(View view) {

        // Requires setLongClickListener to have been called, as the field is used without a null
        // check.
        longClickListener.onItemLongClick();
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Both entries carry the same id, taken from the adapter's static appContent when the menu
        // is built and cast from long to int, so the id alone does not separate them.
        contextMenu.add(0, (int) VAllAppContentAdapter.appContent.getId(), 0, R.string.add_to_favorite);
        contextMenu.add(0, (int) VAllAppContentAdapter.appContent.getId(), 0, R.string.share_msg);
        contextMenu.setHeaderTitle(R.string.txt_choose_action);
    }
}
