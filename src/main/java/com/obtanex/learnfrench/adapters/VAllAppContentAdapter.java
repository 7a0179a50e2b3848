/*
 * Adapts VAllAppContent search results for a list view. Each row first shows only the native text
 * on a clear background. A tap reveals the target text, clears the highlight on every visible row,
 * colours the tapped row with the item's background value and speaks the text through
 * HomeActivity.tts; a second tap restores the native text. A long press saves the item to the
 * static appContent. getFilter matches native text without regard to case against
 * appContentFiltredList, which stays the full list, and puts the matches into appContentList, the
 * list that counting and binding read.
 */
package com.obtanex.learnfrench.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.entities.VAllAppContent;
import com.obtanex.learnfrench.holders.VAllAppContentViewHolder;
import com.obtanex.learnfrench.interfaces.LongClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class VAllAppContentAdapter extends BaseAdapter implements Filterable {

    Context c;
    ArrayList<VAllAppContent> appContentList;
    ArrayList<VAllAppContent> appContentFiltredList;
    LayoutInflater inflater;
    /**
     * Built on the first getFilter call and kept for the adapter's lifetime.
     */
    CustomFilter customFilter;

    /**
     * The menu appContent
     */
    public static VAllAppContent appContent;


    public int mSelection = 0;

    public VAllAppContentAdapter(Context c,
                                 ArrayList<VAllAppContent> appContentList) {
        this.c = c;
        this.appContentList = appContentList;
        // Both fields refer to the given list at first; only appContentList is replaced when
        // filtering.
        this.appContentFiltredList = appContentList;
    }


    @Override
    public int getCount() {
        // Size of the list currently shown, which may be a filter result.
        return appContentList.size();
    }

    @Override
    public Object getItem(int position) {
        return appContentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Fetched once from the context, then reused on later binds.
        if (inflater == null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // A recycled view is kept and only refilled below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.content_result_search_layout, parent, false);
        }


        // The holder is made again on every bind rather than stored as a tag.
        final VAllAppContentViewHolder appContentViewHolder = new VAllAppContentViewHolder(convertView);

        appContentViewHolder.nativeContent.setText(appContentList.get(position).getNativeContent());
        // Puts the row back in its hidden state, so reused views drop any text and colour revealed
        // earlier.
        appContentViewHolder.targetContent.setText("");
        appContentViewHolder.relativeLayoutContent.setBackgroundColor(Color.TRANSPARENT);

        appContentViewHolder.setLongClickListener(new LongClickListener() {

            @Override
            public void onItemLongClick() {
                // Stores the item found at the bound position in the current list.
                VAllAppContentAdapter.appContent = appContentList.get(position);

            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty target text means the row is hidden, so this tap is a reveal.
                if (appContentViewHolder.targetContent.getText() == "") {

                    // Clears the highlight on the rows currently attached to the parent; other
                    // rows come back clear from getView.
                    for (int i = 0; i < parent.getChildCount(); i++) {

                        View v1 = parent.getChildAt(i);
                        RelativeLayout rltv = (RelativeLayout) v1.findViewById(R.id.relativeLayout_content);
                        rltv.setBackgroundColor(Color.TRANSPARENT);
                    }

                    appContentViewHolder.targetContent.setText(appContentList.get(position).getTargetContent());
                    appContentViewHolder.nativeContent.setText("");
                    // Color.parseColor throws IllegalArgumentException if the item's background
                    // value is not a colour string it can parse.
                    appContentViewHolder.relativeLayoutContent.setBackgroundColor(Color.parseColor(appContentList.get(position).getBackgroundImg()));

                    // Picks the speak overload by API level: the Bundle and utterance-id form from
                    // API 21, the HashMap form before.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        ttsGreater21(appContentViewHolder.targetContent.getText().toString(),HomeActivity.tts);

                    } else {
                        ttsUnder20(appContentViewHolder.targetContent.getText().toString(),HomeActivity.tts);
                    }


                } else {

                    // Hides the target text again and drops this row's highlight.
                    appContentViewHolder.targetContent.setText("");
                    appContentViewHolder.nativeContent.setText(appContentList.get(position).getNativeContent());
                    appContentViewHolder.relativeLayoutContent.setBackgroundColor(Color.TRANSPARENT);
                }

            }
        });




        return convertView;
    }

    /**
     * Return appContent object from arraylist by ID
     */
    public VAllAppContent getAppContentObject(long appContentId) {
        // Walks the current list in order and stops at the first id match; null if none matches.
        VAllAppContent foundAppContent = null;
        for (VAllAppContent item : appContentList) {
            if (item.getId() == appContentId) {
                foundAppContent = item;
                break;
            }
        }
        return foundAppContent;
    }

    @Override
    public Filter getFilter() {
        if (customFilter == null)
            customFilter = new CustomFilter();
        return customFilter;
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // With no constraint, the untouched source list is published, restoring the full
            // results.
            if (constraint != null && constraint.length() > 0) {

                // Upper-cases the constraint and each native text, so "mer" finds "Merci".
                constraint = constraint.toString().toUpperCase();
                ArrayList<VAllAppContent> filters = new ArrayList<VAllAppContent>();
                VAllAppContent appContent;
                for (int i = 0; i < appContentFiltredList.size(); i++) {
                    if (appContentFiltredList.get(i).getNativeContent().toUpperCase()
                            .contains(constraint)) {
                        // Each match is copied into a new VAllAppContent, including the favourite
                        // flag and the content type.
                        appContent = new VAllAppContent(appContentFiltredList
                                .get(i).getId(), appContentFiltredList.get(i)
                                .getNativeContent(), appContentFiltredList.get(
                                i).getTargetContent(), appContentFiltredList.get(i)
                                .getIdCategory(), appContentFiltredList.get(i).getBackgroundImg(),appContentFiltredList.get(i).getHasFavorites() , appContentFiltredList.get(i).getContentType());

                        filters.add(appContent);
                    }
                }

                results.count = filters.size();
                results.values = filters;

            } else {
                results.count = appContentFiltredList.size();
                results.values = appContentFiltredList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Publishes the matches as the list the adapter reads and refreshes the view.
            appContentList = (ArrayList<VAllAppContent>) results.values;
            notifyDataSetChanged();
        }

    }
    private void ttsUnder20(String text,TextToSpeech tts) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Passes a fixed utterance id in the parameter map for the older speak overload.
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text,TextToSpeech tts) {
        // Uses this adapter's hash code, as a string, as the utterance id.
        String utteranceId = this.hashCode() + "";
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }
}
