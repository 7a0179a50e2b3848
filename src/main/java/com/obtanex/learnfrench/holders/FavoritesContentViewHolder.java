/*
 * Caches the text, star and layout views of one favourites row and registers itself as the row
 * view's long-click and context-menu listener. A long click goes to the injected LongClickListener
 * and is not consumed, so the platform then builds a one-entry menu for removing the item. That
 * entry is keyed by the id held in the favourites adapter's static appContent at that moment.
 */
package com.obtanex.learnfrench.holders;

import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.adapters.FavoritesContentAdapter;
import com.obtanex.learnfrench.interfaces.LongClickListener;

public class FavoritesContentViewHolder implements View.OnLongClickListener, View.OnCreateContextMenuListener {
    public TextView nativeContent;
    public TextView targetContent;
    public RelativeLayout relativeLayoutContent;
    public ImageView imagecontent;
    LongClickListener longClickListener;

    public FavoritesContentViewHolder(View itemView) {
        nativeContent = (TextView) itemView.findViewById(R.id.txt_english_word);
        targetContent = (TextView) itemView.findViewById(R.id.txt_turkish_word);
        relativeLayoutContent = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_content);
        imagecontent = (ImageView)itemView.findViewById(R.id.star_image);
        itemView.setOnLongClickListener(this);
        itemView.setOnCreateContextMenuListener(this);
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
    // The long id is narrowed to int for use as the menu item id.
    contextMenu.add(0,(int) FavoritesContentAdapter.appContent.getId(),0,R.string.favorites_remove_element);
    }

    @Override
    public boolean onLongClick(View view) {

        // setLongClickListener must have been called first, since this call has no null check.
        longClickListener.onItemLongClick();
        return false;
    }
}
