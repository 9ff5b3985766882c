/*
 * Fills DetailsPartBaseItem's view fields from the details_part_info_item layout. The constructor
 * runs injection with this view's own helper as current. onFinishInflate then inflates the layout
 * into this LinearLayout and asks the helper to bind, which ends in injectViews looking up each
 * child by id.
 */
package com.briratro.work.ui.details.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;

import yd.ActivityInjector;
import yd.Injectable;
import yd.ViewFinder;

public final class DetailsPartInfoItem_ extends DetailsPartBaseItem
        implements ViewFinder, Injectable {

    private boolean inflated = false;
    private final ActivityInjector helper = new ActivityInjector();

    public DetailsPartInfoItem_(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInjection();
    }

    private void initInjection() {
        ActivityInjector previous = ActivityInjector.setCurrent(helper);
        ActivityInjector.inject(this);
        ActivityInjector.setCurrent(previous);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate call from adding the layout's children a
        // second time.
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.details_part_info_item, this);
            helper.bindViews(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void injectViews(ViewFinder finder) {
        container = (ViewGroup) finder.findView(R.id.details_part_info_rl);
        headerView = (TextView) finder.findView(R.id.details_part_header);
        valueView = (TextView) finder.findView(R.id.details_part_value);
        editIcon = (ImageView) finder.findView(R.id.details_part_info_edit_icon);
        errorView = (TextView) finder.findView(R.id.details_part_error);
        editIconContainer = (ViewGroup) finder.findView(R.id.details_part_info_edit_icon_fl);
    }

    @Override
    public <T extends View> T findView(int id) {
        // Searches only this view's own subtree, which holds the inflated layout.
        return (T) findViewById(id);
    }
}
