/*
 * Loads the list of medical specialities and subscribes the user to chosen ones, reporting to the
 * SpecialityView passed to the constructor. Each method shows loading and submits an interactor on
 * the shared executor. The result is converted or looked up, then posted to the UI thread before
 * the view is called. Subscription uses the subscription id held by the UserDetail singleton.
 */
package com.brinetia.medbrief.drawer.presenter;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.application.common.presenter.Presenter;
import com.application.common.util.ErrorCode;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.network.response_model.SpecialityResponse;
import com.brinetia.medbrief.drawer.presenter.interactor.SpecialityInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.SubscribeSpecialityInteractor;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;
import com.brinetia.medbrief.drawer.ui.utils.SpecialityHelper;

import java.util.ArrayList;
import java.util.List;

public class SpecialityPresenter extends Presenter {

    /**
     * Set once by the constructor; each method copies it into a final local so the anonymous
     * callbacks can capture it.
     */
    SpecialityView view;

    public SpecialityPresenter(SpecialityView view) {
        this.view = view;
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
     * On success the result is cast to a list of SpecialityResponse. An empty list goes to onError
     * with ErrorCode.getMessage(0). Otherwise each response becomes a Speciality with its name,
     * id, color code and status, so two responses give a two-item list, which reaches
     * onSuccessLoading after dismissLoading. A network failure reports the NETWORK_FAILURE
     * message. Neither error path calls dismissLoading.
     */
    public void loadSpeciality() {
        final SpecialityView v = view;
        v.onLoading();
        SpecialityInteractor specialityInteractor = new SpecialityInteractor();
        specialityInteractor.setCallback(new Callback() {
            @Override
            public void onSuccess(Object callback) {
                List<SpecialityResponse> response = (List<SpecialityResponse>) callback;
                // Built on the callback's thread and held final so the UI runnable can read it
                // once the conversion is done.
                final List<Speciality> list = new ArrayList<>();
                if (response != null && response.size() == 0) {
                    ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            v.onError(ErrorCode.getMessage(0));
                        }
                    });
                } else {
                    for (SpecialityResponse r : response) {
                        Speciality speciality = new Speciality(r.getName(), r.getId());
                        speciality.setColorCode(r.getColorCode());
                        speciality.setStatus(r.getStatus());
                        list.add(speciality);
                    }
                    ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            v.dismissLoading();
                            v.onSuccessLoading(list);
                        }
                    });
                }
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        v.onError(ErrorCode.getMessage(ErrorCode.NETWORK_FAILURE));
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(specialityInteractor);
    }

    /**
     * The selected ids travel as one string, together with the UserDetail subscription id. On
     * success the server's reply is not read: the refreshed list comes from
     * SpecialityHelper.getSpecialist(). Failure reports the NETWORK_FAILURE message without
     * calling dismissLoading.
     */
    public void subscribeforSpeciality(String specialitIds) {
        final SpecialityView v = view;
        v.onLoading();
        SubscribeSpecialityInteractor interactor = new SubscribeSpecialityInteractor(UserDetail.getInstance().getSubscriptionId(), specialitIds);
        interactor.setCallback(new Callback() {
            @Override
            public void onSuccess(final Object callback) {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        v.dismissLoading();
                        List<Speciality> list = SpecialityHelper.getSpecialist();
                        v.refreshSpeciality(list);
                    }
                });
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        v.onError(ErrorCode.getMessage(ErrorCode.NETWORK_FAILURE));
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(interactor);
    }

    /**
     * The two list callbacks differ by flow: onSuccessLoading receives the converted server list,
     * and refreshSpeciality receives the list from SpecialityHelper after a subscription.
     */
    public interface SpecialityView {
        void onLoading();

        void onSuccessLoading(List<Speciality> speciality);

        void refreshSpeciality(List<Speciality> list);

        void dismissLoading();

        void onError(String error);
    }
}
