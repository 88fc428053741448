/*
 * Shows a pager of images, with one zoomable TouchImageView per entry, each created in the
 * constructor and reused for its position. Entries with flag 2 or 4 load from url and all others
 * from the local path, both scaled to 800x1080 with a default placeholder. Returning POSITION_NONE
 * makes the pager rebuild every page whenever the data set changes.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.view.TouchImageView;
import com.rallevex.scaffold.manage.view.UpLoadImageBean;

import java.util.ArrayList;

public class ViewpageAdapter extends PagerAdapter {
	
	/**
	 * Filled once in the constructor with one view per entry, so its size matches mResultList as
	 * it was then.
	 */
	private ArrayList<TouchImageView> imageViews = new ArrayList<>();

	private ArrayList<UpLoadImageBean> mResultList;
	private Context mContext;
	public ViewpageAdapter(Context context, ArrayList<UpLoadImageBean> selectedImages, int selectedItemPosition) {
		this.mContext = context;
		this.mResultList = selectedImages;
		for (int i = 0; i < mResultList.size(); i++) {
			imageViews.add(new TouchImageView(context));
		}
	}
	
	@Override
	public int getCount() {
		
		return mResultList.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view==obj;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TouchImageView item = null;
		try {
			item= imageViews.get(position);
			if (mResultList.get(position).flag==2|| mResultList.get(position).flag==4){
				Glide.with(mContext).load("" + mResultList.get(position).url)
						.placeholder(R.mipmap.goods_default)
						.override(800,1080).into(item);
			}else{
				Glide.with(mContext).load("" + mResultList.get(position).path)
						.placeholder(R.mipmap.goods_default)
						.override(800,1080).into(item);
			}

			container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} catch (Exception e){

		}

		return item;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the view lets the same TouchImageView be added again when its page is
		// instantiated later.
		container.removeView((View)object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}


}
