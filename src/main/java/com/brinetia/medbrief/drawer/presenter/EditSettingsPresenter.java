/*
 * Runs the profile screen's three requests on the background executor and reports back to the
 * View: saving edited details, loading the current profile and changing the password. Each public
 * method shows loading, builds its interactor, attaches a Callback and submits the task. The
 * callbacks hop back with runOnUiThread, so hideLoading and the result call run on the UI thread.
 * setView must be called first, because every request method calls view.showLoading directly and
 * the lifecycle methods do nothing.
 */
package com.brinetia.medbrief.drawer.presenter;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.application.common.presenter.Presenter;
import com.brinetia.medbrief.drawer.network.response_model.SubscriberDetail;
import com.brinetia.medbrief.drawer.presenter.interactor.ChangePasswordProfile;
import com.brinetia.medbrief.drawer.presenter.interactor.SubscriberDetailInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.UpdateProfileInteractor;

/**
 * Its a Presenter for editSetting module
 */

public class EditSettingsPresenter extends Presenter {

    /**
     * Set only through setView, which rejects null; until then it is null, and any request method
     * fails on its first line.
     */
    View view;

    @Override
    public void initialize() {
//Not used
    }

    @Override
    public void resume() {
//Not used
    }

    @Override
    public void pause() {
//Not used
    }

    /**
     * The object passed to onSuccess is ignored; the View learns only that the update worked.
     */
    public void saveChanges(SubscriberDetail detail) {
        view.showLoading();
        UpdateProfileInteractor interactor = new UpdateProfileInteractor(detail);
        interactor.setCallback(new Callback() {
            @Override
            public void onSuccess(Object callback) {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.onSuccess();
                    }
                });
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.onError();
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(interactor);
    }

    /**
     * Unlike the other two requests, success hands the interactor's result object to updateUi
     * unchanged, so the View must cast it to whatever SubscriberDetailInteractor produces.
     */
    public void loadUserProfile() {
        view.showLoading();
        SubscriberDetailInteractor interactor = new SubscriberDetailInteractor();
        interactor.setCallback(new Callback() {
            @Override
            public void onSuccess(final Object object) {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.updateUi(object);
                    }
                });
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.onError();
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(interactor);
    }

    /**
     * Throws NullPointerException on null, so a missing view is caught here rather than on the
     * first request.
     */
    public void setView(View view) {
        if (view == null) {
            throw new NullPointerException("view cannnot be null");
        }
        this.view = view;
    }

    /**
     * Both passwords go to the interactor as given; no matching or validation happens here.
     */
    public void changePassword(String oldPassword, String newPassword) {
        view.showLoading();
        ChangePasswordProfile interactor = new ChangePasswordProfile(oldPassword, newPassword);
        interactor.setCallback(new Callback() {
            @Override
            public void onSuccess(Object callback) {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.onSuccess();
                    }
                });
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        view.onError();
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(interactor);
    }

    /**
     * this interface provide method to communicate with view
     */
    public interface View {
        void saveChanged();

        void updateUi(Object detail);

        void hideLoading();

        void showLoading();

        void onSuccess();

        void onError();
    }
}
