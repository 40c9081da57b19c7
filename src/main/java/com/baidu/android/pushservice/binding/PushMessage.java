/*
 * Plain holder for one push message's title, content, URLs, IDs, extra text, sound, package name,
 * enabled flag and optional raw image bytes. The constructor starts every string field at "" and
 * enabled at true, then stores the given content and title, which may be null. Setters store
 * values as given with no checks. TagListener reads the enabled flag to decide whether the message
 * is committed as persistent.
 */
package com.baidu.android.pushservice.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class PushMessage
{
        protected String title;
        protected String content;
        protected String imageUrl;
        protected String targetUrl;
        protected String channelId;
        protected String msgId;
        protected String extra;
        protected String sound;
        protected String packageName;
        protected boolean enabled;
        protected byte[] imageBytes;

    /**
     * The arguments are content first, then title.
     */
    public PushMessage(String content, String title){
        this.title = "";
        this.content = "";
        this.imageUrl = "";
        this.targetUrl = "";
        this.channelId = "";
        this.msgId = "";
        this.extra = "";
        this.sound = "";
        this.packageName = "";
        this.enabled = true;
        this.content = content;
        this.title = title;
    }

    /**
     * Decodes the stored bytes again on every call; with no bytes set it returns null, and
     * BitmapFactory also returns null for data it cannot decode.
     */
    public final android.graphics.Bitmap getBitmap()
    {
        if(imageBytes != null)
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, null);
        else
            return null;
    }

    public final void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show up in getBitmap.
     */
    public final void setImageBytes(byte imageBytes[])
    {
        this.imageBytes = imageBytes;
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final String getContent()
    {
        return content;
    }

    public final void setContent(String content)
    {
        this.content = content;
    }

    public final String getImageUrl()
    {
        return imageUrl;
    }

    public final void setTargetUrl(String targetUrl)
    {
        this.targetUrl = targetUrl;
    }

    public final String getTargetUrl()
    {
        return targetUrl;
    }

    public final void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public final String getChannelId()
    {
        return channelId;
    }

    public final void setMsgId(String msgId)
    {
        this.msgId = msgId;
    }

    public final boolean getEnabled()
    {
        return enabled;
    }

    public final void setExtra(String extra)
    {
        this.extra = extra;
    }

    public final void setSound(String sound)
    {
        this.sound = sound;
    }

    public final void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

}
