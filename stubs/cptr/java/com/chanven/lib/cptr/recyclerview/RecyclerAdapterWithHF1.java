// Stand-in for com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF1 (pull-to-refresh library,
// not served here): the library's second wrapping adapter, used the same way as
// RecyclerAdapterWithHF, whose behaviour it shares.
package com.chanven.lib.cptr.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapterWithHF1 extends RecyclerAdapterWithHF {

    public RecyclerAdapterWithHF1(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }
}
