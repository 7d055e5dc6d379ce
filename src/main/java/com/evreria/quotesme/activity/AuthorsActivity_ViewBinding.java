/*
 * Fills the view fields of AuthorsActivity: the constructor looks up the authors list, the toolbar
 * and the toolbar title by id under a root view and writes them into the activity's fields. unbind
 * clears those fields again. findRequiredViewAsType throws if a view is missing or has another
 * type, and its message names the field.
 */
package com.evreria.quotesme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evreria.quotesme.R;

public class AuthorsActivity_ViewBinding implements Unbinder {
    private AuthorsActivity target;

    @UiThread
    public AuthorsActivity_ViewBinding(AuthorsActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorsActivity_ViewBinding(AuthorsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.authors_rv, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorsActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
        target.toolbar_title = null;
    }
}
