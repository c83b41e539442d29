/*
 * Implements an action mode on top of an ActionBarContextView. The title, subtitle, title-optional
 * flag and custom view are read from and written to that view, and string resource ids are first
 * resolved through the stored context. The constructor builds a MenuBuilder from the view's
 * context, with items shown as actions if there is room. It registers this object as the menu's
 * callback, so item selections and mode changes come back here and are passed on to the callback
 * e.
 */
package k;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class d_2 extends a_2 implements MenuBuilder.Callback {
    /**
     * Held weakly so the mode does not keep a custom view alive; null when no view was set.
     */
    public WeakReference<View> f;
    /**
     * Becomes true on the first call to a() and is never cleared.
     */
    public boolean g;
    public Context c;
    public ActionBarContextView d;
    public a_2.a_3 e;
    public MenuBuilder h;

    public d_2(Context context, ActionBarContextView view, a_2.a_3 callback, boolean isFocusable) {
        this.c = context;
        this.d = view;
        this.e = callback;

        MenuBuilder menu = new MenuBuilder(
                view.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.h = menu;
        // Without this registration, onMenuItemSelected and onMenuModeChange below would never be
        // called.
        this.h.setCallback(this);
    }

    @Override
    public void m(CharSequence title) {
        this.d.setTitle(title);
    }

    @Override
    public void k(CharSequence subtitle) {
        this.d.setSubtitle(subtitle);
    }

    @Override
    public void l(int resId) {
        String title = this.c.getString(resId);
        this.d.setTitle(title);
    }

    @Override
    public void j(int resId) {
        String subtitle = this.c.getString(resId);
        this.d.setSubtitle(subtitle);
    }

    @Override
    public void i(View view) {
        this.d.setCustomView(view);
        WeakReference<View> weakReference;
        // Passing null clears the reference, so b() then returns null.
        if (view != null) {
            weakReference = new WeakReference(view);
        } else {
            weakReference = null;
        }

        this.f = weakReference;
    }

    @Override
    public void g() {
        this.e.c(this, this.h);
    }

    @Override
    public void a() {
        // This guard limits the callback's d to one call per instance, however often a() runs.
        if (!this.g) {
            this.g = true;
            this.e.d(this);
        }

    }

    @Override
    public Menu c() {
        return this.h;
    }

    @Override
    public CharSequence f() {
        return this.d.getTitle();
    }

    @Override
    public CharSequence e() {
        return this.d.getSubtitle();
    }

    @Override
    public View b() {
        View v;
        // Returns null both when no view was set and when the referenced view has already been
        // collected.
        if (this.f != null) {
            v = (View)this.f.get();
        } else {
            v = null;
        }

        return v;
    }

    @Override
    public MenuInflater d() {
        return new h_2(this.d.getContext());
    }

    @Override
    public boolean h() {
        return this.d.isTitleOptional();
    }

    @Override
    public void n(boolean titleOptional) {
        // Stores the value in the inherited field b as well as on the view, so both stay in step.
        this.b = titleOptional;
        this.d.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.e.a(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Calls g() first, which hands the menu to the callback's c, and then opens the overflow.
        this.g();
        this.d.showOverflowMenu();
    }
}
