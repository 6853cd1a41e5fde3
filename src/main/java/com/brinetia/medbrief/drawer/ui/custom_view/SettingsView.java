/*
 * Builds the drawer menu panel. It inflates the menu layout into itself, binds the child views,
 * and wires four feed-filter icons and the settings, logout and back controls to a
 * SettingsPresenter, while a SpecialityPresenter drives the speciality checklist. The constructor
 * must bind views before processUpgrade and handleButtonClick touch them. Filter highlighting
 * lives in a list of ViewHolder objects, one per icon, and onButtonGroupClicked moves the
 * highlight among them. Specialities come either from SpecialityHelper in initRecyclerView or
 * through the SpecialityView callbacks, which switch between loader, retry button and list.
 */
package com.brinetia.medbrief.drawer.ui.custom_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.presenter.SettingsPresenter;
import com.brinetia.medbrief.drawer.presenter.SpecialityPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.SettingsActivity;
import com.brinetia.medbrief.drawer.ui.adapter.SpecialityListAdapter;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;
import com.brinetia.medbrief.drawer.ui.utils.SpecialityHelper;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;

public class SettingsView extends LinearLayout implements SpecialityPresenter.SpecialityView  {


    @BindView(R.id.btnMyFeed)
    ImageView btnMyFeed;
    @BindView(R.id.btnSaved)
    ImageView btnSaved;
    @BindView(R.id.btnLikes)
    ImageView btnLikes;
    @BindView(R.id.btnUnread)
    ImageView btnUnread;
    @BindView(R.id.list_checklist)
    RecyclerView checkList;

    @BindView(R.id.view_feed)
    View view_feed;
    @BindView(R.id.view_save)
    View view_save;
    @BindView(R.id.view_my_likes)
    View view_like;
    @BindView(R.id.view_unread)
    View view_unread;

    @BindView(R.id.ffLoaderWrapper)
    FrameLayout ffLoaderWrapper;
    @BindView(R.id.llProgresWrapper)
    LinearLayout llProgressWrapper;
    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(R.id.upgradeLayout)
    RelativeLayout upgradeLayout;
    @BindView(R.id.checkListLayout)
    LinearLayout checkListLayout;
    @BindView(R.id.tvUpgradeLabel)
    TextView tvUpgradeLabel;
    @BindView(R.id.tvUpgradeMsg)
    TextView tvUpgradeMsg;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @BindView(R.id.imvSetting)
    ImageView imvSetting;
    @BindView(R.id.imvBack)
    ImageView imvBack;
    @BindView(R.id.llSubscription)
    LinearLayout llSubscription;
    @BindView(R.id.imvLogout)
    ImageView imvLogout;


    /**
     * One ViewHolder per feed-filter icon, in the order handleButtonClick adds them;
     * onButtonGroupClicked walks this list to move the highlight.
     */
    List<ViewHolder> list = new ArrayList<>();

    Context mContext;
    View view;
    SettingsPresenter presenter;
    SpecialityPresenter sPresenter;
    /**
     * Stays null unless the Context implements SettingsCallback; the back button and the presenter
     * only get a callback when it is set.
     */
    SettingsPresenter.SettingsCallback callback;

    public SettingsView(Context context) {
        super(context);
        mContext = context;
        // With attachToRoot true, inflate returns the root itself, so view is this SettingsView
        // and the layout's children become its children.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_menu_content, this, true);
        // Binding fills every @BindView field and hooks btnRetry to onRetry; this has to run
        // before any of those fields is used below.
        ButterKnife.bind(view);
        presenter = new SettingsPresenter();
        sPresenter = new SpecialityPresenter(this);
        // Login-dependent visibility is set only here, from App.LOGIN_STATUS at construction time,
        // so a later login change does not update this panel.
        processUpgrade();
        handleButtonClick(view);

        if (context instanceof SettingsPresenter.SettingsCallback) {
            callback = (SettingsPresenter.SettingsCallback) context;
            presenter.setCallback(callback);
        }

        imvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.moveToCurrentFeeds();
                }
            }
        });

        tvVersion.setText("Version 18");

    }

    /**
     * Logged in hides subscription, upgrade layout and upgrade label and shows logout and
     * settings; logged out hides logout and upgrade layout and shows settings, leaving
     * llSubscription and tvUpgradeLabel as inflated.
     */
    private void processUpgrade() {
        if(App.LOGIN_STATUS){
            llSubscription.setVisibility(GONE);
            imvLogout.setVisibility(VISIBLE);
            imvSetting.setVisibility(VISIBLE);
            upgradeLayout.setVisibility(GONE);
            tvUpgradeLabel.setVisibility(View.GONE);
        }else {
            imvLogout.setVisibility(GONE);
            imvSetting.setVisibility(VISIBLE);
            upgradeLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the checklist section and fills it from SpecialityHelper when that list is non-empty,
     * giving the adapter sPresenter so item actions reach it. An empty list asks sPresenter to
     * load instead. The local list shadows the ViewHolder field of the same name.
     */
    public void initRecyclerView() {
        List<Speciality> list = SpecialityHelper.getSpecialist();
        checkListLayout.setVisibility(VISIBLE);
        if (list.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            checkList.setLayoutManager(layoutManager);
            adapter = new SpecialityListAdapter(mContext, list);
            adapter.setPresenter(sPresenter);
            checkList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            sPresenter.loadSpeciality();

        }
    }

    /**
     * Registers the click listeners, then creates the four ViewHolders; creating them draws their
     * initial state, so My Feed starts highlighted and the other three start plain.
     */
    private void handleButtonClick(View view) {
        btnMyFeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The highlight moves first and regardless of the presenter call that follows;
                // Unread below does the same.
                onButtonGroupClicked(R.id.btnMyFeed);

                presenter.myFeedsClicked();

            }
        });

        btnSaved.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The highlight moves only when the presenter returns true; on false the
                // previously lit icon stays selected.
                if(presenter.saveFeedsClicked()){
                    onButtonGroupClicked(R.id.btnSaved);
                }

            }
        });

        btnLikes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.likebtnClicked()) {
                    onButtonGroupClicked(R.id.btnLikes);
                }
            }
        });
        btnUnread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonGroupClicked(R.id.btnUnread);
                presenter.unreadClicked();

            }
        });

        imvSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fade is set right after startActivity so it applies to this launch; the cast
                // requires mContext to be an Activity.
                Intent i = new Intent(mContext, SettingsActivity.class);
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        imvLogout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is cleared before the switch to the login screen.
                UtilFunction.setLoggedOut();
                ActivitySwitcher.switchToLoginActivity(mContext,true);
            }
        });

        // This order fixes the order onButtonGroupClicked visits; only My Feed is created
        // selected.
        addViewHolder(R.id.btnMyFeed, btnMyFeed, view_feed, R.drawable.myfeed, R.drawable.myfeed_active, true);
        addViewHolder(R.id.btnSaved, btnSaved, view_save, R.drawable.save, R.drawable.save_active, false);
        addViewHolder(R.id.btnLikes, btnLikes, view_like, R.drawable.mylikes, R.drawable.mylikes_active, false);
        addViewHolder(R.id.btnUnread, btnUnread, view_unread, R.drawable.unread, R.drawable.unread_active, false);

    }


    /**
     * Selects the holder whose id equals imvId and deselects all others, redrawing each icon.
     * Example: R.id.btnSaved gives Saved the save_active drawable with a colorPrimaryDark bar, and
     * the other three their plain drawables with white bars. An id not in the list leaves all four
     * unselected.
     */
    public void onButtonGroupClicked(int imvId) {
        for (int i = 0; i < list.size(); i++) {
            ViewHolder holder = list.get(i);
            if (holder.getId() == imvId) {
                holder.setSelected(true);
            } else {
                holder.setSelected(false);
            }
        }
    }

    /**
     * Builds a holder and draws it at once. setSelected must come last because onSelected and
     * onUnselected read the image, indicator view and drawable ids set just before; calling it
     * earlier would hit a null ImageView.
     */
    public void addViewHolder(int imvId, ImageView imvImage, View view, int unselectedDrawableId, int selectedDrawableId, boolean isSelected) {

        ViewHolder holder = new ViewHolder();
        holder.setId(imvId);
        holder.setImvImage(imvImage);
        holder.setView(view);
        holder.setSelectedDrawableId(selectedDrawableId);
        holder.setUnselectedDrawableId(unselectedDrawableId);
        holder.setSelected(isSelected);
        list.add(holder);

    }

    /**
     * Bound to btnRetry by the binding class; re-requests the speciality list after an error.
     */
    @OnClick(R.id.btnRetry)
    public void onRetry() {
        sPresenter.loadSpeciality();
    }


    /**
     * Loading state: loader frame and spinner shown, retry button and list hidden.
     */
    @Override
    public void onLoading() {
        ffLoaderWrapper.setVisibility(VISIBLE);
        llProgressWrapper.setVisibility(VISIBLE);
        btnRetry.setVisibility(GONE);
        checkList.setVisibility(GONE);
    }

    /**
     * Hides only the spinner; the loader frame, retry button and list keep whatever visibility
     * they had.
     */
    @Override
    public void dismissLoading() {
        llProgressWrapper.setVisibility(GONE);

    }

    @Override
    public void onSuccessLoading(List<Speciality> list) {
        loadSpeciality(list);
    }

    /**
     * Success state: hides loader, spinner and retry and shows the list, then installs a fresh
     * adapter over the given list on every call, dropping the previous adapter.
     */
    public void loadSpeciality(List<Speciality> list) {
        ffLoaderWrapper.setVisibility(GONE);
        llProgressWrapper.setVisibility(GONE);
        btnRetry.setVisibility(GONE);
        checkList.setVisibility(VISIBLE);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        checkList.setLayoutManager(layoutManager);
        adapter = new SpecialityListAdapter(mContext, list);
        checkList.setAdapter(adapter);
        adapter.setPresenter(sPresenter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Error state: the loader frame stays visible with the spinner replaced by the retry button,
     * and the list hidden.
     */
    @Override
    public void onError(String message) {
        ffLoaderWrapper.setVisibility(VISIBLE);
        llProgressWrapper.setVisibility(GONE);
        btnRetry.setVisibility(VISIBLE);
        checkList.setVisibility(GONE);

    }

    /**
     * Rebuilds the list exactly as a successful load, then asks SettingsPresenter to refresh the
     * feeds.
     */
    @Override
    public void refreshSpeciality(List<Speciality> list) {
        loadSpeciality(list);
        presenter.refreshFeeds();

    }

    /**
     * Replaced wholesale by initRecyclerView and loadSpeciality; null until one of them builds it.
     */
    SpecialityListAdapter adapter;

    /**
     * Pairs one filter icon with its indicator view and two drawables; as an inner class it reads
     * mContext for the colours.
     */
    class ViewHolder {
        int id, selectedDrawableId, unselectedDrawableId;
        ImageView imvImage;
        View view;
        boolean isSelected = false;

        public int getSelectedDrawableId() {
            return selectedDrawableId;
        }

        public void setSelectedDrawableId(int selectedDrawableId) {
            this.selectedDrawableId = selectedDrawableId;
        }

        public int getUnselectedDrawableId() {
            return unselectedDrawableId;
        }

        public void setUnselectedDrawableId(int unselectedDrawableId) {
            this.unselectedDrawableId = unselectedDrawableId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ImageView getImvImage() {
            return imvImage;
        }

        public void setImvImage(ImageView imvImage) {
            this.imvImage = imvImage;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public boolean isSelected() {
            return isSelected;
        }


        /**
         * Stores the flag and redraws immediately, so the holder's state and its look change
         * together.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
            if (isSelected) {
                onSelected();
            } else {
                onUnselected();
            }

        }

        public void onSelected() {

            imvImage.setImageResource(selectedDrawableId);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        }

        public void onUnselected() {

            imvImage.setImageResource(unselectedDrawableId);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


    }
}
