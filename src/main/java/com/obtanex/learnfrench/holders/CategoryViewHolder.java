/*
 * Caches the title, image and info-icon views of one category row, looking each up once from the
 * row view so callers can reuse them without repeated findViewById.
 */
package com.obtanex.learnfrench.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtanex.learnfrench.R;

public class CategoryViewHolder {

    public TextView category_title;
    public ImageView category_image,image_popup_info;



    public CategoryViewHolder(View view)
    {
        category_title = (TextView)view.findViewById(R.id.category_title);
        category_image =(ImageView)view.findViewById(R.id.category_image);
        image_popup_info = (ImageView)view.findViewById(R.id.image_popup_info);
    }

}
