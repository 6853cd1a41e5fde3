/*
 * Runs password-recovery and password-change requests for a screen that implements View. Each
 * method shows loading, submits an interactor on the shared executor, and on completion posts to
 * the UI thread to dismiss loading and then report success or error. setView must be called first,
 * since neither method checks view for null.
 */
package com.brinetia.medbrief.drawer.presenter;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.application.common.presenter.Presenter;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.presenter.interactor.ChangePasswordInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.RecoverPasswordInteractor;

public class RecoverPresenter extends Presenter {


    View view;

    public void RecoverPresenter(){

    }
    public void setView(View view){
        this.view=view;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * The success result is cast to LoginResponse, and only its verification code reaches
     * view.onSuccess; a result of any other type would throw ClassCastException inside the UI
     * runnable.
     */
    public void recoverPasswordApi(String email){
        view.onLoading();
        RecoverPasswordInteractor recoverPasswordInteractor = new RecoverPasswordInteractor(email);
        recoverPasswordInteractor.setCallback(new Callback() {
            @Override
            public void onSuccess(final Object callback) {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginResponse response=(LoginResponse)callback;
                        view.onDismissLoading();
                        view.onSuccess(response.getVerificationCode());
                    }
                });
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onDismissLoading();
                        view.onError();
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(recoverPasswordInteractor);
    }

    /**
     * Unlike recovery, the raw result object goes to view.onSuccess uncast, so the view decides
     * what it holds. Both passwords go to the interactor as given, with no comparison made here.
     */
    public void changePassword(String email, String newPassword, String confirmPassword){
        view.onLoading();
        ChangePasswordInteractor changePasswordInteractor = new ChangePasswordInteractor(email, newPassword, confirmPassword);
        changePasswordInteractor.setCallback(new Callback() {
            @Override
            public void onSuccess(final Object callback) {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        view.onDismissLoading();
                        view.onSuccess(callback);
                    }
                });
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onDismissLoading();
                        view.onError();
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(changePasswordInteractor);
    }


    /**
     * onSuccess takes Object because the two flows deliver different payloads: a verification
     * code, or the raw change-password result.
     */
    public interface View{
        void onSuccess(Object callback);
        void onError();
        void onDismissLoading();
        void onLoading();
    }


}
