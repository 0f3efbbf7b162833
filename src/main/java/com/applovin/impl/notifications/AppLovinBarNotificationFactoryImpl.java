/*
 * Builds an Android status-bar notification from a message's text, or returns null when the
 * context is null, the message is null, or its text is null or empty. The notification uses the
 * app's own icon and label and opens the app's launch activity when tapped. It also requests the
 * default sound and lights, and adds vibration only when the package manager reports that this app
 * holds the VIBRATE permission.
 */
package com.applovin.impl.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.applovin.notifications.AppLovinBarNotificationFactory;
import com.applovin.notifications.AppLovinNotificationMessage;

public class AppLovinBarNotificationFactoryImpl implements AppLovinBarNotificationFactory
{
    /**
     * True only when the package manager reports PERMISSION_GRANTED for this app's own
     * package.
     */
    private boolean hasPermission( String permission, Context context )
    {
        // Checks against this app's own package name, so the result reflects only what this app
        // has been granted.
        return PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission( permission, context.getPackageName() );
    }

    @Override
    public Notification createNotification( AppLovinNotificationMessage message, Context context )
    {
        Notification notification = null;
        if ( null != context )
        {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String appLabel = context.getPackageManager().getApplicationLabel( applicationInfo ).toString();
            String text = null != message ? message.getMessage() : null;
            if ( ( null != text ) && ( text.length() >= 1 ) )
            {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage( context.getPackageName() );
                // The new-task flag lets the launch activity start from the notification, outside
                // any existing activity task.
                launchIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                notification = new Notification( applicationInfo.icon, text, System.currentTimeMillis() );
                // Assigned rather than OR-ed, so auto-cancel is the only flag set and the
                // notification is dismissed when tapped.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.setLatestEventInfo( context, appLabel, text, null );
                // Request code 0 and flags 0 are passed with the launch intent built above.
                notification.contentIntent = PendingIntent.getActivity( context, 0, launchIntent, 0 );
                // OR-ed so that any default bits already present stay set.
                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
                if ( hasPermission( "android.permission.VIBRATE", context ) )
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
        }
        return notification;
    }
}
