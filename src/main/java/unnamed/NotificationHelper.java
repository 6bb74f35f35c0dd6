/*
 * Posts notifications either as expanded text or with a downloaded picture, and plays a custom
 * sound with them. The constructor registers the notification channel on Android 8 and later, and
 * createChannelBuilder targets that channel by the same id. For that reason a helper must be
 * constructed before showNotification runs. showNotification chooses the style from resource_path,
 * posts through one of the two private show methods, then plays the sound.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;
import com.lanmemex.video.R;

import java.util.concurrent.ExecutionException;

public class NotificationHelper {

    private Context context;
    private NotificationManager notificationManager;
    /**
     * Audio attributes with notification usage and sonification content type, set only on Android
     * 8 and later when the channel is created.
     */
    AudioAttributes audioAttributes;
    private SoundPool soundPool;

    public NotificationHelper(Context context) {
        this.context = context;
        createNotificationChannel();
    }

    public void showNotification(String title, String message, String type, Intent intent, String resource_path) {

        // A null or empty message posts nothing, and the intent is left untouched.
        if (TextUtils.isEmpty(message))
            return;
        // CLEAR_TOP together with SINGLE_TOP makes a tap reuse a running instance of the target
        // activity and deliver the intent to it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The value ranges from 1,000,000 to 9,999,999. For example, a random draw of 0.5 gives
        // 4,500,000 + 1,000,000 = 5,500,000. The same value serves as both request code and
        // notification id, so each call usually gets its own PendingIntent and does not replace an
        // earlier notification.
        int random = (int) (Math.random() * 9000000 + 1000000); //generate random for notification pending

        PendingIntent pending = PendingIntent.getActivity(context, random, intent, PendingIntent.FLAG_UPDATE_CURRENT);



        NotificationCompat.Builder builder;
        // From Android 8 a notification must name a channel, so the builder is bound to the
        // channel created in the constructor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = createChannelBuilder();
        }else {
            builder = new NotificationCompat.Builder(context);
        }

        // Points at the raw resource named notification in this package. The builder uses it as
        // the sound on versions before Android 8.
        Uri soundUri = Uri.parse ("android.resource://"+context.getPackageName()+"/raw/notification");

        // There are three cases. A null or empty path, or the literal text null, posts a text
        // notification. Any other path first tries the picture form.
        if (!TextUtils.isEmpty(resource_path)) {
            if (!resource_path.equals("null")) {
                try {
                    // Loading the picture blocks until the image arrives or fails, so this path
                    // must run off the main thread.
                    showPictureNotification(random, loadBitmap(context, resource_path), builder,  R.mipmap.ic_launcher, title, message, type, pending, soundUri);
                    playNotificationSound();
                    return;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Without its picture, the message still shows as text.
                showTextNotification(random, builder,  R.mipmap.ic_launcher, title, message, type, pending, soundUri);
                playNotificationSound();
            } else {
                showTextNotification(random, builder,  R.mipmap.ic_launcher, title, message, type, pending, soundUri);
                playNotificationSound();
                return;
            }
        } else {
            showTextNotification(random, builder,  R.mipmap.ic_launcher, title, message, type, pending, soundUri);
            playNotificationSound();
            return;
        }
    }

    /**
     * Fetches the image from the fixed media site with resource_path appended, sized to the
     * screen's pixel width and height, and waits for it. A failed download surfaces as
     * ExecutionException.
     */
    private Bitmap loadBitmap(Context context, String resource_path) throws ExecutionException, InterruptedException {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return Glide.with(context).load("http://media.example/videos/public"+resource_path).asBitmap().into(width, height).get();
    }

    /**
     * This channel id must match the one registered in createNotificationChannel, or posts on
     * Android 8 and later are not shown.
     */
    public NotificationCompat.Builder createChannelBuilder() {
        return new NotificationCompat.Builder(context, "com.hi.videostatus.ANDROID");
    }

    /**
     * Does nothing below Android 8. Creating a channel whose id already exists keeps the user's
     * settings, so the importance and light values here take effect only the first time.
     */
    private void createNotificationChannel(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                soundPool = new SoundPool.Builder()
                        .setAudioAttributes(audioAttributes)
                        .setMaxStreams(6)
                        .build();
            } else {
                soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
            }
            NotificationChannel channel = new NotificationChannel("com.hi.videostatus.ANDROID",
                    "VideoStatus", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    /**
     * Fetches the system service on first use and caches it for later posts.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private void showTextNotification(int id, NotificationCompat.Builder builder, int icon, String title, String text,
                                      String summaryText, PendingIntent pending, Uri soundUri) {

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(text);
        // BigTextStyle lets the expanded view show the whole message. The later setWhen call wins,
        // so the timestamp is the posting time. Before Android 8, the lights blink green, 750 ms
        // on and 3000 ms off.
        Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pending)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setWhen(System.currentTimeMillis())
                .setLights(Color.GREEN, 750, 3000)
                .setSound(soundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentText(text)
                .build();
        getNotificationManager().notify(id, notification);
    }

    private void showPictureNotification(int id, Bitmap pic, NotificationCompat.Builder builder, int icon, String title,
                                         String message, String summaryText, PendingIntent pending, Uri soundUri) {

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup so the expanded summary shows plain text, while the
        // collapsed content text keeps the raw message.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(pic);
        Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pending)
                .setWhen(System.currentTimeMillis())
                .setStyle(bigPictureStyle)
                .setLights(Color.GREEN, 750, 3000)
                .setSound(soundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentText(message)
                .build();
        getNotificationManager().notify(id, notification);
    }

    /**
     * From Android 8 the channel settings govern sound, so the raw resource is played here as a
     * ringtone instead.
     */
    public void playNotificationSound() {
        // Before Android 8 the notification plays its own sound.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        // Any failure, such as getRingtone returning null, is caught and printed, so it never
        // stops the caller.
        try {
            Uri soundUri = Uri.parse ("android.resource://"+ context.getPackageName()+"/raw/notification");
            Ringtone ringtone = RingtoneManager.getRingtone(context, soundUri);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
