// Stand-in for the com.liang530 library's ConvenientBanner CBViewHolderCreator: makes a Holder per banner page.
package com.liang530.views.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {

    H createHolder();
}
