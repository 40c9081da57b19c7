/*
 * Builds the new-version alert from a BannerInfo. The name fills the title format and desc becomes
 * the message. The confirm, negative and cancel listeners each receive this holder and the same
 * info.
 */
package com.iflytek.aimovie.core;

import android.app.AlertDialog;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.BannerInfo;

/**
 * 新版本提示框：更新则下载，取消则继续
 */
final class UpdateDialogHolder
{
	final UpdateDialog dialog;

	UpdateDialogHolder(UpdateDialog dialog)
	{
		this.dialog = dialog;
	}

	final void show(BannerInfo info)
	{
		new AlertDialog.Builder(dialog.context)
				.setTitle(dialog.context.getString(R.string.m_soft_update_title, info.name))
				.setMessage(info.desc)
				.setPositiveButton(R.string.m_soft_update, new DialogConfirmListener(this, info))
				.setNegativeButton(R.string.m_btn_cancel, new DialogNegativeListener(this, info))
				.setOnCancelListener(new DialogCancelListener(this, info)).show();
	}
}
