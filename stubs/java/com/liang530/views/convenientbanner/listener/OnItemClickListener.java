// Stand-in for the com.liang530 library's ConvenientBanner OnItemClickListener: a tap on a banner page.
package com.liang530.views.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
