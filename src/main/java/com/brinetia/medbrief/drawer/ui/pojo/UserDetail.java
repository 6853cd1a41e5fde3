/*
 * Holds one shared user record with a subscription id and a registered flag. clearDetail drops the
 * instance, and the next getInstance creates a fresh one whose subscriptionId is null and
 * isRegistered is false.
 */
package com.brinetia.medbrief.drawer.ui.pojo;

public class UserDetail {

    String subscriptionId;
    boolean isRegistered=false;

    private static UserDetail detail= new UserDetail();

    public static UserDetail getInstance()
    {
        if(detail==null)
        {
            detail= new UserDetail();
        }

        return  detail;
    }

    public static void clearDetail()
    {
        detail= null;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

   static class Type
    {
        int guest= 0;
        int  regular=1;
    }
}
