/*
 * Shows a list of upload images in a swipeable pager, opened at a chosen page, and hands the list
 * back to the caller when the screen closes. The list, start page and mode flags come in through
 * the Intent. When "isCut" is set, a bottom bar lets the user delete the current image or move it
 * to the front. Both actions work on `allPhotoList`, the list the adapter shows, and on
 * `deletepos`, which `onPageSelected` keeps up to date. Every way out (back arrow, back key,
 * deleting the last image, moving an image to the front) returns the current list under "list"
 * with result code 2.
 */
package com.rallevex.scaffold.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rallevex.scaffold.manage.adapter.ViewpageAdapter;
import com.rallevex.scaffold.manage.listener.DialogTwoBtnInterface;
import com.rallevex.scaffold.manage.view.CommonTitleDialog;
import com.rallevex.scaffold.manage.view.UpLoadImageBean;
import com.jd.appbase.arch.BaseActivity;

import java.util.ArrayList;

public class ImageViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private ImageView imgback;
    /**
     * Page index to open at, from the "pos" extra. It is passed to both the adapter and
     * `setCurrentItem`.
     */
    private int pos = 0;
    /**
     * From the "isCut" extra: when true, `InitViewType` shows the delete and move-to-front bar;
     * otherwise the bar is hidden.
     */
    private boolean isCut = false;
    TextView tv_num;
    TextView num_count;
    ViewpageAdapter adapter;
    private LinearLayout layout_bigpic_bottom, txt_bigpic_delete, txt_bigpic_main;
    /**
     * Zero-based index of the page last reported by `onPageSelected`, starting at 0. The delete
     * and move-to-front actions both act on this index.
     */
    int deletepos;
    private boolean flag=false;
    private boolean noNeedDel = false;


    /**
     * The same list backs the adapter and is returned to the caller, so edits here are followed by
     * `notifyDataSetChanged`.
     */
    ArrayList<UpLoadImageBean> allPhotoList = new ArrayList<UpLoadImageBean>();
    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_singleimage_activity_viewpage);
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            flag=intent.getBooleanExtra("flag",false);
            ArrayList<UpLoadImageBean> list = intent.getParcelableArrayListExtra("list");
            // A missing list leaves `allPhotoList` empty, so the pager has no pages and the total
            // reads 0.
            if (list != null)
                allPhotoList.addAll(list);
            pos = intent.getIntExtra("pos", 0);
            isCut = intent.getBooleanExtra("isCut", false);
            noNeedDel = intent.getBooleanExtra("noNeedDel", false);
        }
        mViewPager = (ViewPager) this.findViewById(R.id.viewpage);
        mViewPager.setOnPageChangeListener(this);
        tv_num.setText(1 + "");
        num_count.setText(allPhotoList.size() + "");
        mViewPager.setOffscreenPageLimit(3);//设置缓存页个数为3
        adapter = new ViewpageAdapter(this, allPhotoList, pos);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(pos);


        imgback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns the current list, edited or not, under "list" with result code 2, then
                // closes.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", allPhotoList);

                setResult(2, intent);
                finish();
            }
        });
        InitViewType();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        imgback = (ImageView) findViewById(R.id.imgback);
        tv_num = (TextView) findViewById(R.id.tv_num);
        num_count = (TextView) findViewById(R.id.num_count);
        layout_bigpic_bottom = (LinearLayout) findViewById(R.id.layout_bigpic_bottom);
        txt_bigpic_delete = (LinearLayout) findViewById(R.id.txt_bigpic_delete);
        txt_bigpic_main = (LinearLayout) findViewById(R.id.txt_bigpic_main);
    }

    /**
     * 设置界面类型
     */
    private void InitViewType() {
        if (isCut) {
            layout_bigpic_bottom.setVisibility(View.VISIBLE);
            txt_bigpic_delete.setOnClickListener(v -> {
                CommonTitleDialog dialog = new CommonTitleDialog(ImageViewActivity.this, "提示", "确认要删除这张图片吗？", "取消", "确定", new DialogTwoBtnInterface() {


                    @Override
                    public void rightBtnInterface() {
                        // Removes by int index, not by object. If no images are left, the empty
                        // list is returned and the screen closes before any counter is touched.
                        allPhotoList.remove(deletepos - 0);

                        adapter.notifyDataSetChanged();
                        if (allPhotoList.size() == 0) {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("list", allPhotoList);
                            setResult(2, intent);
                            finish();
                            return;
                        }
                        if (deletepos == allPhotoList.size()) {
                            tv_num.setText((deletepos - 1 + ""));
                        }
                        num_count.setText((allPhotoList.size() + ""));
                    }

                    @Override
                    public void leftBtnInterface() {
                    }
                });
                dialog.show();
            });
            txt_bigpic_main.setOnClickListener(v -> {
                // Inserting at 0 shifts the chosen item one place right, so it is then removed at
                // deletepos + 1; for [A,B,C] with deletepos 2: add gives [C,A,B,C], remove index 3
                // gives [C,A,B].
                allPhotoList.add(0, allPhotoList.get(deletepos - 0));
                allPhotoList.remove(deletepos + 1);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", allPhotoList);
                setResult(2, intent);
                finish();
            });
        } else {
            layout_bigpic_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The label is one-based while `deletepos` stays zero-based; selecting index 1 shows "2".
        tv_num.setText((position + 1) + "");
        deletepos = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the list with result code 2, the same as the back arrow, before
        // default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list", allPhotoList);
            setResult(2, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
