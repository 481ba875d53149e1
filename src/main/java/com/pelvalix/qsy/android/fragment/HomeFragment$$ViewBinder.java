/*
 * Wires the home layout's views for HomeFragment: it keeps the two RelativeLayouts the fragment
 * holds as fields and sends clicks from thirteen views to one handler, HomeFragment.onViewClicked.
 * bind needs an inflated layout that holds every listed id, because each lookup uses the required
 * variant and runs unconditionally. unbind clears only the two stored fields.
 */
package com.pelvalix.qsy.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

/**
 * The type bound T lets the binder write the package-private fields and call onViewClicked on any
 * HomeFragment subclass.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The last argument only describes the binding in the failure message thrown when the id
        // is missing from source. main_icon1 is both stored and clickable, so the text names both
        // a field and a method.
        view = (View) finder.findRequiredView(source, R.id.main_icon1, "field 'main_icon1' and method 'onViewClicked'");
        // castView checks the found view against the field's RelativeLayout type before the
        // assignment.
        target.main_icon1 = (RelativeLayout) finder.castView(view, R.id.main_icon1, "field 'main_icon1'");
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a
        // fast double tap does not start two pickers. doClick passes on the tapped view, and
        // onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.main_icon5, "field 'main_icon5' and method 'onViewClicked'");
        target.main_icon5 = (RelativeLayout) finder.castView(view, R.id.main_icon5, "field 'main_icon5'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });


        // From here on, views are only wired for clicks and are not kept in fields, so the lookup
        // is still required but no cast is made.
        view = (View) finder.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item4, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.item5, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.item6, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.main_icon4, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.main_icon2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });



        view = (View) finder.findRequiredView(source, R.id.main_icon3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.item7, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.item8, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });



    }

    /**
     * bind stored only main_icon1 and main_icon5, so these are the only fields cleared. The click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {

        target.main_icon1 = null;
        target.main_icon5 = null;

    }
}
