/*
 * Order list screen with two pages in a ViewPager and two radio tabs kept in step. Tab clicks and
 * page changes go through listener classes, and check marks the matching tab. onCreate builds both
 * list pages, selects the ticket tab and starts one OrderListLoadTask for both lists.
 */
package com.iflytek.aimovie.widgets.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.activity.BasePopActivity;

import java.util.ArrayList;

/**
 * The user's orders on two pages: film tickets (1303) and film passes (1507).
 */
public class OrderListActivity extends BasePopActivity {
	ViewPager film_viewpager;
	private RadioButton tabTicket, tabPass;
	ListView ticketList, passList;
	ArrayList tickets = new ArrayList(), passes = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_act_order_list_layout);
		tabTicket = (RadioButton) findViewById(R.id.tab_ticket);
		tabPass = (RadioButton) findViewById(R.id.tab_pass);
		tabTicket.setOnClickListener(new TicketTabClickListener(this));
		tabPass.setOnClickListener(new PassTabClickListener(this));
		// Each page is its own inflated ListView with no parent, handed to the pager adapter
		// below.
		ticketList = (ListView) getLayoutInflater().inflate(R.layout.m_act_order_list_for_film_ticket_layout, null);
		passList = (ListView) getLayoutInflater().inflate(R.layout.m_act_order_list_for_film_ticket_layout, null);
		film_viewpager = (ViewPager) findViewById(R.id.film_viewpager);
		// The page order must match the tab indices used by check: page 0 is tickets and page 1 is
		// passes.
		film_viewpager.setAdapter(new OrderPagerAdapter(new View[] {ticketList, passList}));
		film_viewpager.setOnPageChangeListener(new OrderPageChangeListener(this));
		// Marks the ticket tab to match the pager's first page.
		check(0);
		loadOrders();
	}

	final void loadOrders() {
		BackgroundTask.execute(new OrderListLoadTask(this));
	}

	final void check(int tab) {
		// For 0 or 1 exactly one tab is checked; any other index leaves both unchecked.
		tabTicket.setChecked(tab == 0);
		tabPass.setChecked(tab == 1);
	}

	/** A pass order detail that reverted its order answers 1: the lists are loaded again. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, including the canceled result a plain back press leaves, keeps
		// the lists as they are.
		if (resultCode == 1) {
			loadOrders();
		}
	}
}
