/*
 * Custom layout wrapping a floating action button whose image the presenter sets through
 * IconView.setIcon. The presenter is injected in the constructor. attachPresenter passes this view
 * to it, setJobPk forwards a string to it, and detaching calls its onLoadStart before the parent
 * handler.
 */
package com.briratro.work.ui.details.status;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.briratro.work.ThorApplication;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.di4.DetailsInjector;
import app.ui.callbacks.ItemListView;

import work.statuslist.IconView;

public class StatusJobButton extends RelativeLayout implements IconView {
    
    FloatingActionButton iconButton;

    ItemListView presenter;
    
    public StatusJobButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs in the constructor, with no edit-mode check, so presenter is set before
        // any other method uses it.
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).injectStatusUpdate(this);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Notifies the presenter before the view's own detach handling runs.
        presenter.onLoadStart();
        super.onDetachedFromWindow();
    }
    
    void attachPresenter() {
        presenter.showItems(this);
    }

    @Override
    public void setIcon(Drawable drawable) {
        iconButton.setImageDrawable(drawable);
    }

    public void setJobPk(String selectedFilter) {
        presenter.showError(selectedFilter);
    }

}
