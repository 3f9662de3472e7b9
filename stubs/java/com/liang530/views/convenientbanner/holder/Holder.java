// Stand-in for the com.liang530 library's ConvenientBanner Holder: makes and fills the view of one banner page.
package com.liang530.views.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
