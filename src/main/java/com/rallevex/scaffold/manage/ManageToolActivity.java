/*
 * Builds a four-column grid of the signed-in user's management entries and opens a screen when one
 * is tapped. onCreate takes the list from getManageTools and hands it to ManageToolAdapter with a
 * listener. Each tapped code comes back through onHandle to openTool, which starts one of two
 * activities.
 */
package com.rallevex.scaffold.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.adapter.ManageToolAdapter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.listener.MyListener;
import com.jd.appbase.entity.ResInfo;
import com.jd.appbase.entity.UserInfo;

import java.util.List;

/**
 * The management-tools home: lists the signed-in user's entries under "menu_Management" and opens
 * the screen of the one tapped.
 */
public class ManageToolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_tool);
        RecyclerView manageToolRv = findViewById(R.id.manageToolRv);
        manageToolRv.setLayoutManager(new GridLayoutManager(this, 4));
        manageToolRv.setAdapter(new ManageToolAdapter(getManageTools(), new MyListener() {
            @Override
            public void onHandle(Object code) {
                openTool((String) code);
            }
        }));
    }

    private List<ResInfo> getManageTools() {
        UserInfo userInfo = CommonUtils.getUserInfo();
        // Without a user, index is -1, so the check in the return never dereferences userInfo.
        // Otherwise, an index above -1 is taken as a position in userInfo.ress.
        int index = userInfo == null ? -1 : CommonUtils.haveRoleIndex(userInfo.ress, "menu_Management");
        return index > -1 ? userInfo.ress.get(index).subRess : null;
    }

    private void openTool(String code) {
        // code must not be null, because a switch on a null String throws NullPointerException.
        // Codes other than the two listed fall to default and open nothing.
        switch (code) {
            case "menu_ProductManagement":
                startActivity(new Intent(this, ProductManageActivity.class));
                break;
            case "menu_appPerformanceData":
                startActivity(new Intent(this, PerformanceDataActivity.class));
                break;
            default:
                break;
        }
    }
}
