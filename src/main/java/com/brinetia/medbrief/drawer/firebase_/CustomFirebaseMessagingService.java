/*
 * Receives push messages, turns a non-empty data payload into a News object, and builds a
 * notification for it when UtilFunction.wantToShowNotification returns true. A new push token is
 * handed to FirebaseHelper for storage. Any exception thrown while handling a message is caught
 * and its stack trace printed, so a bad payload never leaves onMessageReceived by throwing.
 */
package com.brinetia.medbrief.drawer.firebase_;

import android.text.Html;
import android.util.Log;

import com.application.common.util.PrintUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.ui.notification.NotificationCreator;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.util.Map;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = CustomFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        try{
            Log.d(TAG, "Firebase cloud messaging From: " + remoteMessage.getFrom());

            // A message with no data entries is only logged with its sender, because the
            // notification path reads everything from the data keys.
            if (remoteMessage.getData().size() > 0) {
                Map<String,String> dataMap = remoteMessage.getData();
                prepareMessage(dataMap);
                PrintUtil.logDebug("Message data payload: " + remoteMessage.getData());
            }
        } catch (Exception e){
            PrintUtil.printStackTrace(e);
        }
    }

    @Override
    public void onNewToken(String token) {
        // Stored here; MainActivity registers it with the server through FirebaseHelper.updateDeviceToken.
        FirebaseHelper.saveDeviceToken(token);
    }

    /**
     * Each field is read by its string key; a key missing from the payload gives null, which is
     * passed as is to the matching News setter.
     */
    public void prepareMessage(Map<String,String> map){
        String title = map.get("title");
        String description = map.get("description");
        String id = map.get("id");
        String image_url = map.get("image_url");
        String moreInfo = map.get("more_info");
        String isPublished = map.get("is_published");
        String updated_at = map.get("updated_at");
        String created_at = map.get("created_at");
        String specialityIds = map.get("speciality_ids");
        String view_count = map.get("view_count");
        String status = map.get("status");
        News news = new News();
        news.setCreatedAt(created_at);
        news.setIsPublished(isPublished);
        news.setId(id);
        news.setImageUrl(image_url);
        news.setMoreInfo(moreInfo);
        news.setUpdatedAt(updated_at);
        news.setSpecialityIds(specialityIds);
        news.setViewCount(view_count);
        news.setStatus(status);
        news.setTitle(title);
        news.setDescription(description);
        // The payload has no like count, so the like count is set to "0".
        news.setLike("0");
        if(UtilFunction.wantToShowNotification()){
            NotificationCreator notificationCreator = new NotificationCreator(CustomFirebaseMessagingService.this);
            // The description is parsed as HTML and reduced to plain text for the notification
            // body, while the News object keeps the raw HTML.
            notificationCreator.buildNotification(title,Html.fromHtml(description).toString(),news);
        }
    }
}
