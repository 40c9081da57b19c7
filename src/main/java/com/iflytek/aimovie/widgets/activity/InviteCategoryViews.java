/*
 * Looks up and keeps each widget the invite category screen uses, all resolved once in the
 * constructor.
 */
package com.iflytek.aimovie.widgets.activity;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;

final class InviteCategoryViews {
	final InviteCategoryActivity activity;
	TextView tvContent = null;
	EditText etInput = null;
	Button btnReceive = null;
	ListView listView = null;
	View layoutEmpty = null;
	View layoutLoading = null;
	TextView tvEmpty = null;
	View headerView = null;

	public InviteCategoryViews(InviteCategoryActivity activity, Activity parent) {
		this.activity = activity;
		
		// The header is found through activity, while the rest go through parent. Both must have
		// their layouts set before construction, or findViewById returns null and the
		// setMovementMethod call below throws.
		headerView = activity.findViewById(R.id.layout_invite_category_package_head);
		
		tvContent = (TextView) parent.findViewById(R.id.textView_invite_package_content);
		// ScrollingMovementMethod lets the content text scroll inside its own bounds when it is
		// longer than the view.
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		etInput = (EditText) parent.findViewById(R.id.editText_invite_package_comment);
		btnReceive = (Button)parent.findViewById(R.id.btnSubmit);
		listView = (ListView)parent.findViewById(R.id.listView);
		
		layoutEmpty = parent.findViewById(R.id.layoutEmpty);
		layoutLoading = parent.findViewById(R.id.layoutLoading);
		tvEmpty = (TextView)parent.findViewById(R.id.empty);
	}
}
