/*
 * Binds DetailsPartQuantityBase's views from the details_part_quantity_item layout and wires its
 * buttons. The constructor runs injection with this view's helper as current, and onFinishInflate
 * inflates the layout once and triggers binding. injectViews looks up each child, sends presses on
 * the more button to notifyIncrease and presses on the less button to notifyDecrease. Those calls
 * reach whatever QuantityListener was set.
 */
package com.briratro.work.ui.details.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;

import yd.ActivityInjector;
import yd.Injectable;
import yd.ViewFinder;

public final class DetailsPartQuantityItem_ extends DetailsPartQuantityBase
        implements ViewFinder, Injectable {

    private boolean inflated = false;
    private final ActivityInjector helper = new ActivityInjector();

    public DetailsPartQuantityItem_(Context context, AttributeSet attrs) {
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
        // Guards against inflating the layout's children into this view twice.
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.details_part_quantity_item, this);
            helper.bindViews(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void injectViews(ViewFinder finder) {
        headerView = (TextView) finder.findView(R.id.details_part_header);
        valueView = (TextView) finder.findView(R.id.details_part_value);
        container = (ViewGroup) finder.findView(R.id.details_part_quantity_rl);
        moreButton = finder.findView(R.id.details_part_quantity_more);
        lessButton = finder.findView(R.id.details_part_quantity_less);
        View view_ = moreButton;
        // If the layout has no such button, the field stays null and gets no handler, so binding
        // still completes.
        if(view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyIncrease();
                }
            });
        }
        view_ = lessButton;
        if(view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDecrease();
                }
            });
        }
    }

    @Override
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
