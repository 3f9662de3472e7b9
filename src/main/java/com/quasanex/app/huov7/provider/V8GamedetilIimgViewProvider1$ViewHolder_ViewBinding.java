/*
 * Fills the four view fields of the game-detail image holder by looking up each required view
 * under a source view, and clears them again on unbind. The constructor stores the target before
 * filling its fields. unbind nulls every field and then the target, so a second unbind call
 * throws.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class V8GamedetilIimgViewProvider1$ViewHolder_ViewBinding<T extends V8GamedetilIimgViewProvider1.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public V8GamedetilIimgViewProvider1$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class. The quoted field
        // name identifies the field in the error raised when the view is missing or of another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_game_imgs, "field 'recyclerView'", RecyclerView.class);
        target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
        target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
        target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.expandableText = null;
        target.expandCollapse = null;
        target.expandTextView = null;

        // Clearing the target drops the reference to the holder and arms the check above against a
        // second call.
        this.target = null;
    }
}
