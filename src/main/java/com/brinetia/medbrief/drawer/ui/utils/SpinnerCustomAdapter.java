/*
 * Spinner adapter whose first item is a prompt: isEnabled keeps it from being picked, and the
 * drop-down list draws it gray, or red after markAsError, with every other row black.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

public class SpinnerCustomAdapter<T> extends ArrayAdapter implements SpinnerAdapter {
    boolean error = false;

    public SpinnerCustomAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public void markAsError() {
        // Nothing resets the flag, so the prompt stays red for this adapter's life;
        // notifyDataSetChanged redraws the open list.
        this.error = true;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }


    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);

        TextView tv = (TextView) view;
        // A colour is set in every case because a recycled row keeps whatever colour it was last
        // given.
        if (position == 0) {
            if (error) {
                tv.setTextColor(Color.RED);
            } else {
                tv.setTextColor(Color.GRAY);
            }
        } else {
            tv.setTextColor(Color.BLACK);
        }
        return view;
    }
}
