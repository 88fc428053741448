/*
 * Launch target of both DemoClass helpers; on creation it logs under tag "MMM" and shows a long
 * toast, ignoring extras.
 */
package com.rallevex.scaffold.manage;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class DemoMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("MMM", "onCreate");
        Toast.makeText(this,"onCreate!",Toast.LENGTH_LONG).show();
    }
}
