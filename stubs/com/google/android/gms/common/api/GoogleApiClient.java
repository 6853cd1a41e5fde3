// Stand-in for Google's GoogleApiClient. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// Keeps the context, the APIs it was built with and, with enableAutoManage, the activity and the
// failure listener. Nothing here needs a remote service, so connect() always succeeds; an
// auto-managed client connects when built and disconnects when its activity is destroyed.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    private final Context context;
    private final List<Api> apis;
    private final FragmentActivity autoManageActivity;
    private final OnConnectionFailedListener failedListener;
    private boolean connected;

    private GoogleApiClient(Builder b) {
        this.context = b.context;
        this.apis = Collections.unmodifiableList(new ArrayList<>(b.apis));
        this.autoManageActivity = b.activity;
        this.failedListener = b.listener;
    }

    public Context getContext() { return context; }

    public FragmentActivity getAutoManageActivity() { return autoManageActivity; }

    public OnConnectionFailedListener getOnConnectionFailedListener() { return failedListener; }

    public List<Api> getApis() { return apis; }

    public boolean hasConnectedApi(Api api) {
        return connected && apis.contains(api);
    }

    public void connect() { connected = true; }

    public void disconnect() { connected = false; }

    public boolean isConnected() { return connected; }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private FragmentActivity activity;
        private OnConnectionFailedListener listener;

        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("context");
            }
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            if (activity == null) {
                throw new NullPointerException("activity");
            }
            this.activity = activity;
            this.listener = listener;
            return this;
        }

        public Builder addApi(Api api) {
            if (api == null) {
                throw new NullPointerException("api");
            }
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalStateException("must call addApi() to add at least one API");
            }
            final GoogleApiClient client = new GoogleApiClient(this);
            if (activity != null) {
                client.connect();
                final FragmentActivity owner = activity;
                if (owner.getApplication() == null) {
                    return client;
                }
                owner.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity a, Bundle b) { }
                    @Override public void onActivityStarted(Activity a) { }
                    @Override public void onActivityResumed(Activity a) { }
                    @Override public void onActivityPaused(Activity a) { }
                    @Override public void onActivityStopped(Activity a) { }
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    @Override public void onActivityDestroyed(Activity a) {
                        if (a == owner) {
                            client.disconnect();
                            a.getApplication().unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                });
            }
            return client;
        }
    }
}
