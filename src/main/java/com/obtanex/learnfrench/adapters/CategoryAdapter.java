/*
 * Feeds a category list to a list view, with one extra row at position 0 that holds a native
 * express ad. Each later position maps to category index position minus one. getView inflates a
 * new row on every call: category rows get a CategoryViewHolder as tag and are filled with name,
 * info icon and image, while the ad row loads a new ad request each time it is bound.
 */
package com.obtanex.learnfrench.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.entities.Category;
import com.obtanex.learnfrench.holders.CategoryViewHolder;
import com.obtanex.learnfrench.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

	Context c;
	ArrayList<Category> categoryList;
	/**
	 * Starts as the same list object as categoryList.
	 */
	ArrayList<Category> categoryFiltredList;
	LayoutInflater inflater;
	int[] imagesArray;

	public CategoryAdapter(Context context, ArrayList<Category> categoryList) {
		this.c = context;
		this.categoryList = categoryList;
		this.categoryFiltredList = categoryList;
	}

	public static class ViewHolder {
		TextView textView;
		ImageView imageView;
	}

	@Override
	public int getCount() {
		// One more than the number of categories, for the ad row; 3 categories give a count of 4.
		return categoryList.size() + 1; // the first row holds a native ad
	}

	@Override
	public Category getItem(int position) {
		// Position 1 maps to index 0; position 0 would ask for index -1, which ArrayList rejects
		// with an exception.
		return categoryList.get(position - 1);
	}

	@Override
	public boolean isEnabled(int position) {
		// Makes the ad row not clickable, so list clicks only reach category rows.
		return position != 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Any recycled view is replaced below, because each branch inflates a new row; so an ad
		// row is never filled as a category row, or the reverse.
		View row = convertView;
		if (position != 0) {


			inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(R.layout.single_category_layout, parent, false);

			CategoryViewHolder categoryViewHolder = new CategoryViewHolder(row);

			row.setTag(categoryViewHolder);

			categoryViewHolder.category_title.setText(getItem(position).getName());
			// The value returned by AppUtils.getImage is used as a drawable resource id for the
			// info icon and the category picture.
			categoryViewHolder.image_popup_info.setImageResource(AppUtils.getImage(categoryViewHolder.image_popup_info, getItem(position).getHasInfo()));
			categoryViewHolder.category_image.setImageResource(AppUtils.getImage(categoryViewHolder.category_image, getItem(position).getImage()));

		} else if (position == 0) {

			// The first row holds a native ad
			inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.item_native_ads, parent, false);
			// Each bind of row 0 builds and loads a new ad request, with the listed ids marked as
			// test devices.
			NativeExpressAdView adView = (NativeExpressAdView) row.findViewById(R.id.adView);
			AdRequest request = new AdRequest.Builder()
					.addTestDevice("YOUR_DEVICE_ID")
					.addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
					.addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
					.addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
					.addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
					.addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
					.addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
					.build();
			adView.loadAd(request);

		} else {
			CategoryViewHolder categoryViewHolder = (CategoryViewHolder) row.getTag();
		}

		return row;
	}
}
