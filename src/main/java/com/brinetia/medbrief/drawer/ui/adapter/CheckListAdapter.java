/*
 * Binds a list of Speciality items to rows with a label and a checkbox, and tracks the ticked ones
 * in a map keyed by each speciality's title. getView reuses rows through a ViewHolder stored in
 * the row's tag, and initHolder rebinds each row from the map, so recycled rows don't keep stale
 * ticks. Callers read the map with getSelectedSpeciality, reset it with clearSelected and replace
 * the rows with loadSpeciality.
 */
package com.brinetia.medbrief.drawer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.application.common.ui.GUIUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.network.model.Speciality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckListAdapter extends ArrayAdapter
{
    /**
     * Keyed by title, so two specialities with the same title share one entry and are ticked
     * together.
     */
    HashMap<String, Speciality> selectedSpeciality = new HashMap<>();

    Context context;

    int resource;

    /**
     * The same list object passed to the ArrayAdapter constructor, so clearing and refilling it in
     * loadSpeciality also changes what the base adapter counts.
     */
    List<Speciality> list;

    int subscription = RegistrationDetail.FREE_SUBSCRIPTION;

    public CheckListAdapter(Context context, int resource, List<Speciality> objects)
    {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.list = objects;
    }

    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    /**
     * Empties the selection and redraws, so every visible checkbox shows unticked.
     */
    public void clearSelected() {
        selectedSpeciality.clear();
        notifyDataSetChanged();
    }

    public void loadSpeciality(ArrayList<Speciality> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        if (convertView == null)
        {
            // Casts the context to Activity, so the adapter must be built with an Activity context
            // or this throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            convertView = inflater.inflate(resource, parent, false);

            holder = new ViewHolder();

            findViewById(convertView, holder);

            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs for both fresh and recycled rows, so each row is rebound to its current position.
        initHolder(holder, position);

        return convertView;
    }

    static class ViewHolder
    {
        TextView speciality;
        AppCompatCheckBox checkBox;
    }

    private void findViewById(View convertView, ViewHolder holder)
    {
        holder.speciality = convertView.findViewById(R.id.tv_checklist);
        holder.checkBox = convertView.findViewById(R.id.cb_checklist);
    }

    public void initDefault(ViewHolder holder, Speciality speciality){

    }

    private void initHolder(ViewHolder holder, int position)
    {
        final Speciality speciality = list.get(position);

        final String title = speciality.getSpeciality();

        // Keeps the checkbox from taking focus, so the list row itself can still get focus and
        // item clicks.
        holder.checkBox.setFocusable(false);

        // The checked state comes from the map, not from the recycled view, so a reused row shows
        // the tick for its new item.
        holder.checkBox.setChecked(selectedSpeciality.containsKey(title));

        holder.speciality.setText(title);

        // Each bind replaces the old listener, so a tap always toggles the entry for the row's
        // current title; no redraw is asked for because the checkbox already shows the new state.
        holder.checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (selectedSpeciality.containsKey(title))
                {
                    selectedSpeciality.remove(title);
                } else
                {
                    selectedSpeciality.put(title, speciality);
                }
            }
        });

        if(speciality.getColorCode() != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed color string, so
            // only a non-null code is tried.
            GUIUtils.setAppCompatCheckBoxColors(holder.checkBox, Color.parseColor(speciality.getColorCode()));
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see later ticks and their own changes
     * reach the adapter.
     */
    public HashMap<String, Speciality> getSelectedSpeciality()
    {
        return selectedSpeciality;
    }
}
