/*
 * Shows the main feed screen: a vertical pager of feed cards, a navigation drawer, a toolbar and a
 * floating action menu. The views are bound first, then MainPresenter is created and loads feeds
 * into the shared FeedsHolder; the presenter calls back through the MainPresenter.View methods
 * here, which resize the pager adapter from that holder. Drawer clicks go through
 * processDrawerClick to SettingsPresenter, and action-button clicks go straight to the presenter.
 * A feed id from a dynamic link or a News item from a notification arrives in the launch intent,
 * is read in onCreate or onNewIntent, and steers the next load.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.application.common.ui.BitmapUtil;
import com.application.common.ui.ToastUtil;
import com.application.common.util.AppConfigure;
import com.application.common.util.PrintUtil;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.firebase_.FirebaseHelper;
import com.brinetia.medbrief.drawer.firebase_.dynamic_links.DynamicLinker;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.model.realm.LoginRealm;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.presenter.MainPresenter;
import com.brinetia.medbrief.drawer.presenter.SettingsPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.adapter.VerticalPagerAdapter;
import com.brinetia.medbrief.drawer.ui.custom_view.FeedView;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.io.File;

import alviza.VerticalViewPager;

public class MainActivity extends BaseActivity implements MainPresenter.View, SettingsPresenter.SettingsCallback,
        FeedView.FeedsCallback {
    @BindView(R.id.double_viewpager)
    VerticalViewPager viewPager;

    @BindView(R.id.llToolbar)
    LinearLayout llToolbar;

    @BindView(R.id.fab_menu)
    FloatingActionsMenu fabMenu;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.rootView)
    CoordinatorLayout rootView;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.imvUp)
    ImageView imvUp;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.imvMenu)
    ImageView imvMenu;

    /**
     * Not bound by annotation; initFab looks these up by id and assigns them after binding.
     */
    FloatingActionButton fabLike;
    FloatingActionButton fabSave;
    FloatingActionButton fabShare;
    FloatingActionButton fabLatesNews;
    FloatingActionButton fabRequestAcess;
    Drawer drawer = null;


    VerticalPagerAdapter feedsAdapter;
    MainPresenter presenter = null;
    SettingsPresenter settingsPresenter = null;

    /**
     * Id of a feed asked for by a dynamic link; it is passed to every loadFeeds call until
     * loadView(size, found) clears it.
     */
    String feedId = null;

    /**
     * Holds a News item from a notification only while checkFromNotification passes it on; it is
     * set back to null right after.
     */
    News notificationNews = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseHelper.updateDeviceToken();
        setContentView(R.layout.activity_main);

        // The settings presenter is created before initDrawer because drawer clicks call it
        // through processDrawerClick.
        settingsPresenter = new SettingsPresenter();
        settingsPresenter.setCallback(this);
        initDrawer();

        // init all events and method
        onIntent(getIntent());
        bind();
        // Starts the pager with a single child; refreshFeedsView later sets the real count from
        // FeedsHolder once feeds are loaded.
        initViewPager(1);
        presenter = new MainPresenter();
        presenter.setView(this);
        // Must follow the presenter's creation, because a notification item is handed straight to
        // presenter.loadFromNotification.
        checkFromNotification(getIntent());
        presenter.initialize();
        loadFeeds();
        // Runs after the presenter exists, because the action buttons take the presenter as their
        // click listener.
        initFab();

        llToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the drawer once per activity: a profile header only when stored login details exist,
     * the feed filter items, then settings and logout for a logged-in user or login otherwise.
     */
    public void initDrawer() {

        // The same text is also written into the sticky footer's TextView at the end of this
        // method.
        String footerText = "Medbrief version 2.02 \n" + App.getStringFromResource(R.string.footer_text);

        AccountHeader headerResult = null;

        LoginRealm loginDetail = new LoginProvider().getuserDetail();
        if (loginDetail != null) {
            String name = loginDetail.getFirstName();
            String email = loginDetail.getEmail();

            ProfileDrawerItem profileItem = new ProfileDrawerItem()
                    .withName(name).withEmail(email)
                    .withIcon(R.mipmap.launcher);

            headerResult = new AccountHeaderBuilder()
                    .withActivity(this)
                    .withSelectionListEnabledForSingleProfile(false)
                    .withOnlySmallProfileImagesVisible(true)
                    .addProfiles(
                            profileItem
                    )
                    .withOnlySmallProfileImagesVisible(false)
                    .withCompactStyle(true)
                    .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                        @Override
                        public boolean onProfileChanged(View view, IProfile profile, boolean currentProfile) {
                            return false;
                        }
                    })
                    .withHeaderBackground(R.color.colorPrimaryDark)
                    .build();
        }
        PrimaryDrawerItem item = new PrimaryDrawerItem().withIdentifier(1).withName(footerText).withTextColorRes(R.color.gray);
        // Every drawer item starts out non-selectable; processDrawerClick makes an item selectable
        // only when its click is accepted, so a refused click leaves the highlight unchanged.
        PrimaryDrawerItem likeItem = new PrimaryDrawerItem().withIdentifier(1)
                .withName(R.string.my_likes)
                .withIcon(R.drawable.likes)
                .withSelectedIconColorRes(R.color.drawer_item_selected)
                .withSelectedTextColorRes(R.color.drawer_item_selected)
                .withSelectedBackgroundAnimated(true)
                .withSelectable(false)
                .withSelectedIcon(R.drawable.thumb_up);
        PrimaryDrawerItem feedItem = new PrimaryDrawerItem().withIdentifier(2)
                .withName(R.string.feed)
                .withSelectedIcon(R.drawable.feed_selected)
                .withIcon(R.drawable.feed)
                .withSelectedIconColorRes(R.color.drawer_item_selected)
                .withSelectedTextColorRes(R.color.drawer_item_selected)
                .withSelectedBackgroundAnimated(true)
                .withSelectable(true)
                .withSelectable(false);

        PrimaryDrawerItem unreadItem = new PrimaryDrawerItem().withIdentifier(3)
                .withName(R.string.unread).withSelectedIcon(R.drawable.unread_selected)
                .withIcon(R.drawable.unread)
                .withSelectedIconColorRes(R.color.drawer_item_selected)
                .withSelectedTextColorRes(R.color.drawer_item_selected)
                .withSelectedBackgroundAnimated(true)
                .withSelectable(false);
        PrimaryDrawerItem savedItem = new PrimaryDrawerItem().withIdentifier(4)
                .withName(R.string.saved).withSelectable(false)
                .withSelectedIcon(R.drawable.save_selected)
                .withIcon(R.drawable.save)
                .withSelectedIconColorRes(R.color.drawer_item_selected)
                .withSelectedTextColorRes(R.color.drawer_item_selected)
                .withSelectedBackgroundAnimated(true);

        SecondaryDrawerItem settingsItem = new SecondaryDrawerItem().withIdentifier(5).withName(R.string.settings)
                .withSelectable(false)
                .withIcon(R.drawable.ic_settings)
                .withSelectedIconColorRes(R.color.drawer_item_selected)
                .withSelectedTextColorRes(R.color.drawer_item_selected)
                .withSelectedBackgroundAnimated(true);


        SecondaryDrawerItem logoutItem = new SecondaryDrawerItem().withIdentifier(6).withName(R.string.log_out)
                .withSelectable(false)
                .withIcon(R.drawable.log_out)
                .withSelectedIconColorRes(R.color.drawer_item_selected)
                .withSelectedTextColorRes(R.color.drawer_item_selected)
                .withSelectedBackgroundAnimated(true);


        SecondaryDrawerItem loginItem = new SecondaryDrawerItem().withIdentifier(7).withName(R.string.login)
                .withSelectable(false)
                .withIcon(R.drawable.log_out)
                .withSelectedIconColorRes(R.color.drawer_item_selected)
                .withSelectedTextColorRes(R.color.drawer_item_selected)
                .withSelectedBackgroundAnimated(true);

        DrawerBuilder drawerBuilder = new DrawerBuilder()
                .withActivity(this)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        feedItem,
                        likeItem,
                        unreadItem,
                        savedItem, new DividerDrawerItem());


        drawerBuilder.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                return processDrawerClick(drawerItem);
            }
        });

        // The login flag is read only here, so the drawer's item set reflects the login state at
        // the moment the activity was created.
        if (App.LOGIN_STATUS) {
            drawerBuilder.addDrawerItems(settingsItem);
            drawerBuilder.addDrawerItems(logoutItem);
        } else
            drawerBuilder.addDrawerItems(loginItem);

        if (headerResult != null)
            drawerBuilder.withAccountHeader(headerResult);

        drawerBuilder.withFooterDivider(false);
        drawerBuilder.withStickyFooter(R.layout.drawer_footer);
        drawerBuilder.withStickyFooterDivider(false);
        drawerBuilder.withStickyFooterShadow(false);

        drawer = drawerBuilder.build();

        // The footer layout is inflated by build(), so the text view can be looked up only after
        // the drawer exists.
        TextView text = drawer.getStickyFooter().findViewById(R.id.tvText);
        text.setText(footerText);
    }

    public void openSettingsScreen() {
        Intent i = new Intent(this, SettingsActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PrintUtil.systemPrint(" on new intent was called.");
        onIntent(intent);
        checkFromNotification(intent);

        // Exceptions from reloading on a new intent are printed instead of thrown, so a failed
        // reload does not crash the running screen.
        try {
            loadFeeds();
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
        }
    }

    /**
     * Reads a parcelable News stored under the "data" extra; when one is found it is sent to the
     * presenter and the field is cleared, so the same item is not handed over again.
     */
    public void checkFromNotification(Intent intent) {
        if (intent.getExtras() != null) {
            notificationNews = intent.getExtras().getParcelable("data");
            if (notificationNews != null) {
                presenter.loadFromNotification(notificationNews);
                notificationNews = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Resets the screen to its starting state: a fresh single-child adapter, a reinitialised
     * presenter and a new feed load.
     */
    @Override
    public void addLoadingView() {
        initViewPager(1);
        feedsAdapter.notifyDataSetChanged();
        presenter.initialize();
        loadFeeds();
    }

    /**
     * To load events from intent passed by dynamic link
     */
    protected void onIntent(Intent intent) {
        if (intent.hasExtra("feeds_id")) {
            feedId = intent.getStringExtra("feeds_id");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Each call creates a new adapter, so any pages the old adapter held are dropped; the adapter
     * also gets the pager so it can move pages itself.
     */
    private void initViewPager(int size) {
        feedsAdapter = new VerticalPagerAdapter(this, size);
        viewPager.setAdapter(feedsAdapter);
        feedsAdapter.setViewPager(viewPager);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sponsor cards cannot be liked, saved or shared, so the action menu is hidden
                // while one is on screen and shown again for other card types.
                if (FeedsHolder.getHolder().getFeed(position).getType() == Feeds.Type.SPONSOR)
                    fabMenu.setVisibility(View.GONE);
                else fabMenu.setVisibility(View.VISIBLE);
                feedsAdapter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * The action menu starts hidden and is shown only once a non-sponsor page is selected in the
     * pager; the dimming overlay starts fully transparent.
     */
    private void initFab() {
        fabMenu.setVisibility(View.GONE);
        frameLayout.getBackground().setAlpha(0);
        fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                int pos = feedsAdapter.getCurrentPage();
                Feeds feed = FeedsHolder.getHolder().getFeed(pos);
                if (feed != null) {
                    // A value of 1 marks a feed as already liked (or saved below), so the button
                    // offers the reverse action; any other value offers like or save.
                    if (feed.getLike() == 1) {
                        fabLike.setIcon(R.drawable.unlike);
                        fabLike.setTitle("Unlike");
                    } else {
                        fabLike.setIcon(R.drawable.like_fab);
                        fabLike.setTitle("Like");
                    }

                    if (feed.getSaved() == 1) {
                        fabSave.setIcon(R.drawable.unsave);
                        fabSave.setTitle("Unsave");
                    } else {
                        fabSave.setIcon(R.drawable.download);
                        fabSave.setTitle("Save");
                    }

                    // Alpha 240 of 255 nearly hides the cards behind the open menu; the touch
                    // listener collapses the menu on any touch and returns true so the touch does
                    // not reach the cards.
                    frameLayout.getBackground().setAlpha(240);
                    frameLayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            fabMenu.collapse();
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onMenuCollapsed() {
                // Collapsing undoes both parts of the expand step, so the overlay no longer blocks
                // touches to the pager.
                frameLayout.getBackground().setAlpha(0);
                frameLayout.setOnTouchListener(null);
            }
        });


        fabLike = findViewById(R.id.fab_like);
        fabSave = findViewById(R.id.fab_save);
        fabShare = findViewById(R.id.fab_share);
        fabLatesNews = findViewById(R.id.fab_fulltext);
        fabRequestAcess = findViewById(R.id.fab_requestAccess);


        // The request-access button is hidden when full text is not to be shown.
        if (!UtilFunction.showFullText()) {
            fabRequestAcess.setVisibility(View.GONE);
        }

        fabSave.setOnClickListener(presenter);
        fabRequestAcess.setOnClickListener(presenter);
        // Share goes through a wrapper that passes fabShare itself to the presenter's onClick,
        // while the other buttons use the presenter directly as their listener.
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onClick(fabShare);
            }
        });
        fabLatesNews.setOnClickListener(presenter);
        fabLike.setOnClickListener(presenter);
    }

    /**
     * LightingColorFilter multiplies each channel by the colour and then adds the same colour, and
     * the filter is set on the drawable obtained from the resources.
     */
    private void changeColorIcon(int drawableResource, int color) {
        Drawable drawable = getResources().getDrawable(drawableResource);
        ColorFilter filter = new LightingColorFilter(color, color);
        drawable.setColorFilter(filter);
    }

    @Override
    public void loadProgressView() {
    }

    /**
     * The size argument is not used; the child count always comes from FeedsHolder.
     */
    @Override
    public void loadView(int size) {
        refreshFeedsView();
    }

    @Override
    public void loadView(int size, boolean found) {

        if (!found) {
            ToastUtil.showLongToast(this, App.getStringFromResource(R.string.feed_not_found));
        }

        loadView(size);
        moveToTop();
        // Clearing the id makes later loads ordinary ones instead of searching for the linked feed
        // again.
        feedId = null;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public int getCurrentPagePos() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void fabMenuCollapse() {
        fabMenu.collapse();
    }


    @Override
    public void moveToFeedsView() {
        refreshFeedsView();
    }

    @Override
    public void moveToTop() {
        feedsAdapter.moveToTop();
    }

    /**
     * Closes the action menu first so the dialog is not covered; choosing login clears the shared
     * feed list before switching to the login screen.
     */
    @Override
    public void requestUserToLogin() {
        fabMenuCollapse();

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this)
                .title(R.string.login).content(R.string.login_access)
                .positiveText(R.string.login)
                .negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        FeedsHolder.getHolder().clearFeeds();
                        ActivitySwitcher.switchToLoginActivity(MainActivity.this, true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                });

        dialog.build().show();
    }

    @Override
    public void sendEmailSuccess(String message) {
        ToastUtil.showShortToast(this, message);

    }

    @Override
    public void sendEmailError(String message) {
        ToastUtil.showShortToast(this, message);
    }

    /**
     * Index 1 is chosen here, while openMenu below scrolls to index 0.
     */
    @Override
    public void moveToCurrentFeeds() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void changeToolbar(String s) {
        tvToolbarTitle.setText(s);
    }

    @Override
    public void loadFeeds() {
        presenter.loadFeeds(feedId);
    }


    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void openMenu() {
        // The second argument asks the pager for a smooth scroll rather than an immediate jump.
        viewPager.setCurrentItem(0, true);
    }

    /**
     * The adapter's child count is taken from the shared holder, so it must be called after the
     * presenter has updated FeedsHolder.
     */
    public void refreshFeedsView() {
        feedsAdapter.setChilds(FeedsHolder.getHolder().getFeedsSize());

    }

    @OnClick(R.id.imvUp)
    public void imvUpClick() {
        moveToTop();
    }

    /**
     * Only opens the drawer; tapping the icon while the drawer is already open does nothing.
     */
    @OnClick(R.id.imvMenu)
    public void imvMenuClick() {
        if (!drawer.isDrawerOpen()) {
            drawer.openDrawer();
        }
    }

    @Override
    public void viewClicked() {
    }

    @Override
    public void toggleToolbar() {
    }

    /**
     * Sends the whole task to the background instead of finishing the activity, so the loaded
     * feeds and pager position remain when the user comes back.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }


    /**
     * Sponsor cards are refused with a toast; for other feeds the card on screen is captured as an
     * image and shared with the app download link as text.
     */
    @Override
    public void share() {
        int pos = feedsAdapter.getCurrentPage();
        Feeds feeds = FeedsHolder.getHolder().getFeed(pos);
        if (feeds.getType() == Feeds.Type.SPONSOR) {
            ToastUtil.showShortToast(App.getContext(), R.string.sponsor_feeds_share);
        } else {
            String title = feeds.getTitle();
            String content = feeds.getDesc();
            // The deep-link prefix plus the feed id is turned into a dynamic link, so the receiver
            // can open this exact feed; that id comes back through the "feeds_id" extra that
            // onIntent reads.
            String link = DynamicLinker.getLink(AppConfigure.DEEPLINK + feeds.getId());
            String downloadLink = "Download Med Brief app to read more: \n" + link;

            // Html.fromHtml strips markup from the title and description so the plain-text share
            // reads cleanly.
            String shareString = Html.fromHtml(title) + " \n \n" + Html.fromHtml(content) + "\n" + downloadLink;
            Intent share = new Intent(Intent.ACTION_SEND);

            Bitmap bitmap = loadBitmapFromView(feedsAdapter.getViewAt(pos));
            if (bitmap != null) {
                String path = BitmapUtil.saveToInternalStorage(App.getContext(), bitmap);
                // The authority must match the package name plus ".fileprovider", and the
                // read-permission flag below lets the receiving app open the saved image.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, downloadLink);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // The full text with title, description and link is used only on the text-only
                // path; the image path carries just the download link.
                share.putExtra(Intent.EXTRA_TEXT, shareString);
                share.setType("text/plain");
            }
            startActivity(Intent.createChooser(share, "Share"));
        }
    }

    /**
     * Renders the view as it is currently drawn into a new bitmap of the same size; the view must
     * be a FeedView or the cast throws ClassCastException.
     */
    public Bitmap loadBitmapFromView(View view) {
        FeedView feedView = (FeedView) view;
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 card takes 1080 × 1920 × 4 =
        // 8,294,400 bytes, about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(feedView.getWidth(),
                feedView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        feedView.draw(canvas);
        return bitmap;
    }


    /**
     * Maps the drawer item identifier to an action and returns the drawer listener's result: true
     * tells the drawer library the click was consumed, so the drawer stays open, and false lets it
     * close.
     */
    public boolean processDrawerClick(IDrawerItem drawerItem) {
        boolean returnValue = false;
        boolean setSelected = false;
        switch ((int) drawerItem.getIdentifier()) {
            case 1:
                // When the presenter refuses the likes view, the method returns true and leaves
                // the item unselected; for example, with likebtnClicked returning false the result
                // is true and setSelected stays false.
                if (!settingsPresenter.likebtnClicked()) {
                    returnValue = true;
                    setSelected = false;
                } else {
                    returnValue = false;
                    setSelected = true;
                }
                break;
            case 2:
                settingsPresenter.myFeedsClicked();
                returnValue = false;
                setSelected = true;
                break;
            case 3:
                settingsPresenter.unreadClicked();
                returnValue = false;
                setSelected = true;
                break;
            case 4:
                if (!settingsPresenter.saveFeedsClicked()) {
                    returnValue = true;
                    setSelected = false;
                } else {
                    returnValue = false;
                    setSelected = true;
                }
                break;
            // Settings opens a separate screen and does not mark the item selected.
            case 5:
                returnValue = false;
                setSelected = false;
                openSettingsScreen();
                break;
            // Logout marks the user logged out and switches to the login screen.
            case 6:
                returnValue = true;
                setSelected = true;
                UtilFunction.setLoggedOut();
                ActivitySwitcher.switchToLoginActivity(this, true);
                break;
            case 7:
                returnValue = true;
                setSelected = true;
                // Login clears the cache before switching to the login screen.
                UtilFunction.clearCache();
                ActivitySwitcher.switchToLoginActivity(this, true);
                break;
        }

        // Accepted clicks make the item selectable first, because every item was built
        // non-selectable; setSelection is called with false so it does not fire this click
        // listener again, and updateItem redraws the item.
        if (setSelected) {
            drawerItem.withSelectable(setSelected);
            drawer.setSelection(drawerItem.getIdentifier(), false);
            drawer.updateItem(drawerItem);
        }

        return returnValue;
    }

}
