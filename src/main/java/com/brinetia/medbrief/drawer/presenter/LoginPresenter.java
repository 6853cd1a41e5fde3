/*
 * Drives the login, registration and speciality-list flows. It validates credentials with
 * LoginHelper, runs the matching interactor on the background executor and reports results to the
 * View on the UI thread. On a successful login or registration it sets the static App login flags,
 * marks the user as logged in through UtilFunction and stores the response with LoginProvider. A
 * login also fetches subscriber details before reporting success. Failures from validation, the
 * server or the network end in onErrorMessage. setView must be called before any flow starts.
 */
package com.brinetia.medbrief.drawer.presenter;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.application.common.presenter.Presenter;
import com.application.common.registration.LoginHelper;
import com.application.common.util.ErrorCode;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.network.model.RegistrationDetail;
import com.brinetia.medbrief.drawer.network.model.Speciality;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.network.response_model.SpecialityResponse;
import com.brinetia.medbrief.drawer.presenter.interactor.LoginInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.RegistrationInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.SpecialityInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.SubscriberDetailInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * This presenter take care of Login/Register UseCase
 */

public class LoginPresenter extends Presenter {
    /**
     * Set true as soon as the matching request returns a response, before its error flag is
     * checked, so they mean a reply arrived rather than that the user is logged in.
     */
    public boolean isRegistered, isLogin;
    LoginHelper helper = new LoginHelper();
    View view;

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
     * The view set through setView must also implement SpecialityView, or this cast throws
     * ClassCastException. Results go to the SpecialityView callbacks, not to loginError.
     */
    public void loadSpeciality() {
        final SpecialityView v = (SpecialityView) view;
        v.onLoading();
        SpecialityInteractor specialityInteractor = new SpecialityInteractor();
        specialityInteractor.setCallback(new Callback() {
            @Override
            public void onSuccess(Object callback) {
                // The unchecked cast assumes the interactor delivers a List of SpecialityResponse.
                List<SpecialityResponse> response = (List<SpecialityResponse>) callback;
                final ArrayList<Speciality> specialityList = new ArrayList<>();
                // A null or empty list goes to onError with message code 0, not to onSuccessLoading
                // as an empty result.
                if (response == null || response.size() == 0) {
                    ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            v.onError(ErrorCode.getMessage(0));
                        }
                    });
                } else {
                    // Each SpecialityResponse becomes a Speciality with its name, id, colour code
                    // and status, so 3 responses give 3 Specialities in the same order.
                    for (SpecialityResponse r : response) {
                        Speciality speciality = new Speciality(r.getName(), r.getId());
                        speciality.setColorCode(r.getColorCode());
                        speciality.setStatus(r.getStatus());
                        specialityList.add(speciality);
                    }
                    ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            v.dismissLoading();
                            v.onSuccessLoading(specialityList);
                        }
                    });
                }
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every request failure shows the same message, that of NETWORK_FAILURE.
                        v.onError(ErrorCode.getMessage(ErrorCode.NETWORK_FAILURE));
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(specialityInteractor);
    }

    public void register(RegistrationDetail detail) {
        view.showLoading();
        // Validation runs before any request, on the caller's thread, and checks only the email
        // and password.
        int errorCode = helper.validate(detail.getEmail(), detail.getPassword());
        // Only VALIDATED lets the request go out. Any other code is turned into a message with
        // ErrorCode.getMessage.
        if (errorCode == ErrorCode.VALIDATED) {
            RegistrationInteractor registrationInteractor = new RegistrationInteractor(detail);
            registrationInteractor.setCallback(new Callback() {
                @Override
                public void onSuccess(Object callback) {
                    isRegistered = true;
                    LoginResponse response = (LoginResponse) callback;
                    // The admin id is saved before the error flag is read, so it is stored even
                    // when the server rejects the registration.
                    UtilFunction.saveIfFullText(response.getAdminId());
                    // With error equal to 1, the server's own message is shown through
                    // onErrorMessage and no login state is written; any other value is treated as
                    // success.
                    if (response.getError() == 1) {
                        onErrorMessage(response.getMessage());
                    } else {
                        // The static flags and UtilFunction markers are set, and the response
                        // saved, before the view is told, so anything reading App.LOGGED_IN sees
                        // the new state first.
                        App.LOGGED_IN = true;
                        App.LOGIN_STATUS = true;
                        UtilFunction.setNotExplore();
                        UtilFunction.setLoggedIn();
                        LoginProvider provider = new LoginProvider();
                        provider.saveData(response);
                        PrintUtil.systemPrint(response.getMessage());
                        ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.hideLoading();
                                view.registerSuccessfully();
                            }
                        });
                    }
                }

                @Override
                public void onError() {
                    onErrorMessage(ErrorCode.getMessage(ErrorCode.NETWORK_FAILURE));
                }
            });
            ExecutorModule.provideExecutor().submitTask(registrationInteractor);
        } else {
            String msg = ErrorCode.getMessage(errorCode);
            onErrorMessage(msg);
        }
    }

    public void signIn(String email, String password) {
        view.showLoading();
        int errorCode = helper.validate(email, password);
        if (errorCode == ErrorCode.VALIDATED) {
            LoginInteractor loginInteractor = new LoginInteractor(email, password);
            loginInteractor.setCallback(new Callback() {
                @Override
                public void onSuccess(Object callback) {
                    // As in register, the flag is set and the admin id saved before the error
                    // check.
                    isLogin = true;
                    LoginResponse response = (LoginResponse) callback;
                    UtilFunction.saveIfFullText(response.getAdminId());
                    if (response.getError() == 1) {
                        onErrorMessage(response.getMessage());
                    } else {
                        App.LOGGED_IN = true;
                        App.LOGIN_STATUS = true;
                        UtilFunction.setNotExplore();
                        UtilFunction.setLoggedIn();
                        LoginProvider provider = new LoginProvider();
                        provider.saveData(response);
                        PrintUtil.systemPrint(response.getMessage());
                        // Login success is reported only after the subscriber details load. If
                        // that fetch fails, the user sees a network error even though the login
                        // state above is already saved.
                        SubscriberDetailInteractor subscriberDetailInteractor = new SubscriberDetailInteractor();
                        subscriberDetailInteractor.setCallback(new Callback() {
                            @Override
                            public void onSuccess(Object callback) {
                                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.hideLoading();
                                        view.loginSuccessful();
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                onErrorMessage(ErrorCode.getMessage(ErrorCode.NETWORK_FAILURE));
                            }
                        });
                        ExecutorModule.provideExecutor().submitTask(subscriberDetailInteractor);
                    }
                }

                @Override
                public void onError() {
                    onErrorMessage(ErrorCode.getMessage(ErrorCode.NETWORK_FAILURE));
                }
            });
            ExecutorModule.provideExecutor().submitTask(loginInteractor);
        } else {
            String message = ErrorCode.getMessage(errorCode);
            onErrorMessage(message);
        }
    }

    /**
     * Always posts to the UI thread, including for validation errors raised on the caller's
     * thread, so loginError runs on the UI thread in every case. hideLoading comes first so the
     * loading state shown at the start of the flow is cleared.
     */
    public void onErrorMessage(final String string) {
        ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
                view.loginError(string);
            }
        });
    }

    /**
     * Rejects null up front; every flow calls view.showLoading immediately and would otherwise
     * fail there.
     */
    public void setView(View view) {
        if (view == null) {
            throw new NullPointerException("view cannnot be null");
        }
        this.view = view;
    }

    /**
     * this interface provide method to communicate with view
     */
    public interface View {
        void showLoading();

        void hideLoading();

        void loginSuccessful();

        void registerSuccessfully();

        void loginError(String errorMessage);

        boolean isReady();
    }

    /**
     * In this class only loadSpeciality uses this interface; it reports through these four methods
     * instead of showLoading and loginError.
     */
    public interface SpecialityView extends View {
        void onSuccessLoading(ArrayList<Speciality> array);

        void onLoading();

        void onError(String message);

        void dismissLoading();
    }


}
