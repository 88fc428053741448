/*
 * Lets the user search standard product images by name, shows the results in a four-column grid,
 * and returns the picked image's productImg string to the calling activity. A search tap or a
 * pull-to-refresh calls requestImg, whose callback refills resultList and rebuilds the grid
 * through setGridView. The grid adapter shares that list and toggles isSelected on its items,
 * enabling the confirm button only while one item is selected. Confirm reads the selected item and
 * finishes with it as the result.
 */
package com.rallevex.scaffold.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsGalleryBinding;
import com.rallevex.scaffold.manage.entity.AppStandardImg;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.arch.BaseActivity;
import com.jd.appbase.imageloader.GlideImageLoader;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsGalleryActivity extends BaseActivity {

    ActivityGoodsGalleryBinding binding;

    private String search;

    /**
     * Shared with each GridViewAdapter that setGridView creates, so its isSelected flags are what
     * the confirm button reads.
     */
    public List<AppStandardImg.ResultBean> resultList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_goods_gallery,contentContainerFl,true);
        // The search field is focused and the soft keyboard requested visible so typing can start
        // at once.
        binding.ettSearchGoods.setFocusable(true);
        binding.ettSearchGoods.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initRefresh();
        initData();
    }

    private void initData() {
        binding.imgSearch.setOnClickListener((v)->{
            // Whitespace-only input counts as empty and shows a prompt toast without searching.
            if(TextUtils.isEmpty(binding.ettSearchGoods.getText().toString().trim())){
                ToastUtil.show("请输入你要搜索的商品名称",1);
                return;
            }
            // The trimmed term is kept so pull-to-refresh repeats the same query.
            search = binding.ettSearchGoods.getText().toString().trim();
            binding.noResult.setVisibility(View.GONE);
            requestImg();
        });
        binding.imgback.setOnClickListener((v)->{
            finish();
        });
        binding.confirmTv.setOnClickListener((v)->{
            Intent intent = new Intent();
            String urlResult = "";
            // The grid's click logic leaves at most one item selected, so this picks that item's
            // productImg; with none selected the result is an empty string.
            for(int i = 0; i < resultList.size(); i++){
                if(resultList.get(i).isSelected){
                    urlResult = resultList.get(i).productImg;
                }
            }
            intent.putExtra("urlResult",urlResult);
            // The caller receives result code 8988 with the string under the extra key urlResult.
            setResult(8988,intent);
            finish();

        });
    }

    private void initRefresh() {
        // Load-more is turned off; only pull-down refresh triggers requestImg from this layout.
        binding.ptrFrameLayout.setLoadMoreEnable(false);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestImg();
            }
        });
    }

    final void requestImg(){
        RequestEntity requestEntity = PlatformNetRequest.queryStandardImg(search);
        WebApiFactory.getWebApiImpl().netRequest(requestEntity, AppStandardImg.class, new HttpRequestCallBack<AppStandardImg>(){

            @Override
            public void onStart() {
                // The dialog opened here is closed in both onSuccess and onFailure, which also end
                // the pull-to-refresh animation.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AppStandardImg resultData) {
                closeLoadingDialog();
                // A null response or an empty result list clears the grid, shows the no-result
                // view and hides the bottom bar holding the confirm button.
                if(resultData == null || resultData.result == null || resultData.result.size() <=0){
                    resultList.clear();
                    setGridView(resultList);
                    binding.noResult.setVisibility(View.VISIBLE);
                    binding.bottomRl.setVisibility(View.GONE);
                    binding.ptrFrameLayout.refreshComplete();
                    return;
                }
                resultList.clear();
                resultList.addAll(resultData.result);
                setGridView(resultList);
                // Fresh results start with the confirm button disabled until the user picks an
                // image.
                binding.confirmTv.setBackgroundResource(R.drawable.bg_login_btn_gray);
                binding.confirmTv.setEnabled(false);
                binding.ptrFrameLayout.refreshComplete();
                binding.bottomRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable error, int code, String msg) {
                closeLoadingDialog();
                binding.ptrFrameLayout.refreshComplete();
                // On failure the previous results stay on screen.
                ToastUtil.show(msg,0);
            }
        });
    }

    @Override
    protected void setupTitlebar() {
        super.setupTitlebar();
        titleBar.setVisibility(View.GONE);
    }

    final void setGridView(List<AppStandardImg.ResultBean> result){
        final int spacingWidth = 5;
        final int columnCount = 4;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density; // 屏幕密度
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // Each column gets a quarter of the screen width after 15 dp is reserved; for example,
        // 1080 px wide at density 3 gives (1080 - 45) / 4 = 258 px after truncation, with 15 px
        // spacing between rows and columns.
        int columnWidth = (int) ((outMetrics.widthPixels - 15 * density) / columnCount);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.gridView.setLayoutParams(params);
        binding.gridView.setColumnWidth(columnWidth);
        binding.gridView.setHorizontalSpacing((int) (spacingWidth * density));// 列间距
        binding.gridView.setVerticalSpacing((int) (spacingWidth * density));// 行间距
        binding.gridView.setStretchMode(GridView.NO_STRETCH);
        binding.gridView.setNumColumns(columnCount);
        // A new adapter is built on each call over the passed list, which is resultList in every
        // call shown.
        GridViewAdapter adapter = new GridViewAdapter(getApplicationContext(),result);
        binding.gridView.setAdapter(adapter);
    }

    public class GridViewAdapter extends BaseAdapter {
        List<AppStandardImg.ResultBean> list;
        Context context;

        public GridViewAdapter(Context context,List<AppStandardImg.ResultBean> list) {
            this.list=list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater factory = LayoutInflater.from(context);
            // A fresh item view is inflated for every position, so convertView is not reused and
            // no state carries over between cells.
            View tempView = factory.inflate(R.layout.gallery_item, null);

            ImageView imageView = (ImageView) tempView.findViewById(R.id.galleryImgIv);
            ImageView selectIcon = tempView.findViewById(R.id.gallerySelectIv);
            LinearLayout layoutCoverLl = tempView.findViewById(R.id.layoutCoverLl);

            AppStandardImg.ResultBean item = list.get(position);


            // Only the first comma-separated URL in productImg is displayed; see getImgUrl.
            GlideImageLoader.getInstance().displayImage(getImgUrl(item.productImg),
                    R.mipmap.goods_default, imageView);

            if(item.isSelected){
                selectIcon.setImageResource(R.mipmap.icon_gallery_select);
                layoutCoverLl.setVisibility(View.VISIBLE);
            }else{
                selectIcon.setImageResource(R.mipmap.icon_gallery_unselect);
                layoutCoverLl.setVisibility(View.GONE);
            }

            // Tapping the icon of the selected item clears every selection and disables confirm;
            // tapping any other item clears the rest and selects it, enabling confirm.
            // notifyDataSetChanged then redraws all cells with the new flags.
            selectIcon.setOnClickListener((v)->{
                if(item.isSelected == true){
                    for(int i = 0; i < list.size(); i++){
                        list.get(i).isSelected = false;
                    }
                    binding.confirmTv.setBackgroundResource(R.drawable.bg_login_btn_gray);
                    binding.confirmTv.setEnabled(false);
                }else{
                    for(int i = 0; i < list.size(); i++){
                        list.get(i).isSelected = false;
                    }
                    item.isSelected = true;
                    binding.confirmTv.setBackgroundResource(R.drawable.bg_mine_logout_button);
                    binding.confirmTv.setEnabled(true);
                }
                notifyDataSetChanged();
            });


            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density; // 屏幕密度
            DisplayMetrics outMetrics = getResources().getDisplayMetrics();
            // Uses the same width formula as setGridView, so each cell is a square exactly one
            // column wide.
            int columnWidth = (int) ((outMetrics.widthPixels - 15 * density) / 4);
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(columnWidth, columnWidth);
            tempView.setLayoutParams(param);

            return tempView;
        }

    }

    /**
     * Returns the text before the first comma: "a.jpg,b.jpg" gives "a.jpg", while ",b.jpg" or an
     * empty string gives "" because the first piece is empty.
     */
    private String getImgUrl(String url){
        String[] urls =  url.split(",");
        if(!TextUtils.isEmpty(urls[0])){
            return urls[0];
        }
        return "";
    }
}
