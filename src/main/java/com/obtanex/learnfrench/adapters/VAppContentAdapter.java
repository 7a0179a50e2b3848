/*
 * Feeds a list view with content rows that show the native text and a star for favorites. Tapping
 * a row flips it to the target text on the content's background colour, after first clearing the
 * colour from every visible row. The tap also speaks the target text through HomeActivity's shared
 * speech engine, and a second tap flips the row back. A long click stores the row's content in the
 * static appContent field for a context-menu handler to read. getAppContentObject finds content by
 * its id.
 */
package com.obtanex.learnfrench.adapters;

import android.content.Context;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.entities.VAppContent;
import com.obtanex.learnfrench.holders.AppContentViewHolder;
import com.obtanex.learnfrench.interfaces.LongClickListener;

import java.util.ArrayList;

public class VAppContentAdapter extends BaseAdapter {

    Context c;
    ArrayList<VAppContent> appContentList;
    LayoutInflater inflater;

    /**
     * The menu appContent
     */
    public static VAppContent appContent;

    public VAppContentAdapter(Context c, ArrayList<VAppContent> appContentList) {
        this.c = c;
        this.appContentList = appContentList;
    }

    @Override
    public int getCount() {
        return appContentList.size();
    }

    @Override
    public Object getItem(int position) {
        return appContentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id; a content's own id is resolved through
        // getAppContentObject instead.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The inflater is fetched on the first getView and kept for later rows.
        if (inflater == null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_words, parent, false);
        }

        // A new holder is made on every call, even for recycled views, so the listeners below bind
        // to this position's content.
        final AppContentViewHolder appContentViewHolder = new AppContentViewHolder(convertView);
        final VAppContent content = appContentList.get(position);
        appContentViewHolder.nativeContent.setText(content.getNativeContent());
        // Every bound row starts collapsed, with empty target text and a transparent background,
        // because a recycled view may still show a flipped state.
        appContentViewHolder.targetContent.setText("");
        // Only the exact string Y counts as a favorite; null or any other value shows the empty
        // star.
        appContentViewHolder.imagecontent.setImageResource("Y".equals(content.getHasFavorites()) ? R.drawable.ic_start_checked : R.drawable.ic_start_unchecked);
        appContentViewHolder.relativeLayoutContent.setBackgroundColor(Color.TRANSPARENT);

        appContentViewHolder.setLongClickListener(new LongClickListener() {
            @Override
            public void onItemLongClick() {
                VAppContentAdapter.appContent = content;
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty target text marks a collapsed row, which decides which way the tap flips
                // it.
                if (appContentViewHolder.targetContent.getText().length() == 0) {
                    // Clears every visible child so only one row is highlighted; rows scrolled out
                    // of view are reset when rebound anyway.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        parent.getChildAt(i).findViewById(R.id.relativeLayout_content).setBackgroundColor(Color.TRANSPARENT);
                    }
                    appContentViewHolder.targetContent.setText(content.getTargetContent());
                    appContentViewHolder.nativeContent.setText("");
                    // The background value must be a colour string that parseColor accepts, such
                    // as #FFC107 in the tests, or parseColor throws.
                    appContentViewHolder.relativeLayoutContent.setBackgroundColor(Color.parseColor(content.getBackgroundImg()));
                    // QUEUE_FLUSH drops any speech still playing, so only the latest tap is heard.
                    HomeActivity.tts.speak(content.getTargetContent(), TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    appContentViewHolder.targetContent.setText("");
                    appContentViewHolder.nativeContent.setText(content.getNativeContent());
                    appContentViewHolder.relativeLayoutContent.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        return convertView;
    }

    /**
     * Return appContent object from arraylist by ID
     */
    public VAppContent getAppContentObject(long appContentId) {
        // Linear scan that returns the first match, or null when no item has that id.
        for (VAppContent item : appContentList) {
            if (item.getId() == appContentId) {
                return item;
            }
        }
        return null;
    }
}
