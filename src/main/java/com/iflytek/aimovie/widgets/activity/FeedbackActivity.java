/*
 * Feedback form. onCreate binds the content field, the contact fields and the submit button, and
 * submission runs in the background behind a cancellable loading dialog. The submit button starts
 * disabled, and FeedbackTextWatcher is attached to the content field. The cancel listener and the
 * submit task are both built with this activity, so they share its dialog and mRollback handle.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BasePopActivity {
	EditText editTextContent, editTextMobile, editTextName, editTextQQ, editTextEmail;
	Button btnSubmit;
	LoadingDialog dialog;
	BackgroundTask mRollback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_feedback_layout);
		editTextContent = (EditText) findViewById(R.id.feedback_content);
		editTextMobile = (EditText) findViewById(R.id.feedback_mobile);
		editTextName = (EditText) findViewById(R.id.feedback_name);
		editTextQQ = (EditText) findViewById(R.id.feedback_qq);
		editTextEmail = (EditText) findViewById(R.id.feedback_email);
		btnSubmit = (Button) findViewById(R.id.feedback_submit);
		// Disabled before any text is typed, so an empty form cannot be submitted at start.
		btnSubmit.setEnabled(false);
		editTextContent.addTextChangedListener(new FeedbackTextWatcher(this));
		btnSubmit.setOnClickListener(new FeedbackSubmitClickListener(this));
		dialog = new LoadingDialog(this);
		dialog.setOnCancelListener(new FeedbackCancelListener(this));
	}

	/** 提交反馈 */
	final void submitFeedback() {
		dialog.setMessage("正在提交…");
		dialog.show();
		// The returned handle is kept on the activity, where listeners holding the activity can
		// reach the running task.
		mRollback = BackgroundTask.execute(new FeedbackSubmitTask(this));
	}
}
