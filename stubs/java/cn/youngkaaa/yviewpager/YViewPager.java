// Stand-in for YViewPager (cn.youngkaaa.yviewpager): a ViewPager that pages vertically.
package cn.youngkaaa.yviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Pages are laid out and swiped top to bottom: the touch axes are swapped and the pages moved onto the y axis. */
public class YViewPager extends ViewPager {

    public YViewPager(Context context) {
        this(context, null);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, (page, position) -> {
            page.setTranslationX(-position * page.getWidth());
            page.setTranslationY(position * page.getHeight());
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
