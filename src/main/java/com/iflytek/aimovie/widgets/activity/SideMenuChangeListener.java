/*
 * Turns the checked button's id into its position among the group's children and passes that index
 * to showTab; e.g. the third child gives index 2.
 */
package com.iflytek.aimovie.widgets.activity;

import android.widget.RadioGroup;

/**
 * 侧边菜单选中项改变时切换标签页
 */
final class SideMenuChangeListener implements RadioGroup.OnCheckedChangeListener {
	final AiMainActivity activity;

	SideMenuChangeListener(AiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.showTab(group.indexOfChild(group.findViewById(checkedId)));
	}
}
