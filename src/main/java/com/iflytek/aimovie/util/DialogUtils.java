/*
 * Builds and shows AlertDialogs and Toasts with the app's common icon, title and button labels.
 * Each method shows its dialog at once and returns nothing, so callers react only through the
 * OnClickListener they pass in; a null listener makes a button just dismiss the dialog. The int
 * overloads resolve the string resource and delegate to the String versions.
 */
package com.iflytek.aimovie.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.widget.Toast;

import com.iflytek.aimovie.R;

/** 对话框工具类 */
public final class DialogUtils {

    /**
     * 显示确认对话框
     * @param ctx              应用上下文
     * @param messageId        消息
     * @param positiveButtonId 确认按钮标题
     * @param listener         事件侦听器
     */
    public static void showConfirmDialog(Context ctx, int messageId, int positiveButtonId,
                                         OnClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        dialogBuilder.setIcon(R.drawable.dialog_info);
        dialogBuilder.setTitle(R.string.title_dlg);
        dialogBuilder.setMessage(messageId);
        // A cancel calls the same listener with which = 0 through CancelListenerAdapter. The
        // listener must therefore not be null, and it must tell a cancel apart from the positive
        // button, whose which is BUTTON_POSITIVE (-1).
        dialogBuilder.setOnCancelListener(new CancelListenerAdapter(listener));
        // Back and Menu are consumed, so neither key closes or cancels this dialog.
        dialogBuilder.setOnKeyListener(new BackKeyListener());
        dialogBuilder.setPositiveButton(positiveButtonId, listener);
        // show() creates and displays the dialog, but the dialog object is not returned, so
        // callers cannot dismiss it themselves.
        dialogBuilder.show();
    }

    /**
     * 显示信息对话框
     * @param ctx              应用上下文
     * @param msg              消息
     */
    public static void showInfoDialog(Context ctx, String msg) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        dialogBuilder.setIcon(R.drawable.dialog_info);
        dialogBuilder.setTitle(R.string.title_dlg);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
        dialogBuilder.show();
    }

    /**
     * 显示警告对话框
     * @param ctx              应用上下文
     * @param msg              消息
     */
    public static void showAlertDialog(Context ctx, String msg, OnClickListener ocl) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        dialogBuilder.setIcon(R.drawable.dialog_info);
        dialogBuilder.setTitle(R.string.title_dlg);
        dialogBuilder.setMessage(msg);
        dialogBuilder.setPositiveButton(R.string.dialog_ok, ocl);
        dialogBuilder.show();
    }

    /**
     * 显示长时间停留的Toast消息
     * @param ctx              应用上下文
     * @param strId            字符串资源ID
     */
    public static void showLongToast(Context ctx, int strId) {
        showLongToast(ctx, ctx.getString(strId));
    }

    /**
     * 显示短时间停留的Toast消息
     * @param ctx              应用上下文
     * @param strId            字符串资源ID
     */
    public static void showShortToast(Context ctx, int strId) {
        showShortToast(ctx, ctx.getString(strId));
    }

    /**
     * 显示长时间停留的Toast
     * @param ctx              应用上下文
     * @param msg              字符串
     */
    public static void showLongToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短时间停留的Toast
     * @param ctx              应用上下文
     * @param msg              字符串
     */
    public static void showShortToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This dialog has no icon or title. Cancel has no listener, so it only dismisses the dialog
     * and the listener never hears of it.
     */
    public static void showMessageDialog(Context ctx, int messageId, OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.dialog_ok, listener);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show();
    }

    /**
     * Same as showMessageDialog, plus a title taken from titleId.
     */
    public static void showTitledDialog(Context ctx, int titleId, int messageId, OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.dialog_ok, listener);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show();
    }

    /**
     * 活动对话框
     * @param ctx        应用上下文
     * @param msg        消息
     * @param listener   事件侦听器
     */
    public static void showActivityDialog(Context ctx, String buttonOk, String buttonCancel, String msg, OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("活动提示");
        builder.setMessage(msg);
        // An empty label falls back to the built-in Chinese default; a null label throws
        // NullPointerException from equals.
        builder.setPositiveButton(buttonOk.equals("") ? "优惠购票" : buttonOk, listener);
        builder.setNegativeButton(buttonCancel.equals("") ? "狠心离开" : buttonCancel, null);
        builder.show();
    }
}
