package com.application.common.presenter;

/**
 * Base calss for all the presenter classes. It defines the life cycle methods used in the app. This
 * is useful for the presenters or the activities where UI, there is a need to inform some work
 * about different states in their life cycle.
 *
 */
public abstract class Presenter {

    public interface ViewLifecycle {
        void onAttach();
        void onDetach();
    }

    /**
     * This method initializes the presenter, normally this will be called in onCreate() method
     * of your Activity.
     */
    public abstract void initialize();

    /**
     * This method should be called when the view is going to be shown to the user.
     */
    public abstract void resume();

    /**
     * Method that control the pause of the view.
     */
    public abstract void pause();
}
