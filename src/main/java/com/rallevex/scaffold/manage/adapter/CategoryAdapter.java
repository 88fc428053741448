/*
 * Feeds an ExpandableListView with a two-level category tree. Each ProductCategoryVO in the list
 * is a group row, and the entries in its children list are that group's child rows. Both kinds of
 * row take their text colour, background, tick image and count badge from the item's isChoose and
 * selectedTotalCount fields. A group row also shows an up or down arrow, chosen by expandable,
 * when it has children. The adapter holds the caller's list reference, so edits to that list or
 * its items appear once the view redraws.
 */
package com.rallevex.scaffold.manage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.ProductCategoryVO;
import com.jd.appbase.app.BaseApplication;

import java.util.List;

public class CategoryAdapter extends BaseExpandableListAdapter {
    /**
     * May be null; then every count is zero and getGroup and getChild return null.
     */
    private List<ProductCategoryVO> categoryList;

    /**
     * Starts at 0 and is only stored for callers; neither view method reads it.
     */
    private int selectIndex = 0;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public CategoryAdapter(List<ProductCategoryVO> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public int getGroupCount() {
        return categoryList != null ? categoryList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Gives 0 when the list, the group item or its children list is null. groupPosition itself
        // is not range-checked, so it must be below getGroupCount() or get throws.
        return categoryList != null && categoryList.get(groupPosition) != null
                && categoryList.get(groupPosition).children != null ? categoryList.get(groupPosition).children.size()
                : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categoryList == null ? null : categoryList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a null list, group or children list, but childPosition goes straight to
        // get and must be in range.
        return categoryList != null && categoryList.get(groupPosition) != null
                && categoryList.get(groupPosition).children != null
                ? categoryList.get(groupPosition).children.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its position within its group, so the first child of every group gets
        // id 0 and ids are not unique across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to track items across data changes by the position-based ids
        // above.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Recycling: a row is inflated and its holder stored as the tag only when no old view is
        // passed; otherwise the cached holder is reused. Every visual property must therefore be
        // set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_product_category_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // If the position is out of range or the item is null, nothing is rebound and a recycled
        // row keeps its previous contents.
        if (categoryList != null && groupPosition < categoryList.size()) {
            ProductCategoryVO vo = categoryList.get(groupPosition);
            if (vo != null) {
                holder.groupTitleTv.setText(vo.categoryName);
                // Both branches set visibility, background and text colour, so a recycled row
                // never keeps the other state's styling.
                if (vo.isChoose) {
                    holder.imageview.setVisibility(View.VISIBLE);
                    holder.groupTitleTv.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
                    holder.groupTitleTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_1D81FC));
                } else {
                    holder.imageview.setVisibility(View.GONE);
                    holder.groupTitleTv.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.transparent));
                    holder.groupTitleTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_dark));
                }
                // Runs after the isChoose styling on purpose: an expanded group gets a white
                // background, which overrides the transparent one an unchosen group got above. The
                // arrow shows only when there is at least one child.
                if (vo.children != null && vo.children.size() > 0) {
                    holder.categoryExpandableIV.setVisibility(View.VISIBLE);
                    if (vo.expandable) {
                        holder.categoryExpandableIV.setImageResource(R.mipmap.icon_category_up);
                        holder.groupTitleTv.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
                    } else {
                        holder.categoryExpandableIV.setImageResource(R.mipmap.icon_category_down);
                    }
                } else {
                    holder.categoryExpandableIV.setVisibility(View.GONE);
                }

                // The badge is capped. A count of 5 shows "5", 999 shows "999", 1000 shows "999+",
                // and zero or less hides it.
                if (vo.selectedTotalCount > 0) {
                    holder.selectedNumIV.setVisibility(View.VISIBLE);
                    String selectNum;
                    if (vo.selectedTotalCount > 999) {
                        selectNum = "999+";
                    } else {
                        selectNum = vo.selectedTotalCount + "";
                    }
                    holder.selectedNumIV.setText(selectNum);
                } else {
                    holder.selectedNumIV.setVisibility(View.GONE);
                }

            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // Child rows reuse the group layout; ChildViewHolder looks up the same ids except the
            // arrow.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_product_category_group, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The group index, group, children list and child index are all checked before reading, so
        // bad positions leave the row unchanged.
        if (categoryList != null && groupPosition < categoryList.size()
                && categoryList.get(groupPosition) != null && categoryList.get(groupPosition).children != null
                && childPosition < categoryList.get(groupPosition).children.size()) {
            ProductCategoryVO vo = categoryList.get(groupPosition).children.get(childPosition);
            if (vo != null) {
                holder.groupTitleTv.setText(vo.categoryName);
                // Children always get a white background, while a group's background depends on
                // isChoose and expandable.
                holder.groupTitleTv.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
                if (vo.isChoose) {
                    holder.imageview.setVisibility(View.VISIBLE);
                    holder.groupTitleTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_1D81FC));
                } else {
                    holder.imageview.setVisibility(View.GONE);
                    holder.groupTitleTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_dark));
                }

                if (vo.selectedTotalCount > 0) {
                    holder.selectedNumIV.setVisibility(View.VISIBLE);
                    String selectNum;
                    if (vo.selectedTotalCount > 999) {
                        selectNum = "999+";
                    } else {
                        selectNum = vo.selectedTotalCount + "";
                    }
                    holder.selectedNumIV.setText(selectNum);
                } else {
                    holder.selectedNumIV.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the four subviews found by id, so a recycled group row skips the findViewById calls.
     */
    class GroupViewHolder {

        ImageView imageview;
        TextView groupTitleTv;
        ImageView categoryExpandableIV;
        TextView selectedNumIV;

        public GroupViewHolder(View view) {
            imageview = (ImageView) view.findViewById(R.id.imageview);
            groupTitleTv = (TextView) view.findViewById(R.id.group_title);
            categoryExpandableIV = (ImageView) view.findViewById(R.id.categoryExpandableIV);
            selectedNumIV = (TextView) view.findViewById(R.id.selectedNumIV);
        }
    }

    /**
     * Same lookups as GroupViewHolder without the expand arrow.
     */
    class ChildViewHolder {
        ImageView imageview;
        TextView groupTitleTv;
        TextView selectedNumIV;

        public ChildViewHolder(View view) {
            imageview = (ImageView) view.findViewById(R.id.imageview);
            groupTitleTv = (TextView) view.findViewById(R.id.group_title);
            selectedNumIV = (TextView) view.findViewById(R.id.selectedNumIV);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, so the list delivers child clicks for all of them.
        return true;
    }
}
