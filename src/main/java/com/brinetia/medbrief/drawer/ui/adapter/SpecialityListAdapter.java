package com.brinetia.medbrief.drawer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.common.ui.GUIUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.presenter.SpecialityPresenter;

import java.util.List;

/**
 * Speciality checklist of the drawer menu. A speciality is checked when its selected flag is 1.
 * Each tap subscribes the user to every checked speciality through the presenter.
 */
public class SpecialityListAdapter extends RecyclerView.Adapter<SpecialityListAdapter.ViewHolder> {

    Context context;

    List<Speciality> list;

    SpecialityPresenter presenter;

    public SpecialityListAdapter(Context context, List<Speciality> list) {
        this.context = context;
        // The caller's list is kept, not copied, so toggles change the caller's items too.
        this.list = list;
    }

    public void setPresenter(SpecialityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Speciality speciality = list.get(position);

        holder.speciality.setText(speciality.getSpeciality());

        holder.checkBox.setFocusable(false);
        // The checked state comes only from the item, never from what the recycled checkbox last
        // showed.
        holder.checkBox.setChecked(speciality.getSelected() == 1);

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatCheckBox checkBox = (AppCompatCheckBox) v;
                speciality.setSelected(checkBox.isChecked() ? 1 : 0);
                onSelectionChanged();
            }
        });

        // The tint is set only when a colour code exists. Color.parseColor throws on a malformed
        // code.
        if (speciality.getColorCode() != null) {
            GUIUtils.setAppCompatCheckBoxColors(holder.checkBox, Color.parseColor(speciality.getColorCode()));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Ids of the checked specialities joined with commas, e.g. "3,7". Empty when none is checked.
     */
    String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (Speciality speciality : list) {
            if (speciality.getSelected() == 1) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(speciality.getId());
            }
        }
        return ids.toString();
    }

    /**
     * Without a presenter the toggle only changes the item.
     */
    void onSelectionChanged() {
        if (presenter != null) {
            presenter.subscribeforSpeciality(getSelectedIds());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView speciality;
        AppCompatCheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            speciality = itemView.findViewById(R.id.tv_checklist);
            checkBox = itemView.findViewById(R.id.cb_checklist);
        }
    }
}
