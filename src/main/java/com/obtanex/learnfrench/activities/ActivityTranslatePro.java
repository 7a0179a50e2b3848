/*
 * Shows a list of translation options built once in onCreate. Each string of the
 * translate_pro_items array becomes an item paired with the same translate icon. An inline
 * ArrayAdapter then draws each item into its own row layout. The rows follow the array's order and
 * count.
 */
package com.obtanex.learnfrench.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnfrench.R;

import java.util.ArrayList;

public class ActivityTranslatePro extends AppCompatActivity {
    ListView listView;
    private ArrayList<ItemTranslatePro> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_pro);

        items = new ArrayList<ItemTranslatePro>();
        // One item per array entry, in array order; an empty array leaves an empty list.
        for (String title : getResources().getStringArray(R.array.translate_pro_items)) {
            items.add(new ItemTranslatePro(title, R.drawable.ic_translate));
        }

        listView = (ListView) findViewById(R.id.listView_translate_pro);
        listView.setAdapter(new ArrayAdapter<ItemTranslatePro>(this, R.layout.item_translate_pro, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row the list passes in and inflates only when there is none;
                // passing false leaves it to the ListView to attach the row.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_translate_pro, parent, false);
                }
                ItemTranslatePro item = getItem(position);
                ((TextView) convertView.findViewById(R.id.title_translate_pro)).setText(item.getTitulo());
                ((ImageView) convertView.findViewById(R.id.image_translate_pro)).setImageResource(item.getImagen());
                return convertView;
            }
        });
    }
}
