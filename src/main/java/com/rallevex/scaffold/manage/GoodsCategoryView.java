/*
 * Builds a two-level category picker from two ListViews: tapping a first-level row fills the
 * second list with that row's children, and a finished choice is reported through
 * CategoryViewClickLisenter as a pair of category codes. setCategoryListData supplies the
 * first-level list and creates both adapters, and setCategoryById restores a selection from codes,
 * starting from the cleared state that initCategoryData produces. The second list holds the same
 * ProductCategoryVO objects as the chosen parent's children, so isChoose set on either level is
 * stored on the shared objects and survives switching parents until initCategoryData clears it.
 */
package com.rallevex.scaffold.manage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.rallevex.scaffold.manage.entity.ProductCategoryVO;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryView extends FrameLayout {

    public List<ProductCategoryVO> categoryList = new ArrayList<>();

    /**
     * Reused list filled by initSecondList; the second adapter keeps a reference to it, so it is
     * cleared and refilled rather than reassigned.
     */
    public List<ProductCategoryVO> secondCategoryList = new ArrayList<>();

    public ListView list_first_category;

    public ListView list_second_category;


    public GoodsCategoryAdapter firstCategoryAdapter;

    public GoodsCategoryAdapter secondCategoryAdapter;

    public View view_bottom;

    public CategoryViewClickLisenter categoryViewClickLisenter;

    /**
     * Codes of the current selection, passed together to onCategoryChoosed; secondId is empty when
     * the chosen parent has no children.
     */
    private String firstId;

    private String secondId;


    public GoodsCategoryView(Context context) {
        super(context);
        initView();
    }

    public GoodsCategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public interface CategoryViewClickLisenter {
        void onCategoryViewDismiss();

        void onCategoryChoosed(String firstId, String secondId);

    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_category, this, false);
        list_first_category = view.findViewById(R.id.list_first_category);
        list_second_category = view.findViewById(R.id.list_second_category);
        view_bottom = view.findViewById(R.id.view_bottom);
        this.addView(view);
        view_bottom.setOnClickListener((v) -> {
            categoryViewClickLisenter.onCategoryViewDismiss();
        });
        // A first-level tap rebuilds the second list from the tapped row's children, marks only
        // the tapped row as chosen and remembers its code.
        list_first_category.setOnItemClickListener((parent, view1, position, id) -> {
            initSecondList(position);
            secondCategoryAdapter.notifyDataSetChanged();
            list_second_category.setAdapter(secondCategoryAdapter);
            for (int i = 0; i < categoryList.size(); i++) {
                if (position == i) {
                    categoryList.get(i).isChoose = true;
                } else {
                    categoryList.get(i).isChoose = false;
                }
            }
            firstId = categoryList.get(position).categoryCode;
            firstCategoryAdapter.notifyDataSetChanged();
            // A parent without children is a complete choice, so it is reported at once with an
            // empty secondId; otherwise the report waits for a second-level tap.
            if (categoryList.get(position).children == null || categoryList.get(position).children.size() == 0) {
                secondId = "";
                if (categoryViewClickLisenter == null) {
                    return;
                }
                categoryViewClickLisenter.onCategoryChoosed(firstId, secondId);
            }
        });
        list_second_category.setOnItemClickListener((parent, view1, position, id) -> {
            // firstId is not changed here, so it still holds the code of the last first-level row
            // tapped or set by setCategoryById.
            secondId = secondCategoryList.get(position).categoryCode;
            for (int i = 0; i < secondCategoryList.size(); i++) {
                if (position == i) {
                    secondCategoryList.get(i).isChoose = true;
                } else {
                    secondCategoryList.get(i).isChoose = false;
                }
            }
            secondCategoryAdapter.notifyDataSetChanged();
            if (categoryViewClickLisenter == null) {
                return;
            }
            categoryViewClickLisenter.onCategoryChoosed(firstId, secondId);
        });
    }

    private void initSecondList(int position) {
        // Clearing first means a parent with null or empty children leaves the second list empty.
        secondCategoryList.clear();
        if (categoryList.get(position).children != null && categoryList.get(position).children.size() > 0) {
            secondCategoryList.addAll(categoryList.get(position).children);
        }
    }

    public void setCategoryLisenter(CategoryViewClickLisenter categoryViewClickLisenter) {
        this.categoryViewClickLisenter = categoryViewClickLisenter;
    }

    public void setCategoryListData(List<ProductCategoryVO> newCategoryList) {
        // When a different non-empty list is replaced, the old one is emptied in place, so any
        // other holder of that list sees it emptied too.
        if (categoryList != null && categoryList.size() > 0 && categoryList != newCategoryList) {
            categoryList.clear();
        }
        categoryList = newCategoryList;
        // New adapters are made on each call; a null argument leaves categoryList null while the
        // first adapter shows its own empty list.
        firstCategoryAdapter = new GoodsCategoryAdapter(categoryList, false);
        secondCategoryAdapter = new GoodsCategoryAdapter(secondCategoryList, true);
        list_first_category.setAdapter(firstCategoryAdapter);
        list_second_category.setAdapter(secondCategoryAdapter);
    }

    /**
     * @param firstId  当前商品一级分类Id
     * @param secondId 当前商品二级分类Id
     */
    public void setCategoryById(String firstId, String secondId) {
        // Starts from nothing chosen and an empty second list, then marks the rows that match the
        // given codes.
        initCategoryData();
        if (categoryList == null || categoryList.size() <= 0) {
            return;
        }
        // With no first code the first row is marked chosen, but firstId keeps its old value and
        // no children are loaded into the second list.
        if (TextUtils.isEmpty(firstId)) {
            categoryList.get(0).isChoose = true;
            firstCategoryAdapter.notifyDataSetChanged();
            return;
        }
        // Stored even if no row matches; in that case nothing is marked and the second list stays
        // empty.
        this.firstId = firstId;
        for (int i = 0; i < categoryList.size(); i++) {
            if (TextUtils.equals(firstId, categoryList.get(i).categoryCode)) {
                categoryList.get(i).isChoose = true;
                initSecondList(i);
                firstCategoryAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (TextUtils.isEmpty(secondId)) {
            return;
        }
        if (secondCategoryList == null || secondCategoryList.size() <= 0) {
            return;
        }
        // secondId is stored only when a child with that code exists among the chosen parent's
        // children.
        for (int i = 0; i < secondCategoryList.size(); i++) {
            if (TextUtils.equals(secondCategoryList.get(i).categoryCode, secondId)) {
                this.secondId = secondId;
                secondCategoryList.get(i).isChoose = true;
                secondCategoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void initCategoryData() {
        if (categoryList == null || categoryList.size() <= 0) {
            return;
        }
        for (int i = 0; i < categoryList.size(); i++) {
            categoryList.get(i).isChoose = false;
            if (categoryList.get(i).children != null && categoryList.get(i).children.size() > 0) {
                for (int j = 0; j < categoryList.get(i).children.size(); j++) {
                    categoryList.get(i).children.get(j).isChoose = false;
                }
            }
        }
        if (firstCategoryAdapter != null) {
            firstCategoryAdapter.notifyDataSetChanged();
        }
        // Emptying the second list here also drops the children of whichever parent was open.
        if (secondCategoryAdapter != null) {
            secondCategoryList.clear();
            secondCategoryAdapter.notifyDataSetChanged();
        }
    }
}
