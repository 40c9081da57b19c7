/*
 * Hosts a two-page ViewPager holding the hot and upcoming film grids, with two radio tabs kept in
 * step with the current page. Tab clicks move the pager, and page changes check the matching tab,
 * through listeners that reach back into the pager and tab fields. The child fragments are created
 * once and kept in fragments, which FragAdapter reads by position, while the view itself is
 * inflated anew on every getInstanceView call. onDestroyView removes the child fragments from the
 * fragment manager.
 */
package com.iflytek.aimovie.widgets.frag.film;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.widgets.frag.AiBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影
 */
public class AiFilmFragment extends AiBaseFragment
{

    private View rootView;
    ViewPager pager;

    RadioButton hotTab;
    RadioButton futureTab;

    private FragAdapter pagerAdapter;
    /**
     * List order fixes the page index: 0 is hot and 1 is upcoming, matching the index checks in
     * FilmPageChangeListener and the tab listeners.
     */
    List fragments = null;

    @Override
    protected View getInstanceView(LayoutInflater inflater,
	    ViewGroup container, Bundle savedInstanceState)
    {
	// 根布局
	rootView = inflater.inflate(R.layout.ai_film, container, false);

	pager = (ViewPager) rootView.findViewById(R.id.ai_film_viewpager);
	pager.setOnPageChangeListener(new FilmPageChangeListener(this));

	hotTab = (RadioButton) rootView.findViewById(R.id.ai_film_tab_hot);
	futureTab = (RadioButton) rootView.findViewById(R.id.ai_film_tab_future);

	hotTab.setOnClickListener(new HotTabClickListener(this));
	futureTab.setOnClickListener(new FutureTabClickListener(this));

	// Filled only on the first call, so a recreated view reuses the same child instances.
	if (fragments == null)
	{
	    fragments = new ArrayList();
	    fragments.add(new AiFilmHotFragment());
	    fragments.add(new AiFilmFutureFragment());
	}

	// A fresh adapter is built for each new view, over the same fragments list.
	pagerAdapter = new FragAdapter(this, getFragmentManager());

	pager.setAdapter(pagerAdapter);
	// Each new view opens on page 0, the hot tab.
	pager.setCurrentItem(0);

	return rootView;
    }

    @Override
    protected String getLogTag()
    {
	return "AiFilmFragment";
    }

    @Override
    public void onDestroyView()
    {
	super.onDestroyView();

	// 移除fragment
	FragmentManager fm = getFragmentManager();
	FragmentTransaction transaction = fm.beginTransaction();
	
	// Removes both children in one transaction; fragments is non-null here because getInstanceView
	// has run before the view is destroyed.
	for(Object obj: fragments)
	{
	    transaction.remove((Fragment)obj);
	}
	
	transaction.commit();
    }

    @Override
    public void onDetach()
    {
	super.onDetach();
    }

    /**
     * Reads the outer fragment's list directly, so the page count equals its size (2) and position
     * n returns the nth child.
     */
    public static class FragAdapter extends FragmentPagerAdapter
    {
	final AiFilmFragment fragment;
	
	public FragAdapter(AiFilmFragment fragment, FragmentManager fm)
	{
	    super(fm);
	    
	    this.fragment = fragment;
	}
	
	@Override
	public int getCount()
	{
	    return fragment.fragments.size();
	}
	
	@Override
	public Fragment getItem(int position)
	{
	    return (Fragment) fragment.fragments.get(position);
	}
    }
}
