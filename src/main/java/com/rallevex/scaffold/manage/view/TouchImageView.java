package com.rallevex.scaffold.manage.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image view each page of the image viewer (ViewpageAdapter) shows its picture in.
 */
public class TouchImageView extends ImageView {
    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
