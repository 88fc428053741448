/*
 * A two-level category picker. It loads the category tree once and shows level-1 entries on the
 * left. Tapping a level-1 entry records it in csb. If the entry has children, they are shown on
 * the right and a child must be picked; otherwise the selection can be submitted at once. A
 * level-2 pick is stored as csb.children. The title bar's confirm button returns csb as the
 * serializable extra "categoryResult" with result code 8988. The isClicked flags on the shared
 * category beans drive the highlighting in both lists.
 */
package com.rallevex.scaffold.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.rallevex.scaffold.manage.databinding.ActivityGoodscatBinding;
import com.rallevex.scaffold.manage.entity.CategorySubmitBean;
import com.rallevex.scaffold.manage.entity.CreateCategoryBean;
import com.rallevex.scaffold.manage.entity.CreateCategoryResult;
import com.rallevex.scaffold.manage.viewModel.GoodsCategoryVm;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.arch.BaseActivity;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryActivity extends BaseActivity<GoodsCategoryVm> {

    /**
     * One adapter class serves both columns, and its type value (1 or 2) picks the styling for
     * unselected rows.
     */
    ListCateAdapter listCateAdapter1;
    ListCateAdapter listCateAdapter2;
    /**
     * goodsitemList1 holds the level-1 categories from the server; goodsitemList2 is emptied and
     * refilled with the children of whichever level-1 entry is selected.
     */
    List<CreateCategoryBean> goodsitemList1 = new ArrayList<>();
    private List<CreateCategoryBean> goodsitemList2 = new ArrayList<>();

    /**
     * csb collects the current selection and is the object handed back to the caller.
     */
    public CategorySubmitBean csb = new CategorySubmitBean();

    /**
     * True only when the selection ends at a leaf: a level-1 entry without children, or any
     * level-2 entry.
     */
    private boolean isCanSubmit = false;
    ActivityGoodscatBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goodscat, contentContainerFl, true);

        //初始化左侧Level1列表
        listCateAdapter1 = new ListCateAdapter(GoodsCategoryActivity.this, goodsitemList1, 1);
        //初始化右侧Level2列表
        listCateAdapter2 = new ListCateAdapter(GoodsCategoryActivity.this, goodsitemList2, 2);

        binding.lvGoodscat1.setAdapter(listCateAdapter1);
        binding.lvGoodscat2.setAdapter(listCateAdapter2);
        // The adapters are attached before the asynchronous load starts, so the
        // notifyDataSetChanged call in its callback updates the visible list.
        initData();

        initLintener();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setupTitlebar() {
        super.setupTitlebar();
        titleBar.setTitle("选择店内分类");

        // The confirm button is built in code; setPadding takes pixels and the one-argument
        // setTextSize takes sp.
        TextView rightView = new TextView(this);
        rightView.setText("确定");
        rightView.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_blue_1D81FC));
        rightView.setPadding(0, 0, 15, 0);
        rightView.setTextSize(15);
        rightView.setOnClickListener(view -> {
            // Submitting is blocked with a toast until a leaf has been picked.
            if(isCanSubmit){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("categoryResult", csb);
                intent.putExtras(bundle);
                setResult(8988,intent);
                finish();
            }else{
                ToastUtil.show("请选择分类",Toast.LENGTH_SHORT);
            }

        });
        titleBar.setRightView(rightView);
    }

    private void initLintener() {
        binding.lvGoodscat1.setOnItemClickListener((parent, view, position, id) -> {
            //选择分类进行提交
            CreateCategoryBean categoryBean = listCateAdapter1.getItem(position);

            //清楚上次选择
            for (int i = 0; i < listCateAdapter1.getListss().size(); i++)
                listCateAdapter1.getListss().get(i).isClicked = false;
            // The child beans shown on the right are the same objects as the children of the
            // level-1 entries. clearData resets them so a child picked under an earlier parent is
            // not shown as selected again.
            clearData();

            categoryBean.isClicked = true;
            listCateAdapter1.notifyDataSetChanged();
            csb.code = categoryBean.code;
            csb.name = categoryBean.name;

            csb.ztBackCategoryCodeLevel3=categoryBean.ztBackCategoryCodeLevel3;
            csb.ztBackCategoryNameLevel3=categoryBean.ztBackCategoryNameLevel3;
            // Drops any earlier level-2 pick so it cannot be submitted with the new parent.
            csb.children = null;

            // A parent with children shows them on the right and waits for a child pick; a leaf
            // parent hides the right column with INVISIBLE, which keeps its space in the layout,
            // and allows submitting.
            if (categoryBean.children != null && categoryBean.children.size() > 0) {
                binding.layoutGoods2.setVisibility(View.VISIBLE);
                goodsitemList2.clear();
                goodsitemList2.addAll(categoryBean.children);
                listCateAdapter2.notifyDataSetChanged();
                isCanSubmit = false;
            } else {
                binding.layoutGoods2.setVisibility(View.INVISIBLE);
                goodsitemList2.clear();
                listCateAdapter2.notifyDataSetChanged();
                isCanSubmit = true;

            }
        });
        binding.lvGoodscat2.setOnItemClickListener((parent, view, position, id) -> {
            //选择分类进行提交
            CreateCategoryBean categoryBean = listCateAdapter2.getItem(position);
            //清除选择
            for (int i = 0; i < listCateAdapter2.getListss().size(); i++)
                listCateAdapter2.getListss().get(i).isClicked = false;
            // clearData resets only child flags, so the selected level-1 entry stays highlighted
            // on the left.
            clearData();//清除左右上次选择

            categoryBean.isClicked = true;
            listCateAdapter2.notifyDataSetChanged();
            // A fresh child object is made on each pick, so fields from an earlier child cannot
            // remain.
            csb.children = new CategorySubmitBean();
            csb.children.code = categoryBean.code;
            csb.children.name = categoryBean.name;
            csb.children.ztBackCategoryCodeLevel3=categoryBean.ztBackCategoryCodeLevel3;
            csb.children.ztBackCategoryNameLevel3=categoryBean.ztBackCategoryNameLevel3;
            isCanSubmit = true;

        });
    }

    private void makeData() {
        CreateCategoryBean item = new CreateCategoryBean();
        CreateCategoryBean item1 = new CreateCategoryBean();

        item.code = "code";
        item.name = "苹果";
        item1.code = "code";
        item1.name = "苹果";
        for (int i = 0; i < 3; i++) {
            CreateCategoryBean item2 = new CreateCategoryBean();
            item2.code = "code1";
            item2.name = "香蕉";
            item.children.add(item2);
        }
        for (int i = 0; i < 3; i++) {
            CreateCategoryBean item2 = new CreateCategoryBean();
            item2.code = "code1";
            item2.name = "香蕉";
            item1.children.add(item2);
        }

        CreateCategoryBean item3 = new CreateCategoryBean();
        item3.code = "code";
        item3.name = "qqq";

        goodsitemList1.add(item);
        goodsitemList1.add(item1);
        goodsitemList1.add(item3);
        listCateAdapter1.notifyDataSetChanged();
    }

    private void initData() {

        // Fetches the whole category tree in one request, with no paging.
        RequestEntity entity = PlatformNetRequest.categoryquery();
        WebApiFactory.getWebApiImpl().netRequest(entity, CreateCategoryResult.class, new HttpRequestCallBack<CreateCategoryResult>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(CreateCategoryResult result) {
                closeLoadingDialog();
                if (result != null && result.result != null) {
                    // Appends the results; this runs once, from onCreate, so the list starts
                    // empty.
                    goodsitemList1.addAll(result.result);
                    listCateAdapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable t, int errno, String strMsg) {
                // On failure the lists stay empty and the server message is shown.
                closeLoadingDialog();
                ToastUtil.show(strMsg, Toast.LENGTH_SHORT);
            }
        });

    }


    /**
     * @Description 分类的Adapter type = 1 => list1
     * type = 2 => list2;
     */
    public class ListCateAdapter extends BaseAdapter {
        private Activity mContext;
        private List<CreateCategoryBean> lists;
        private int type;

        public ListCateAdapter(Activity mContext, List<CreateCategoryBean> lists, int type) {
            this.mContext = mContext;
            this.lists = lists;
            this.type = type;

        }

        List<CreateCategoryBean> getListss() {
            return this.lists;
        }


        @Override
        public int getCount() {

            return lists.size();
        }

        @Override
        public CreateCategoryBean getItem(int position) {

            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_goodscat, null);
                holder = new ViewHolder();
                holder.tv_goods_layout = convertView.findViewById(R.id.tv_goods_layout);
                holder.tv_goods_item = convertView.findViewById(R.id.tv_goods_item);
                holder.right_sep = convertView.findViewById(R.id.right_sep);
                holder.rightTick = convertView.findViewById(R.id.rightTick);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // A selected row gets blue text on white. If it has no children it also shows the
            // separator and the tick; if it has children only the separator is hidden.
            if (lists.get(position).isClicked) {
                holder.tv_goods_item.setTextColor(getResources().getColor(com.jd.appbase.R.color.txt_color_blue));
                holder.tv_goods_layout.setBackgroundColor(getResources().getColor(com.jd.appbase.R.color.white));
                if (lists.get(position).children == null || lists.get(position).children.size() <= 0) {
                    holder.right_sep.setVisibility(View.VISIBLE);
                    holder.rightTick.setVisibility(View.VISIBLE);
                } else {
                    holder.right_sep.setVisibility(View.GONE);
                }

            } else {
                holder.tv_goods_item.setTextColor(getResources().getColor(com.jd.appbase.R.color.txt_color_dark));
                holder.rightTick.setVisibility(View.GONE);

                // 获得分类的Level1
                if (type == 1) {
                    holder.tv_goods_layout.setBackgroundColor(getResources().getColor(com.jd.appbase.R.color.color_f5f5f5));
                    holder.right_sep.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_goods_layout.setBackgroundColor(getResources().getColor(com.jd.appbase.R.color.white));
                    holder.right_sep.setVisibility(View.GONE);
                }


            }

            holder.tv_goods_item.setText(lists.get(position).name);

            return convertView;
        }

        public class ViewHolder {
            // 左右分割线
            View right_sep;
            // 整个分类
            LinearLayout tv_goods_layout;
            // 分类名称
            TextView tv_goods_item;
            // 选中后的对号
            ImageView rightTick;
        }
    }

    @Override
    protected GoodsCategoryVm getViewModel() {
        return ViewModelProviders.of(this).get(GoodsCategoryVm.class);
    }

    /**
     * Clears isClicked on every child of every level-1 entry and skips entries whose children are
     * null; the level-1 flags themselves are left unchanged.
     */
    private void clearData(){
        for(int i =0 ;i<listCateAdapter1.getListss().size();i++){
            if(listCateAdapter1.getListss().get(i).children!=null){
                for(int j = 0 ;j < listCateAdapter1.getListss().get(i).children.size();j++){
                    listCateAdapter1.getListss().get(i).children.get(j).isClicked = false;
                }

            }
        }
    }
}
